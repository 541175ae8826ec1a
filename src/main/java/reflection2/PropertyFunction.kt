/*
 * A Function with result type V, declaring no members of its own.
 */
package reflection2

interface PropertyFunction<out V> : Function<V>
