/*
 * Applet that, during init, loads a book and shows it in a SpeedPanel installed as its content
 * pane. Each method first checks a static flag set once from DebuggerRT.isLogged at class
 * initialisation. When the flag is set, it delegates to a traced counterpart in SpeedAppletDebug
 * or BookLoaderDebug; otherwise it runs the plain steps inline. init passes a BookLoader to
 * SwingUtilities.invokeAndWait, and the loader's run picks the stream source, builds the panel and
 * writes speedPanel, the state shared by both paths.
 */
package com.velbebex.est.speed;

import java.io.InputStream;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import unnamed.DebuggerRT;

public class SpeedApplet extends JApplet {

    /**
     * Static final, so whether each method is traced is fixed once, when the class initialises.
     */
    private static final boolean initDebugEnabled = DebuggerRT.isLogged("com.velbebex.est.speed.SpeedApplet.debugEnabled$3");

    private static final boolean appletInfoDebugEnabled = DebuggerRT.isLogged("com.velbebex.est.speed.SpeedApplet.debugEnabled$4");

    private static final boolean parameterInfoDebugEnabled = DebuggerRT.isLogged("com.velbebex.est.speed.SpeedApplet.debugEnabled$5");

    private static final boolean constructorDebugEnabled = DebuggerRT.isLogged("com.velbebex.est.speed.SpeedApplet.debugEnabled$6");

    private static final boolean classDebugEnabled = DebuggerRT.isLogged("com.velbebex.est.speed.SpeedApplet.debugEnabled$");

    /**
     * Package-private so BookLoaderDebug can assign it; null until a loader run completes.
     */
    SpeedPanel speedPanel;

    /**
     * Applet parameter naming the book to load; null or empty selects the bundled default.
     */
    public static final String DOCUMENT_PARAMETER = "coryDoc";

    static {
        // When classDebugEnabled is false the initializer does nothing; otherwise it only reports
        // entry and exit.
        if (classDebugEnabled) {
            try {
                DebuggerRT.method_start("/Users/developer/Code/EasternStandardTribe/est/src/com/velbebex/est/speed/SpeedApplet.java", 43);
                DebuggerRT.method_return(44);
                DebuggerRT.method_end(44);
            } catch (Throwable _loggingException) {
                DebuggerRT.expression_end(_loggingException, 45);
                DebuggerRT.method_end(45);
                throw _loggingException;
            }
        }
    }

    /**
     * invokeAndWait blocks until BookLoader.run finishes on the event thread. An exception from
     * run arrives wrapped in InvocationTargetException, or an InterruptedException may occur.
     * Either is printed and swallowed, so init returns normally with no panel installed.
     */
    public void init() {
        if (initDebugEnabled) {
            SpeedAppletDebug.init(this);
        } else {
            try {
                SwingUtilities.invokeAndWait(new BookLoader());
            } catch (Exception ex) {
                System.err.println("createGUI didn't successfully complete:" + ex);
            }
        }
    }

    public String getAppletInfo() {
        if (appletInfoDebugEnabled) {
            return SpeedAppletDebug.getAppletInfo(this);
        }
        // Builds the same two-line string as SpeedAppletDebug.getAppletInfo, so both stay in step.
        StringBuffer buffer = new StringBuffer();
        buffer.append("Title: Eastern Standard Tribe Speed v1.0\n");
        buffer.append("Author: Sam Example (http://author.example/)\n");
        return buffer.toString();
    }

    public String[][] getParameterInfo() {
        if (parameterInfoDebugEnabled) {
            return SpeedAppletDebug.getParameterInfo(this);
        }
        // An empty array means no parameter descriptions are reported.
        return new String[0][];
    }

    public SpeedApplet() {
        super();
        // Both branches leave speedPanel null; the traced branch also reports each constructor
        // step.
        if (!constructorDebugEnabled) {
            speedPanel = null;
        } else {
            try {
                DebuggerRT.method_start("/Users/developer/Code/EasternStandardTribe/est/src/com/velbebex/est/speed/SpeedApplet.java", 36);
                DebuggerRT.statement_start(37);
                DebuggerRT.methodinvocation_start(38);
                DebuggerRT.statement_end(39);
                DebuggerRT.variable_value_set(this, 40);
                speedPanel = null;
                DebuggerRT.method_return(41);
                DebuggerRT.method_end(41);
            } catch (Throwable _loggingException) {
                DebuggerRT.expression_end(_loggingException, 42);
                DebuggerRT.method_end(42);
                throw _loggingException;
            }
        }
    }

    /**
     * Throws a NullPointerException with no message; SpeedAppletDebug calls it to fail at a traced
     * point.
     */
    static void checknull$(Object o) {
        if (o == null) {
            throw new NullPointerException();
        }
    }

    /**
     * Inner, non-static class, so each instance needs an enclosing SpeedApplet; SpeedAppletDebug
     * creates one with applet.new BookLoader().
     */
    class BookLoader implements Runnable {

        private static final boolean runDebugEnabled = DebuggerRT.isLogged("com.velbebex.est.speed.SpeedApplet$1.debugEnabled$2");

        private static final boolean classDebugEnabled = DebuggerRT.isLogged("com.velbebex.est.speed.SpeedApplet$1.debugEnabled$");

        static {
            // Same pattern as the outer static initializer: it reports entry and exit only when
            // its own flag is set.
            if (classDebugEnabled) {
                try {
                    DebuggerRT.method_start("/Users/developer/Code/EasternStandardTribe/est/src/com/velbebex/est/speed/SpeedApplet.java", 174);
                    DebuggerRT.method_return(175);
                    DebuggerRT.method_end(175);
                } catch (Throwable _loggingException) {
                    DebuggerRT.expression_end(_loggingException, 176);
                    DebuggerRT.method_end(176);
                    throw _loggingException;
                }
            }
        }

        // Enclosing applet, reachable from the debug helper
        final SpeedApplet applet = SpeedApplet.this;

        /**
         * Runs on the event thread through invokeAndWait. It throws IllegalStateException when no
         * stream can be opened, and init prints that failure.
         */
        public void run() {
            if (runDebugEnabled) {
                BookLoaderDebug.run(this);
            } else {
                InputStream inputStream = null;
                String docParam = getParameter(DOCUMENT_PARAMETER);
                String docPath = getParameter(DOCUMENT_PARAMETER);
                // Both null and empty parameters fall back to the bundled EST_PATH book.
                if (docPath == null || docPath.length() == 0) {
                    docPath = SpeedWordsPanel.EST_PATH;
                }
                String[] prefixParams = null;
                if (docPath.equals(SpeedWordsPanel.EST_PATH)) {
                    prefixParams = SpeedWordsPanel.EST_PREFIXES;
                    inputStream = getClass().getResourceAsStream(docPath);
                } else if (docParam.equals(SpeedWordsPanel.DOWN_PATH)) {
                    prefixParams = SpeedWordsPanel.DOWN_PREFIXES;
                    inputStream = getClass().getResourceAsStream(docPath);
                } else {
                    prefixParams = SpeedWordsPanel.EXTERNAL_PREFIXES;
                    try {
                        // Joins the code base's string form and docPath directly, with no
                        // separator inserted.
                        URL url = new URL(getCodeBase() + docPath);
                        inputStream = url.openStream();
                    } catch (Throwable t) {
                        System.err.println("Error opening stream: " + t);
                        throw new IllegalStateException("Couldn't load book:" + t);
                    }
                }
                if (inputStream == null) {
                    throw new IllegalStateException("Couldn't load book:" + docPath);
                }
                // Writes the outer applet's field first, then installs that same panel as the
                // content pane.
                speedPanel = new SpeedPanel(inputStream, prefixParams);
                SpeedApplet.this.setContentPane(speedPanel);
            }
        }

        /**
         * BookLoader's own null guard, called by BookLoaderDebug at each traced dereference.
         */
        static void checknull$(Object o) {
            if (o == null) {
                throw new NullPointerException();
            }
        }
    }
}
