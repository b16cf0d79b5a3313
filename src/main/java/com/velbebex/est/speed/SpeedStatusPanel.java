package com.velbebex.est.speed;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

public class SpeedStatusPanel extends JPanel {
    // Refreshes the progress bar with the current token index once a second.
    static class StatusThread extends Thread {
        final SpeedStatusPanel owner;
        
        public StatusThread(SpeedStatusPanel owner) {
            this.owner = owner;
        }
        
        public void run() {
            while(true) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    
                }
                // An interrupt only shortens the wait; the bar is still refreshed, on the event
                // thread, and the loop continues.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        owner.progressBar.setValue(owner.wordsPanel.getTokenIndex());
                    }
                });
            }
        }
    }

    SpeedWordsPanel wordsPanel = null;
    JProgressBar progressBar = null;

    public SpeedStatusPanel(SpeedWordsPanel speedPanel) {
        // Rejected early because both the constructor and the refresh thread read from this panel.
        if (speedPanel == null) {
            throw new IllegalArgumentException("Invalid speedPanel");
        }
        wordsPanel = speedPanel;
        
        setBackground(Color.white);
        BorderLayout layout = new BorderLayout();
        setLayout(layout);
        // The maximum is the token count at construction and is not updated later.
        progressBar = new JProgressBar(0, wordsPanel.getTokenCount());
        progressBar.setValue(0);
        progressBar.setStringPainted(true);
        progressBar.setBackground(Color.white);
        // Shows the current position at once, since the first refresh comes one second later.
        progressBar.setValue(wordsPanel.getTokenIndex());
        add(progressBar, BorderLayout.NORTH);
        // Started last so the thread sees progressBar already assigned.
        new StatusThread(this).start();
    }

    /**
     * How long one word is shown at the words panel's current rate, in ms: 500 while it is 0.
     */
    public long getWPMInterval() {
        long wordsPerMinute = Math.abs(wordsPanel.getWordsPerMinute());
        return wordsPerMinute == 0 ? 500 : 60000 / wordsPerMinute;
    }
}
