/*
 * Each thread that calls random() gets its own Random, created on that thread's first call, so
 * threads using one ThreadLocalIntSource never share a Random.
 */
package random

import java.util.Random

class ThreadLocalIntSource : RandomIntSource() {

    // One Random instance per thread.
    @JvmField
    val randomStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random {
            return Random()
        }
    }

    override fun random(): Random {
        return randomStorage.get()
    }
}
