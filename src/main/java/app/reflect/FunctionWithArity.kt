/*
 * A function type that also reports its parameter count.
 */
package app.reflect

import functions.FunctionType

interface FunctionWithArity<out R> : FunctionType<R> {
    val arity: Int
}
