/*
 * Joins this package's Function with Kotlin's function type, adding more modifier checks.
 */
package reflection2

interface FunctionInfo<R> : Function<R>, kotlin.Function<R> {
    fun isExternal(): Boolean
    fun isInfix(): Boolean
    fun isInline(): Boolean
    fun isOperator(): Boolean
    override fun isSuspend(): Boolean
}
