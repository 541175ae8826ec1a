/*
 * Accessor joins Property and Callable, declaring no members of its own.
 */
package reflection2

interface Accessor<T> : Property, Callable
