/*
 * Backs RandomIntSource with the current thread's ThreadLocalRandom, looked up anew on every
 * access.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.RandomIntSource

class ThreadLocalRandomProvider : RandomIntSource() {
    override val random: Random
        get() {
            return ThreadLocalRandom.current()
        }
}
