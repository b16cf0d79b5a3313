package com.velbebex.est.speed;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * The applet's tests again, with init and BookLoader.run traced. Surefire gives this class a JVM
 * of its own, so the flags are set before SpeedApplet loads.
 */
public class TracedSpeedAppletTest extends SpeedAppletTest {

    static {
        System.setProperty("com.velbebex.est.speed.SpeedApplet.debugEnabled$3", "true");
        System.setProperty("com.velbebex.est.speed.SpeedApplet$1.debugEnabled$2", "true");
    }

    @Test
    public void tracedLoaderRecordsItsEvents() throws Exception {
        ByteArrayOutputStream events = new ByteArrayOutputStream();
        PrintStream err = System.err;
        System.setErr(new PrintStream(events, true));
        try {
            start(SpeedWordsPanel.DOWN_PATH);
        } finally {
            System.setErr(err);
        }
        String trace = events.toString();
        // init, then BookLoader.run: each starts and returns.
        assertTrue(trace.contains("method_start 2 ") && trace.contains("method_end 19\n"));
        assertTrue(trace.contains("method_start 46 ") && trace.contains("method_end 172\n"));
    }
}
