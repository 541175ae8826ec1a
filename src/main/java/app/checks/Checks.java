package app.checks;

import dagger.hilt.internal.Preconditions;

/** Hilt's Preconditions under the name the fragment bases use. */
public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
