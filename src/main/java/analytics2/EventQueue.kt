/*
 * Buffers up to 512 events. drain stores the listener and, under the lock, moves every queued
 * event into a list. It then delivers them in queue order outside the lock.
 */
package analytics2

import java.util.ArrayList
import java.util.concurrent.ArrayBlockingQueue

class EventQueue {

    private var listener: ((AnalyticsEvent) -> Unit)? = null

    val lock = Any()

    private val queue = ArrayBlockingQueue<AnalyticsEvent>(512)

    fun drain(listener: (AnalyticsEvent) -> Unit) {
        val tmp: ArrayList<AnalyticsEvent>

        synchronized(lock) {
            this.listener = listener
            tmp = ArrayList()
            queue.drainTo(tmp)
        }

        tmp.forEach(listener)
    }
}
