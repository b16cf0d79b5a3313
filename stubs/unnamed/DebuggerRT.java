/*
 * Stand-in for the tracing debugger's runtime, which can't be had. It holds only the members the
 * traced code calls: a flag is on when the system property of its key is "true", and each event
 * is written as one line to System.err.
 */
package unnamed;

public class DebuggerRT {

    /** Set by a caller to have the traced code report its statements without running them. */
    public static boolean SKIP_STATEMENT = false;

    public static boolean isLogged(String key) {
        return Boolean.getBoolean(key);
    }

    public static void method_start(String file, int line) {
        System.err.println("method_start " + line + " " + file);
    }

    public static void expression_end(Object value, int line) {
        System.err.println("expression_end " + line + " " + value);
    }

    public static void variable_value_set(Object value, int line) {
        System.err.println("variable_value_set " + line + " " + value);
    }

    public static void method_return(int line) {
        System.err.println("method_return " + line);
    }

    public static void method_end(int line) {
        System.err.println("method_end " + line);
    }

    public static void statement_start(int line) {
        System.err.println("statement_start " + line);
    }

    public static void statement_end(int line) {
        System.err.println("statement_end " + line);
    }

    public static void methodinvocation_start(int line) {
        System.err.println("methodinvocation_start " + line);
    }

    public static void trueexpression_end(int line) {
        System.err.println("trueexpression_end " + line);
    }

    public static void falseexpression_end(int line) {
        System.err.println("falseexpression_end " + line);
    }

    public static void anonymous_class_body(int line) {
        System.err.println("anonymous_class_body " + line);
    }
}
