/*
 * Type is only a Callable, declaring no members of its own.
 */
package reflection2

interface Type : Callable
