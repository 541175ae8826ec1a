/*
 * A callable returning R, invoked by positional arguments through call or by a map through callBy,
 * with queries for its modifiers.
 */
package reflection2

interface Function<out R> : Callable {
    fun call(vararg args: Any?): R
    fun callBy(args: Map<Any, Any?>): R
    fun getParameters(): List<Any>
    fun getReturnType(): Type
    fun getTypeParameters(): List<Any>
    fun getVisibility(): Visibility?
    fun isAbstract(): Boolean
    fun isFinal(): Boolean
    fun isOpen(): Boolean
    fun isSuspend(): Boolean
}
