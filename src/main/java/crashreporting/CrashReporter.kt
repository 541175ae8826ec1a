/*
 * Records crash reports only while enabled is true. Each reported object is kept weakly for
 * isTracked, and the throwable goes on to j_2.e and a CrashShield report only when r_2.c() holds.
 */
package crashreporting

import b3.r_2
import java.util.Collections
import java.util.WeakHashMap
import k3.j_2

object CrashReporter {

    @JvmStatic
    var enabled = false

    private val trackedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun reportCrash(e: Throwable?, o: Any) {

        if (!enabled) {
            return
        }

        trackedObjects.add(o)

        if (r_2.c()) {
            j_2.e(e)

            t3.a_2(e, t3.a_2.b_2.CrashShield).d()
        }
    }

    @JvmStatic
    fun isTracked(o: Any): Boolean {

        return trackedObjects.contains(o)
    }
}
