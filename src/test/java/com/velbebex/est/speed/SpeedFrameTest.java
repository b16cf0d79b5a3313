/*
 * Builds the desktop window on the event dispatch thread and finds its words, control and status
 * panels by type among the children of the SpeedPanel. Tests drive the reader by setting the
 * slider through slideTo and then poll the words panel's index with waitFor. Positive rates read
 * forward, negative rates read backward and zero stops. The pause button toggles the rate.
 */
package com.velbebex.est.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The desktop window as SpeedFrame joins its panels; needs a display (CI runs under xvfb-run). */
public class SpeedFrameTest {

    private SpeedFrame frame;
    /**
     * TracedSpeedFrameTest reads words and control and calls slideTo, so these stay
     * package-private.
     */
    SpeedWordsPanel words;
    SpeedControlPanel control;
    private SpeedStatusPanel status;

    @Before
    public void openWindow() throws Exception {
        // invokeAndWait returns only after the fields are set, so every test sees them filled in.
        SwingUtilities.invokeAndWait(() -> {
            frame = new SpeedFrame();
            SpeedPanel panel = (SpeedPanel) frame.getContentPane().getComponent(0);
            // A panel type that is absent leaves its field null, and the tests that use it then
            // fail with NullPointerException.
            for (Component part : panel.getComponents()) {
                if (part instanceof SpeedWordsPanel) {
                    words = (SpeedWordsPanel) part;
                } else if (part instanceof SpeedControlPanel) {
                    control = (SpeedControlPanel) part;
                } else if (part instanceof SpeedStatusPanel) {
                    status = (SpeedStatusPanel) part;
                }
            }
            frame.setVisible(true);
        });
    }

    @After
    public void closeWindow() throws Exception {
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms and fails with "timed out" only if the condition is still false 20 000
        // ms after the first check.
        long giveUp = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < giveUp);
            Thread.sleep(20);
        }
    }

    void slideTo(int wordsPerMinute) throws Exception {
        // With the slider not adjusting, stateChanged passes the new value straight to the words
        // panel.
        SwingUtilities.invokeAndWait(() -> control.wordsPerMinuteSlider.setValue(wordsPerMinute));
    }

    @Test
    public void windowHoldsThePrefixesThenTheBundledText() {
        // The two prefixes come first, and the bundled text follows, from "The" to "last.".
        assertEquals("Eastern Standard Tribe", words.tokens.get(0));
        assertEquals("by Cory Doctorow", words.tokens.get(1));
        assertEquals("The", words.tokens.get(2));
        assertEquals("last.", words.tokens.lastElement());
    }

    @Test
    public void readsForwardBackwardStopsAndHoldsTheLastWord() throws Exception {
        // Reads forward at 800 until index 10, then backward at -400 until below 8, then stops at
        // 0.
        slideTo(800);
        waitFor(() -> words.getTokenIndex() >= 10);
        slideTo(-400);
        waitFor(() -> words.getTokenIndex() < 8);
        slideTo(0);
        // The first sample is taken after 600 ms, and the index must not move during the next
        // second.
        Thread.sleep(600);
        int stopped = words.getTokenIndex();
        Thread.sleep(1000);
        assertEquals(stopped, words.getTokenIndex());

        slideTo(800);
        // Reading forward must stop on the last token: the index still equals it 500 ms after
        // first reaching it.
        int last = words.getTokenCount() - 1;
        waitFor(() -> words.getTokenIndex() == last);
        Thread.sleep(500);
        assertEquals(last, words.getTokenIndex());
    }

    @Test
    public void pauseButtonTogglesTheRate() throws Exception {
        slideTo(400);
        // First click: the rate is 400, not zero, so it drops to 0 and the label becomes Resume.
        // Second click: the rate is read back from the slider, which is still 400.
        SwingUtilities.invokeAndWait(() -> control.pauseButton.doClick());
        assertEquals(0, words.getWordsPerMinute());
        assertEquals("Resume", control.pauseButton.getText());
        SwingUtilities.invokeAndWait(() -> control.pauseButton.doClick());
        assertEquals(400, words.getWordsPerMinute());
        assertEquals("Pause", control.pauseButton.getText());

        SwingUtilities.invokeAndWait(() -> {
            // While the slider is adjusting, the 200 is not passed on; clearing the flag fires a
            // change event that applies it.
            control.wordsPerMinuteSlider.setValueIsAdjusting(true);
            control.wordsPerMinuteSlider.setValue(200);
        });
        assertEquals(400, words.getWordsPerMinute());
        SwingUtilities.invokeAndWait(() -> control.wordsPerMinuteSlider.setValueIsAdjusting(false));
        assertEquals(200, words.getWordsPerMinute());
    }

    @Test
    public void progressBarFollowsTheIndex() throws Exception {
        assertEquals(words.getTokenCount(), status.progressBar.getMaximum());
        slideTo(800);
        waitFor(() -> words.getTokenIndex() >= 5);
        slideTo(0);
        // Polled, because the check passes only once the bar's value has caught up with the
        // stopped index.
        waitFor(() -> status.progressBar.getValue() == words.getTokenIndex() && words.getTokenIndex() >= 5);
    }
}
