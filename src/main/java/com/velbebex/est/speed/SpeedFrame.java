package com.velbebex.est.speed;

import java.awt.BorderLayout;
import java.io.InputStream;

import javax.swing.JFrame;

/**
 * Frame that shows the book in a speed-reading panel.
 */
public class SpeedFrame extends JFrame {
	
	public static void main(String[] args) {
		final SpeedFrame readingFrame = new SpeedFrame();
		readingFrame.show();
	}

	public SpeedFrame() {
		this.setSize(400, 400);
		// Closing the window ends the program, whose reading and status threads never stop.
		this.setDefaultCloseOperation(EXIT_ON_CLOSE);
		this.getContentPane().setLayout(new BorderLayout());
		// A leading slash resolves the name from the classpath root, not this class's package.
		InputStream book = this.getClass().getResourceAsStream(SpeedWordsPanel.EST_PATH);
		// Fail fast, because without the text there is nothing to read.
		if (book==null) {
			throw new IllegalStateException("Couldn't load book");
		} else {
			this.getContentPane().add(new SpeedPanel(book, SpeedWordsPanel.EST_PREFIXES), BorderLayout.CENTER);
		}
	}
}
