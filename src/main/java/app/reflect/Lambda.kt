package app.reflect

import java.io.Serializable

/**
 * String form comes from Reflection's renderer; arity is fixed per instance.
 */
abstract class Lambda<out R>(override val arity: Int) : FunctionWithArity<R>, Serializable {
    override fun toString(): String = Reflection.FACTORY.renderFunctionType(this)
}
