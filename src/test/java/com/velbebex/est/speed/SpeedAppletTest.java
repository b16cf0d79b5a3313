/*
 * Tests that start a SpeedApplet through the AppletViewer host, with a temporary folder as its
 * code base and one document choice set as its parameter. Each test then reads the token list of
 * the words panel, which the applet puts first in its speedPanel. The choices covered are a file
 * in the code base, no choice, DOWN_PATH and a missing file.
 */
package com.velbebex.est.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import appletviewer.AppletViewer;

/** SpeedApplet as a host starts it, with each coryDoc choice; needs a display. */
public class SpeedAppletTest {

    @Rule
    public TemporaryFolder codeBase = new TemporaryFolder();

    /**
     * Calls only init(), not start(), so each test sees the state that init leaves behind.
     */
    SpeedApplet start(String coryDoc) throws Exception {
        SpeedApplet applet = new SpeedApplet();
        applet.setStub(new AppletViewer(codeBase.getRoot().toURI().toURL(),
                Collections.singletonMap(SpeedApplet.DOCUMENT_PARAMETER, coryDoc)));
        applet.init();
        return applet;
    }

    /**
     * Assumes the words panel is the first child of speedPanel; otherwise the cast throws
     * ClassCastException.
     */
    private static SpeedWordsPanel wordsOf(SpeedApplet applet) {
        return (SpeedWordsPanel) applet.speedPanel.getComponent(0);
    }

    @Test
    public void readsAFileUnderTheCodeBaseWithNoPrefixes() throws Exception {
        // The notes line before START_SPEEDER is dropped, and a file named this way gets no
        // prefixes, so exactly three words remain.
        Files.write(new File(codeBase.getRoot(), "book.txt").toPath(),
                "notes\nSTART_SPEEDER\nA local book.\n".getBytes());

        SpeedApplet applet = start("book.txt");

        assertEquals(Arrays.asList("A", "local", "book."), wordsOf(applet).tokens);
    }

    @Test
    public void noChoiceGivesTheDefaultTextWithItsPrefixes() throws Exception {
        // subList(0, 2) can equal EST_PREFIXES only if EST_PREFIXES holds exactly two entries.
        assertEquals(Arrays.asList(SpeedWordsPanel.EST_PREFIXES), wordsOf(start(null)).tokens.subList(0, 2));
    }

    @Test
    public void downPathGivesItsPrefixesAndTheBundledText() throws Exception {
        SpeedApplet applet = start(SpeedWordsPanel.DOWN_PATH);

        SpeedWordsPanel words = wordsOf(applet);
        assertEquals(Arrays.asList(SpeedWordsPanel.DOWN_PREFIXES), words.tokens.subList(0, 3));
        assertEquals("The", words.tokens.get(3));
    }

    @Test
    public void aMissingFileLeavesNoPanel() throws Exception {
        // With no such file in the code base, init leaves speedPanel null instead of throwing.
        SpeedApplet applet = start("missing.txt");

        assertNull(applet.speedPanel);
    }
}
