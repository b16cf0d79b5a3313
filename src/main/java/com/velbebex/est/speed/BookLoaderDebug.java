/*
 * Builds the applet's reading panel from a book source chosen by the document parameter. It makes
 * the same decisions as the untraced branch of SpeedApplet.BookLoader.run, and hands each value,
 * with a numbered position, to a DebuggerRT call around every step. The flow reads the parameter,
 * falls back to EST_PATH, picks the prefixes and the stream source from the path, and throws
 * IllegalStateException when no stream results. It then builds a SpeedPanel, stores it in
 * loader.applet.speedPanel and installs it as the content pane. Any Throwable is reported to
 * DebuggerRT and then rethrown unchanged.
 */
package com.velbebex.est.speed;

import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;

import unnamed.DebuggerRT;

/**
 * Has no state of its own; everything it reads or writes lives on the loader's enclosing applet.
 */
public class BookLoaderDebug {

    /**
     * loader must be non-null, because loader.applet is read before any check. The method returns
     * normally only after the panel is installed; every failure path throws.
     */
    public static final void run(SpeedApplet.BookLoader loader) {
        try {
            DebuggerRT.method_start("/Users/developer/Code/EasternStandardTribe/est/src/com/velbebex/est/speed/SpeedApplet.java", 46);
            DebuggerRT.variable_value_set(loader, 47);
            // Starts null and stays null if a guarded assignment is skipped because
            // DebuggerRT.SKIP_STATEMENT is set; the check further down then turns that into an
            // IllegalStateException.
            InputStream inputStream = null;
            DebuggerRT.statement_start(48);
            if (!DebuggerRT.SKIP_STATEMENT) {
                inputStream = null;
                DebuggerRT.variable_value_set(inputStream, 49);
                DebuggerRT.expression_end(inputStream, 50);
            }
            // Both docParam and docPath are read from the same parameter, but only docPath may be
            // replaced by the default below. docParam keeps the raw value, which may be null.
            String docParam = null;
            DebuggerRT.statement_start(51);
            if (!DebuggerRT.SKIP_STATEMENT) {
                SpeedApplet applet = loader.applet;
                // Throws a bare NullPointerException before getParameter is called, so a missing
                // applet fails at this traced point.
                SpeedApplet.BookLoader.checknull$(applet);
                DebuggerRT.expression_end(SpeedApplet.DOCUMENT_PARAMETER, 52);
                DebuggerRT.methodinvocation_start(53);
                String parameter = applet.getParameter(SpeedApplet.DOCUMENT_PARAMETER);
                DebuggerRT.expression_end(parameter, 54);
                docParam = parameter;
                DebuggerRT.variable_value_set(docParam, 55);
                DebuggerRT.expression_end(docParam, 56);
            }
            String docPath = null;
            DebuggerRT.statement_start(57);
            if (!DebuggerRT.SKIP_STATEMENT) {
                SpeedApplet applet = loader.applet;
                SpeedApplet.BookLoader.checknull$(applet);
                DebuggerRT.expression_end(SpeedApplet.DOCUMENT_PARAMETER, 58);
                DebuggerRT.methodinvocation_start(59);
                String parameter = applet.getParameter(SpeedApplet.DOCUMENT_PARAMETER);
                DebuggerRT.expression_end(parameter, 60);
                docPath = parameter;
                DebuggerRT.variable_value_set(docPath, 61);
                DebuggerRT.expression_end(docPath, 62);
            }
            DebuggerRT.statement_start(63);
            DebuggerRT.expression_end(docPath, 64);
            // Falls through to the default path only when the parameter is null or empty
            defaultPath: {
                // Traced outcomes: a null path marks position 65 and goes straight to the default.
                // An empty path such as "" has length 0, marks 71 and also takes the default. A
                // path such as "tale.txt" has length 8, marks 70 and breaks out with its value
                // kept.
                if (docPath == null) {
                    DebuggerRT.trueexpression_end(65);
                } else {
                    DebuggerRT.falseexpression_end(66);
                    DebuggerRT.expression_end(docPath, 67);
                    SpeedApplet.BookLoader.checknull$(docPath);
                    DebuggerRT.methodinvocation_start(68);
                    int length = docPath.length();
                    DebuggerRT.expression_end(length, 69);
                    if (length != 0) {
                        DebuggerRT.falseexpression_end(70);
                        break defaultPath;
                    }
                    DebuggerRT.trueexpression_end(71);
                }
                DebuggerRT.statement_start(72);
                if (!DebuggerRT.SKIP_STATEMENT) {
                    DebuggerRT.expression_end(SpeedWordsPanel.EST_PATH, 73);
                    // With the default in place, the equals test below is true, so the
                    // bundled-resource branch runs and docParam, possibly null here, is never
                    // dereferenced.
                    docPath = SpeedWordsPanel.EST_PATH;
                    DebuggerRT.variable_value_set(docPath, 74);
                    DebuggerRT.expression_end(SpeedWordsPanel.EST_PATH, 75);
                }
            }
            // Stays null until a branch assigns prefixes; if that assignment is skipped,
            // SpeedPanel receives null prefixes.
            String[] prefixParams = null;
            DebuggerRT.statement_start(76);
            if (!DebuggerRT.SKIP_STATEMENT) {
                prefixParams = null;
                DebuggerRT.variable_value_set(prefixParams, 77);
                DebuggerRT.expression_end(prefixParams, 78);
            }
            DebuggerRT.statement_start(79);
            DebuggerRT.expression_end(docPath, 80);
            SpeedApplet.BookLoader.checknull$(docPath);
            DebuggerRT.expression_end(SpeedWordsPanel.EST_PATH, 81);
            DebuggerRT.methodinvocation_start(82);
            // There are three sources. EST_PATH and DOWN_PATH are opened as class-path resources,
            // and any other value is fetched relative to the applet's code base. The first test
            // uses the defaulted docPath, the second the raw docParam.
            if (docPath.equals(SpeedWordsPanel.EST_PATH)) {
                DebuggerRT.trueexpression_end(84);
                DebuggerRT.statement_start(85);
                if (!DebuggerRT.SKIP_STATEMENT) {
                    String[] prefixes = SpeedWordsPanel.EST_PREFIXES;
                    DebuggerRT.expression_end(prefixes, 86);
                    prefixParams = prefixes;
                    DebuggerRT.variable_value_set(prefixParams, 87);
                    DebuggerRT.expression_end(prefixes, 88);
                }
                DebuggerRT.statement_start(89);
                if (!DebuggerRT.SKIP_STATEMENT) {
                    DebuggerRT.statement_end(90);
                    SpeedApplet.BookLoader.checknull$(loader);
                    DebuggerRT.methodinvocation_start(91);
                    // getResourceAsStream resolves a relative name against the package of loader's
                    // class. It returns null when nothing is found, so a missing resource surfaces
                    // at the null check below, not here.
                    Class c = loader.getClass();
                    DebuggerRT.expression_end(c, 92);
                    SpeedApplet.BookLoader.checknull$(c);
                    DebuggerRT.expression_end(docPath, 93);
                    DebuggerRT.methodinvocation_start(94);
                    InputStream resourceAsStream = c.getResourceAsStream(docPath);
                    DebuggerRT.expression_end(resourceAsStream, 95);
                    inputStream = resourceAsStream;
                    DebuggerRT.variable_value_set(inputStream, 96);
                    DebuggerRT.expression_end(resourceAsStream, 97);
                }
            } else {
                DebuggerRT.falseexpression_end(83);
                DebuggerRT.statement_start(98);
                DebuggerRT.expression_end(docParam, 99);
                // Reached only when docPath was non-empty and not EST_PATH, so it was not
                // defaulted and docParam was read from the same parameter.
                SpeedApplet.BookLoader.checknull$(docParam);
                DebuggerRT.expression_end(SpeedWordsPanel.DOWN_PATH, 100);
                DebuggerRT.methodinvocation_start(101);
                // The test uses docParam, while the stream is opened from docPath; both hold the
                // parameter's value on this path.
                if (docParam.equals(SpeedWordsPanel.DOWN_PATH)) {
                    DebuggerRT.trueexpression_end(103);
                    DebuggerRT.statement_start(104);
                    if (!DebuggerRT.SKIP_STATEMENT) {
                        String[] prefixes = SpeedWordsPanel.DOWN_PREFIXES;
                        DebuggerRT.expression_end(prefixes, 105);
                        prefixParams = prefixes;
                        DebuggerRT.variable_value_set(prefixParams, 106);
                        DebuggerRT.expression_end(prefixes, 107);
                    }
                    DebuggerRT.statement_start(108);
                    if (!DebuggerRT.SKIP_STATEMENT) {
                        DebuggerRT.statement_end(109);
                        SpeedApplet.BookLoader.checknull$(loader);
                        DebuggerRT.methodinvocation_start(110);
                        Class c = loader.getClass();
                        DebuggerRT.expression_end(c, 111);
                        SpeedApplet.BookLoader.checknull$(c);
                        DebuggerRT.expression_end(docPath, 112);
                        DebuggerRT.methodinvocation_start(113);
                        InputStream resourceAsStream = c.getResourceAsStream(docPath);
                        DebuggerRT.expression_end(resourceAsStream, 114);
                        inputStream = resourceAsStream;
                        DebuggerRT.variable_value_set(inputStream, 115);
                        DebuggerRT.expression_end(resourceAsStream, 116);
                    }
                } else {
                    DebuggerRT.falseexpression_end(102);
                    DebuggerRT.statement_start(117);
                    if (!DebuggerRT.SKIP_STATEMENT) {
                        // Any other name is treated as a file located relative to the applet's
                        // code base.
                        String[] prefixes = SpeedWordsPanel.EXTERNAL_PREFIXES;
                        DebuggerRT.expression_end(prefixes, 118);
                        prefixParams = prefixes;
                        DebuggerRT.variable_value_set(prefixParams, 119);
                        DebuggerRT.expression_end(prefixes, 120);
                    }
                    DebuggerRT.statement_start(121);
                    // Covers building the URL and opening it. Any Throwable from either, such as
                    // MalformedURLException from the constructor or an IOException from
                    // openStream, goes to the handler below.
                    try {
                        URL url = null;
                        DebuggerRT.statement_start(122);
                        if (!DebuggerRT.SKIP_STATEMENT) {
                            StringBuffer buffer = new StringBuffer();
                            SpeedApplet applet = loader.applet;
                            SpeedApplet.BookLoader.checknull$(applet);
                            DebuggerRT.methodinvocation_start(123);
                            URL codeBase = applet.getCodeBase();
                            DebuggerRT.expression_end(codeBase, 124);
                            buffer.append(codeBase);
                            DebuggerRT.expression_end(docPath, 125);
                            // Plain concatenation with no separator added: a code base ending in
                            // "/books/" plus a docPath of "tale.txt" gives an address ending
                            // "/books/tale.txt".
                            String address = buffer.append(docPath).toString();
                            DebuggerRT.expression_end(address, 126);
                            DebuggerRT.methodinvocation_start(127);
                            URL bookUrl = new URL(address);
                            DebuggerRT.expression_end(bookUrl, 128);
                            url = bookUrl;
                            DebuggerRT.variable_value_set(url, 129);
                            DebuggerRT.expression_end(url, 130);
                        }
                        DebuggerRT.statement_start(131);
                        if (!DebuggerRT.SKIP_STATEMENT) {
                            DebuggerRT.expression_end(url, 132);
                            // url is null here only if the previous step was skipped. checknull$
                            // then throws a NullPointerException, which the handler below turns
                            // into an IllegalStateException.
                            SpeedApplet.BookLoader.checknull$(url);
                            DebuggerRT.methodinvocation_start(133);
                            InputStream stream = url.openStream();
                            DebuggerRT.expression_end(stream, 134);
                            inputStream = stream;
                            DebuggerRT.variable_value_set(inputStream, 135);
                            DebuggerRT.expression_end(stream, 136);
                        }
                    } catch (Throwable t) {
                        DebuggerRT.statement_start(137);
                        DebuggerRT.variable_value_set(t, 138);
                        DebuggerRT.expression_end(t, 139);
                        DebuggerRT.statement_start(140);
                        if (!DebuggerRT.SKIP_STATEMENT) {
                            PrintStream err = System.err;
                            DebuggerRT.expression_end(err, 141);
                            SpeedApplet.BookLoader.checknull$(err);
                            StringBuffer buffer = new StringBuffer();
                            buffer.append("Error opening stream: ");
                            DebuggerRT.expression_end(t, 142);
                            String message = buffer.append(t).toString();
                            DebuggerRT.expression_end(message, 143);
                            DebuggerRT.methodinvocation_start(144);
                            err.println(message);
                            DebuggerRT.statement_end(145);
                        }
                        DebuggerRT.statement_start(146);
                        // This throw sits outside the SKIP_STATEMENT guard, so it happens even
                        // when the print above is skipped.
                        StringBuffer buffer = new StringBuffer();
                        buffer.append("Couldn't load book:");
                        DebuggerRT.expression_end(t, 147);
                        String message = buffer.append(t).toString();
                        DebuggerRT.expression_end(message, 148);
                        DebuggerRT.methodinvocation_start(149);
                        IllegalStateException exception = new IllegalStateException(message);
                        DebuggerRT.expression_end(exception, 150);
                        DebuggerRT.statement_end(151);
                        throw exception;
                    }
                }
            }
            DebuggerRT.statement_start(152);
            DebuggerRT.expression_end(inputStream, 153);
            // A null stream means getResourceAsStream found nothing or an assignment was skipped.
            // The message joins the label and the path with no space, e.g. "Couldn't load
            // book:tale.txt".
            if (inputStream == null) {
                DebuggerRT.trueexpression_end(155);
                DebuggerRT.statement_start(156);
                StringBuffer buffer = new StringBuffer();
                buffer.append("Couldn't load book:");
                DebuggerRT.expression_end(docPath, 157);
                String message = buffer.append(docPath).toString();
                DebuggerRT.expression_end(message, 158);
                DebuggerRT.methodinvocation_start(159);
                IllegalStateException exception = new IllegalStateException(message);
                DebuggerRT.expression_end(exception, 160);
                DebuggerRT.statement_end(161);
                throw exception;
            }
            DebuggerRT.falseexpression_end(154);
            DebuggerRT.statement_start(162);
            if (!DebuggerRT.SKIP_STATEMENT) {
                // applet is a final field of the loader, so this is the same reference already
                // null-checked above.
                SpeedApplet applet = loader.applet;
                DebuggerRT.expression_end(inputStream, 163);
                DebuggerRT.expression_end(prefixParams, 164);
                DebuggerRT.methodinvocation_start(165);
                // The stream and prefix array go straight to the panel; this method never closes
                // the stream.
                SpeedPanel speedPanel = new SpeedPanel(inputStream, prefixParams);
                DebuggerRT.expression_end(speedPanel, 166);
                applet.speedPanel = speedPanel;
                DebuggerRT.expression_end(speedPanel, 167);
            }
            DebuggerRT.statement_start(168);
            if (!DebuggerRT.SKIP_STATEMENT) {
                SpeedApplet applet = loader.applet;
                SpeedApplet.BookLoader.checknull$(applet);
                // Reads back the field set in the previous step; if that step was skipped, this is
                // whatever speedPanel already held, null after construction.
                SpeedPanel panel = loader.applet.speedPanel;
                DebuggerRT.expression_end(panel, 169);
                DebuggerRT.methodinvocation_start(170);
                // Replaces the applet's content pane. The loader is run through
                // SwingUtilities.invokeAndWait, so this happens on the event dispatch thread.
                applet.setContentPane(panel);
                DebuggerRT.statement_end(171);
            }
            DebuggerRT.method_return(172);
            DebuggerRT.method_end(172);
            return;
        } catch (Throwable _loggingException) {
            DebuggerRT.expression_end(_loggingException, 173);
            DebuggerRT.method_end(173);
            throw _loggingException;
        }
    }
}
