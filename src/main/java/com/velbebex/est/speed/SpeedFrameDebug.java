/*
 * Launches the speed-reading frame, the same way SpeedFrame's main does.
 */
package com.velbebex.est.speed;

public class SpeedFrameDebug {
	public static final void main(String args[]) {
		SpeedFrame speedFrame = new SpeedFrame();
		speedFrame.show();
	}
}
