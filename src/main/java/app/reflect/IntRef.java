/*
 * Mutable int holder; toString prints the current value, such as "42".
 */
package app.reflect;

import java.io.Serializable;

public final class IntRef implements Serializable {
    public int value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
