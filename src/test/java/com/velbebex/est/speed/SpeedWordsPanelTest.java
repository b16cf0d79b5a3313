/*
 * Tests the words panel's constructor. The prefixes become the first tokens, followed by the
 * whitespace-split words after the START_SPEEDER line, and the index starts at 0. A null stream or
 * a null prefix array throws IllegalArgumentException.
 */
package com.velbebex.est.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Arrays;

import org.junit.Test;

public class SpeedWordsPanelTest {

    private static InputStream text(String text) {
        return new ByteArrayInputStream(text.getBytes());
    }

    @Test
    public void prefixesComeFirstThenOnlyTheWordsAfterTheMarker() {
        SpeedWordsPanel panel = new SpeedWordsPanel(
                text("A title line\nskipped too\n  START_SPEEDER \nOne two,\n\n  three.\n"),
                new String[] {"The Title", "by Someone"});

        // The marker line is found despite its padding spaces, the blank line gives no token and
        // punctuation stays attached to its word.
        assertEquals(Arrays.asList("The Title", "by Someone", "One", "two,", "three."), panel.tokens);
        assertEquals(0, panel.getTokenIndex());
    }

    @Test
    public void badInputIsRejected() {
        assertThrows(IllegalArgumentException.class, () -> new SpeedWordsPanel(null, new String[0]));
        assertThrows(IllegalArgumentException.class, () -> new SpeedWordsPanel(text("START_SPEEDER\nword\n"), null));
        // No prefixes and no marker: nothing to show.
        assertThrows(IllegalStateException.class, () -> new SpeedWordsPanel(text("no marker here\n"), new String[0]));
    }
}
