package com.velbebex.est.speed;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The window's tests again, with the control panel's constructor, stateChanged and
 * actionPerformed traced. Surefire gives this class a JVM of its own, so the flags are set before
 * SpeedControlPanel loads.
 */
public class TracedSpeedFrameTest extends SpeedFrameTest {

    static {
        System.setProperty("com.velbebex.est.speed.SpeedControlPanel.debugEnabled$4", "true");
        System.setProperty("com.velbebex.est.speed.SpeedControlPanel.debugEnabled$5", "true");
        System.setProperty("com.velbebex.est.speed.SpeedControlPanel.debugEnabled$6", "true");
    }

    @Test
    public void tracedPathsRecordTheirEvents() throws Exception {
        ByteArrayOutputStream events = new ByteArrayOutputStream();
        PrintStream err = System.err;
        System.setErr(new PrintStream(events, true));
        try {
            SwingUtilities.invokeAndWait(() -> new SpeedControlPanel(words));
            slideTo(300);
            SwingUtilities.invokeAndWait(() -> control.pauseButton.doClick());
        } finally {
            System.setErr(err);
        }
        String trace = events.toString();
        // Constructor, stateChanged and actionPerformed: each starts and returns.
        assertTrue(trace.contains("method_start 52 ") && trace.contains("method_end 175\n"));
        assertTrue(trace.contains("method_start 2 ") && trace.contains("method_end 20\n"));
        assertTrue(trace.contains("method_start 22 ") && trace.contains("method_end 50\n"));
    }
}
