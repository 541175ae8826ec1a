package nullcheck;

/**
 * Null checks of the hand-wired component: each fails with a NullPointerException naming what was
 * null, at the place the value is taken.
 */
public final class NullChecks {
    private NullChecks() {
    }

    /** A value about to be passed to a constructor or method parameter. */
    public static void checkArgumentNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** A value an expression returned. */
    public static void checkResultNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** A value a factory method returned. */
    public static void checkReturnedNotNull(Object value, String method) {
        if (value == null) {
            throw new NullPointerException(method + " returned null");
        }
    }

    /** A receiver about to be called. */
    public static void checkReceivedNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
