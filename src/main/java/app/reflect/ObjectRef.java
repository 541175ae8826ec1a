/*
 * Mutable holder for any value; toString gives "null" when unset.
 */
package app.reflect;

import java.io.Serializable;

public final class ObjectRef<T> implements Serializable {
    public T value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
