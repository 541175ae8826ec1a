/*
 * Abstract supplier of ints, with a shared DEFAULT that forwards to an instance from
 * RandomProvider. When DEFAULT is serialized, it is replaced by a holder object. On
 * deserialization that holder resolves back to DEFAULT, so readers get the shared instance instead
 * of a new one.
 */
package random

import java.io.Serializable
import platform.RandomProvider

abstract class IntSource {

    abstract fun nextInt(): Int

    abstract fun nextBoundedInt(): Int

    /**
     * Calls forward to DELEGATE at call time, so the companion can create DEFAULT before DELEGATE
     * without a problem.
     */
    private object SerializedIntSource : IntSource(), Serializable {
        // Serialized as a holder that resolves back to the shared default instance.
        private fun writeReplace(): Any {
            return SerializedIntSourceHolder
        }

        private object SerializedIntSourceHolder : Serializable {
            private fun readResolve(): Any {
                return DEFAULT
            }

            /**
             * The holder's serialVersionUID is fixed at 0.
             */
            private const val serialVersionUID: Long = 0
        }

        override fun nextInt(): Int {
            return DELEGATE.nextInt()
        }

        override fun nextBoundedInt(): Int {
            return DELEGATE.nextBoundedInt()
        }
    }

    companion object {

        @JvmField
        val DEFAULT: IntSource = SerializedIntSource

        @JvmField
        val DELEGATE: IntSource = RandomProvider.instance.defaultRandom()
    }
}
