package com.velbebex.est.speed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.GlyphVector;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.InvocationTargetException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class SpeedWordsPanel extends JPanel {

    public static final String START_SPEEDER = "START_SPEEDER";

    int tokenIndex;

    Vector<String> tokens = new Vector<String>();

    /**
     * The sign sets the direction and zero pauses. It starts at zero, so nothing advances until a
     * rate is set.
     */
    volatile int wordsPerMinute;

    Font speedFont;

    public static final String DOWN_PATH = "/Cory_Doctorow_-_Down_and_Out_in_the_Magic_Kingdom.txt";

    public static final String EST_PATH = "/Cory_Doctorow_-_Eastern_Standard_Tribe.txt";

    public static String [] EST_PREFIXES = new String[] {"Eastern Standard Tribe", "by Cory Doctorow"};

    public static String [] DOWN_PREFIXES = new String[] {"Down and Out", " in the Magic Kingdom", "by Cory Doctorow"};
    
    public static String [] EXTERNAL_PREFIXES = new String []{};

    /**
     * Constructor.
     */
    public SpeedWordsPanel(InputStream inputStream, String [] prefixes) {
        super();

        if (inputStream == null)
            throw new IllegalArgumentException("Invalid intput stream");

        if (prefixes == null)
            throw new IllegalArgumentException("Invalid prefixes");

        setBackground(Color.white);

        this.initTokens(inputStream,prefixes);
        // The tokens are fully loaded before the thread starts, so it never sees a partial list.
        new SpeedReadingThread(this).start();

    }

    /**
     * Set words per minute.
     */
    public void setWordsPerMinute(int wordsPerMinute) {
        this.wordsPerMinute = wordsPerMinute;
    }

    /**
     * Get words per minute.
     * 
     * @return long
     */
    public long getWordsPerMinute() {
        return wordsPerMinute;
    }

    /**
     * Get the index of the token.
     * 
     * @return int
     */
    public int getTokenIndex() {
        return tokenIndex;
    }

    public int getTokenCount() {
        return tokens.size();
    }

    /**
     * Init words.
     */
    private void initTokens(InputStream inputStream, String [] prefixes) {

        // The stream is closed once read, whether reading succeeds or fails.
        try (inputStream) {
            // Prefixes come first, each shown whole even if it contains spaces.
            for (int i = 0; i < prefixes.length; i++) {
                tokens.add(prefixes[i]);
            }

            LineNumberReader reader = new LineNumberReader(new InputStreamReader(inputStream));

            StringTokenizer tokenizer = null;
            String line = null;
            boolean add = false;
            // Only lines after one whose trimmed text equals START_SPEEDER are split on
            // whitespace, and the marker line itself is skipped. Without the marker, only the
            // prefixes are shown.
            while ((line = reader.readLine()) != null) {
                if (!add) {
                    if (SpeedWordsPanel.START_SPEEDER.equals(line.trim())) {
                        add = true;
                    }
                } else {
                    tokenizer = new StringTokenizer(line);
                    while (tokenizer.hasMoreTokens()) {
                        tokens.add(tokenizer.nextToken());
                    }
                }
            }

        } catch (IOException e) {
            throw new IllegalStateException("Since we're reading this locally, I'm not sure why this could happen");
        }
        // This is reached when the prefixes are empty and the stream has no marker or no words
        // after it.
        if (tokens.size() == 0) {
            throw new IllegalStateException("No tokens to display");
        }
    }

    /**
     * Content painter.
     */
    protected void paintComponent(Graphics graphics) {
        if (!(graphics instanceof Graphics2D)) {
            throw new IllegalStateException("I can't work without a Graphics2D");
        }

        super.paintComponent(graphics);

        if (speedFont != null && tokens.size() > 0) {
            innerPaint((Graphics2D) graphics, tokens.elementAt(tokenIndex));
        }
    }

    /**
     * Paints the token centered on a white background.
     * 
     * @param graphics2d
     * @param token
     */
    final void innerPaint(Graphics2D graphics2d, String token) {
        graphics2d.setFont(speedFont);

        // Clear the background
        graphics2d.setColor(Color.white);

        graphics2d.fillRect(0, 0, getWidth(), getHeight());

        GlyphVector glyphVector = speedFont.createGlyphVector(graphics2d.getFontRenderContext(),
                token);
        int tokenPixelWidth = (int) (glyphVector.getLogicalBounds().getWidth());
        int tokenPixelHeight = (int) (glyphVector.getLogicalBounds().getHeight());
        graphics2d.setColor(Color.black);
        graphics2d.drawString(token, getWidth() / 2 - tokenPixelWidth / 2, getHeight() / 2
                - tokenPixelHeight / 2);
    }

    /**
     * Display a word at the appropriate place in the proper thread.
     */
    final void display(String token) {
        try {
            // This blocks the reading thread until the word is drawn on the event thread, so each
            // sleep starts after the word is visible.
            SwingUtilities.invokeAndWait(new DisplayTask(token));
        } catch (InterruptedException e) {
            // TODO As always forgive me Father for I have sinned.
        } catch (InvocationTargetException e) {
            // TODO As always forgive me Father for I have sinned.
        }

    }

    /** Task to display the token. */
    class DisplayTask implements Runnable {

        final String token;

        DisplayTask(String token) {
            this.token = token;
        }

        public void run() {
            Graphics graphics2 = getGraphics();
            if (graphics2 != null) {

                if (!(graphics2 instanceof Graphics2D)) {
                    throw new IllegalStateException("I can't work without a Graphics2D");
                }

                // This draws straight onto the panel so the word appears at once without a queued
                // repaint. paintComponent redraws the current word whenever Swing repaints.
                innerPaint((Graphics2D) graphics2, token);
            }
        }
    }

    /** Thread to actually read the thing. */
    static class SpeedReadingThread extends Thread {
        final SpeedWordsPanel panel;

        /**
         * Constructor.
         */
        public SpeedReadingThread(SpeedWordsPanel panel) {
            super();
            this.panel = panel;
        }

        public void run() {
            // getGraphics() stays null until the panel is displayable, so this polls every 500 ms
            // until it can measure a font.
            while (true) {
                if (panel.getGraphics() != null)
                    break;
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // TODO As always forgive me Father for I have sinned.
                }
            }

            // The display font is the panel's default font at 32 points. paintComponent draws
            // nothing until this field is set.
            panel.speedFont = panel.getGraphics().getFont().deriveFont(32F);
            {
                panel.display(panel.tokens.elementAt(panel.tokenIndex));
                while (true) {
                    // A rate of zero means paused, so the loop polls every 500 ms instead of
                    // advancing.
                    if (panel.wordsPerMinute == 0 || panel.tokenIndex >= panel.tokens.size()) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            // TODO As always forgive me Father for I have sinned.
                        }
                    } else {
                        // If they're reading backwards, go back a word. If
                        // they're
                        // reading forward, go forward a word.
                        if (panel.wordsPerMinute < 0) {
                            if (panel.tokenIndex > 0)
                                panel.tokenIndex--;
                        } else {
                            // The index stops at the last word, or at the first word when going
                            // backwards. At either end the same word keeps being redisplayed at
                            // the current rate.
                            if (panel.tokenIndex < panel.tokens.size() - 1)
                                panel.tokenIndex++;
                        }

                        String token = panel.tokens.elementAt(panel.tokenIndex);

                        panel.display(token);

                        long sleepTime = 500;
                        int wordsPerMinute = panel.wordsPerMinute;
                        if (wordsPerMinute != 0) {
                            // A negative rate plays backwards at the same speed as its absolute
                            // value. For example, 300 or -300 words per minute gives 60000 / 300 =
                            // 200 ms per word.
                            sleepTime = 60000 / (Math.abs(wordsPerMinute));
                        }
                        // Sleep for the appropriate number of milliseconds.
                        try {
                            Thread.sleep(sleepTime);
                        } catch (InterruptedException e) {
                            // TODO As always forgive me Father for I have sinned.
                        }

                        // Extra pauses apply only when the rate is above 120 words per minute. A
                        // comma or semicolon doubles the time on that word, and a period, "!" or
                        // "?" triples it. The comma test comes first, so a word with both kinds of
                        // mark gets only the single extra pause.
                        if (sleepTime < 500
                                && (token.indexOf(",") != -1 || token.indexOf(";") != -1)) {
                            // If the token has a comma, make it have a pause.
                            try {
                                Thread.sleep(sleepTime);
                            } catch (InterruptedException e) {
                            }
                        } else if (sleepTime < 500
                                && (token.indexOf(".") != -1 || token.indexOf("!") != -1 || token
                                        .indexOf("?") != -1)) {
                            // If the token has a period, make it have a double pause.
                            try {
                                Thread.sleep(sleepTime * 2);
                            } catch (InterruptedException e) {
                            }
                        }
                    }
                }

            }
        }
    }
}
