/*
 * Pairs an identity store with an event queue; lock and cache are process-wide.
 */
package analytics2

class Analytics {

    val identityStore = IdentityStore()
    val eventQueue = EventQueue()


    companion object {

        @JvmField
        val lock = Any()

        @JvmField
        val cache = mutableMapOf<Any, Any>()
    }
}
