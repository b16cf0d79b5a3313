/*
 * Lays out a speed-reading view from three subpanels that share one words panel. It also defines a
 * thread that reads lines through the control panel and skips text until a line reading "1.". It
 * then sets each whitespace-separated token as the current word and sleeps for the status panel's
 * interval.
 */
package com.velbebex.est.speed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.io.IOException;
import java.io.InputStream;
import java.util.StringTokenizer;

import javax.swing.JPanel;

public class SpeedPanel extends JPanel {

	private SpeedWordsPanel wordsPanel = null;
	private SpeedControlPanel controlPanel = null;
	private SpeedStatusPanel statusPanel = null;
	private Font font = null;
	private String word = null;
	
	private static class SpeedReadingThread extends Thread {
		private final SpeedPanel panel;
		public void run() {
			try { Thread.sleep(2000); } catch (InterruptedException e) {}
			// Drawing needs a graphics context, which stays null until the panel is displayable,
			// so the thread polls every 500 ms after an initial two-second wait.
			while (panel.getGraphics()==null) {
				try { Thread.sleep(500); } catch (InterruptedException e) {}
			}
			final Graphics g = panel.getGraphics();
			final Font f = g.getFont();
			// Enlarges the current font to 32 points and stores it on the panel rather than on g.
			panel.font = f.deriveFont(32.0f);
			boolean done = false;
			try {
				boolean start = false;
				String l = null;
				StringTokenizer st = null;
				while (!done) {
					l = panel.controlPanel.readLine();
					// A null line marks the end of input and ends the loop.
					done = (l==null);
					if (!done) {
						// Skip the intro until the "1." line, which is shown as well
						if (!start && "1.".equals(l.trim())) {
							start = true;
						}
						if (start) {
							st = new StringTokenizer(l);
							while (st.hasMoreTokens()) {
								final String word = st.nextToken();
								panel.setWord(word);
								// Every word waits one interval, a comma adds one more and a
								// period two, so with a 200 ms interval "end." stays 600 ms.
								try { Thread.sleep(panel.statusPanel.getWPMInterval()); } catch (InterruptedException e) {}
								if (word.endsWith(",")) {
									try { Thread.sleep(panel.statusPanel.getWPMInterval()); } catch (InterruptedException e) {}										
								} else if (word.endsWith(".")) {
									try { Thread.sleep(panel.statusPanel.getWPMInterval()*2); } catch (InterruptedException e) {}										
								} 
							}
						}
					}
				}
			} catch (IOException e) {
				throw new IllegalStateException("Since we're reading this locally, I'm not sure why this could happen");
			}			
		}
		
		public SpeedReadingThread(SpeedPanel panel) {
			this.panel = panel;
		}
	}
	
	public SpeedPanel(InputStream is, String[] prefixes) {
		super();
		this.setBackground(Color.white);
		this.setLayout(new BorderLayout());
		wordsPanel = new SpeedWordsPanel(is, prefixes);
		this.add(wordsPanel, BorderLayout.CENTER);
		// The words panel is built first because the control and status panels are constructed
		// around it.
		controlPanel = new SpeedControlPanel(wordsPanel);
		this.add(controlPanel, BorderLayout.SOUTH);
		statusPanel = new SpeedStatusPanel(wordsPanel);
		this.add(statusPanel, BorderLayout.NORTH);

	}

	/**
	 * Called from the reading thread; repaint only schedules a redraw.
	 */
	private void setWord(String word) {
		this.word = word;
		repaint();
	}
}
