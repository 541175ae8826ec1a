/*
 * Wraps a Java Class as a ClassProvider; two instances are equal and hash alike exactly when they
 * wrap the same Class.
 */
package app.reflect

internal class ClassReferenceImpl(override val javaClass: Class<*>, message: String?) :
    ClassProvider {

    override fun equals(other: Any?): Boolean = other is app.reflect.ClassReferenceImpl && javaClass == other.javaClass

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = javaClass.toString() + " (Kotlin reflection is not available)"

}
