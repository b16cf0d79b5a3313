/*
 * Traced counterparts of SpeedApplet's init, getAppletInfo and getParameterInfo, called when the
 * matching isLogged flag was set at class initialisation. Each does the same work and returns the
 * same value as the plain branch, reporting values and numbered positions to DebuggerRT. Any
 * Throwable is reported and then rethrown unchanged.
 */
package com.velbebex.est.speed;

import java.io.PrintStream;

import javax.swing.SwingUtilities;

import unnamed.DebuggerRT;

/**
 * Stateless holder of static methods; all state belongs to the applet passed in.
 */
public class SpeedAppletDebug {

    public static final void init(final SpeedApplet applet) {
        try {
            DebuggerRT.method_start("/Users/developer/Code/EasternStandardTribe/est/src/com/velbebex/est/speed/SpeedApplet.java", 2);
            DebuggerRT.variable_value_set(applet, 3);
            DebuggerRT.statement_start(4);
            try {
                DebuggerRT.statement_start(5);
                if (!DebuggerRT.SKIP_STATEMENT) {
                    // Needs the applet as the enclosing instance, which the loader's final applet
                    // field then refers to.
                    final SpeedApplet.BookLoader v = applet.new BookLoader();
                    DebuggerRT.anonymous_class_body(6);
                    DebuggerRT.expression_end(v, 7);
                    DebuggerRT.methodinvocation_start(8);
                    // Blocks until the loader finishes on the event thread; if this step is
                    // skipped, no book is loaded and speedPanel stays null.
                    SwingUtilities.invokeAndWait(v);
                    DebuggerRT.statement_end(9);
                }
            } catch (Exception ex) {
                DebuggerRT.statement_start(10);
                DebuggerRT.variable_value_set(ex, 11);
                DebuggerRT.expression_end(ex, 12);
                DebuggerRT.statement_start(13);
                if (!DebuggerRT.SKIP_STATEMENT) {
                    PrintStream err = System.err;
                    DebuggerRT.expression_end(err, 14);
                    // Guards System.err before println so a null stream fails at this traced
                    // point.
                    SpeedApplet.checknull$(err);
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("createGUI didn't successfully complete:");
                    DebuggerRT.expression_end(ex, 15);
                    String message = buffer.append(ex).toString();
                    DebuggerRT.expression_end(message, 16);
                    DebuggerRT.methodinvocation_start(17);
                    err.println(message);
                    DebuggerRT.statement_end(18);
                }
            }
            DebuggerRT.method_return(19);
            DebuggerRT.method_end(19);
        } catch (Throwable _loggingException) {
            DebuggerRT.expression_end(_loggingException, 20);
            DebuggerRT.method_end(20);
            throw _loggingException;
        }
    }

    public static final String getAppletInfo(SpeedApplet applet) {
        try {
            DebuggerRT.method_start("/Users/developer/Code/EasternStandardTribe/est/src/com/velbebex/est/speed/SpeedApplet.java", 21);
            DebuggerRT.variable_value_set(applet, 22);
            DebuggerRT.statement_start(23);
            StringBuffer buffer = new StringBuffer();
            buffer.append("Title: Eastern Standard Tribe Speed v1.0\n");
            // Same text as the plain getAppletInfo, built in one chained expression.
            String info = buffer.append("Author: Sam Example (http://author.example/)\n").toString();
            DebuggerRT.expression_end(info, 24);
            DebuggerRT.method_end(24);
            return info;
        } catch (Throwable _loggingException) {
            DebuggerRT.expression_end(_loggingException, 26);
            DebuggerRT.method_end(26);
            throw _loggingException;
        }
    }

    public static final String[][] getParameterInfo(SpeedApplet applet) {
        try {
            DebuggerRT.method_start("/Users/developer/Code/EasternStandardTribe/est/src/com/velbebex/est/speed/SpeedApplet.java", 27);
            DebuggerRT.variable_value_set(applet, 28);
            // Stays null if the assignment below is skipped, in which case null is returned
            // instead of an empty array.
            String[][] info = null;
            DebuggerRT.statement_start(29);
            if (!DebuggerRT.SKIP_STATEMENT) {
                info = new String[0][];
                DebuggerRT.variable_value_set(info, 30);
                DebuggerRT.expression_end(info, 31);
            }
            DebuggerRT.statement_start(32);
            DebuggerRT.expression_end(info, 33);
            DebuggerRT.method_end(33);
            return info;
        } catch (Throwable _loggingException) {
            DebuggerRT.expression_end(_loggingException, 35);
            DebuggerRT.method_end(35);
            throw _loggingException;
        }
    }
}
