/*
 * Implements both IntSource methods with the Random that random() returns, and bounded values fall
 * in 0 to 9999.
 */
package random

import java.util.Random

abstract class RandomIntSource : IntSource() {

    final override fun nextInt(): Int {
        return random().nextInt()
    }

    final override fun nextBoundedInt(): Int {
        return random().nextInt(10000)
    }

    abstract fun random(): Random
}
