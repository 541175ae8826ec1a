/*
 * Keeps the current Identity behind a fair read/write lock and hands out editors that work on a
 * snapshot. edit copies the current identity into an IdentityEditor. applyOperations rewrites its
 * user properties, and commit builds a new Identity and passes it to setIdentity. setIdentity
 * swaps the value under the write lock and notifies a snapshot of the listeners only when the new
 * identity differs from the previous one.
 */
package analytics2

import java.util.concurrent.locks.ReentrantReadWriteLock

class IdentityStore {

    private inner class IdentityEditor(identity: Identity) : Editor {

        private var userId = identity.userId

        private var deviceId = identity.deviceId

        private var userProperties = identity.userProperties

        /**
         * Operations run in the map's iteration order and unknown keys are ignored. With a
         * LinkedHashMap of "$set" {a=1} then "$clearAll", the result is empty. "$unset" looks only
         * at keys, never values.
         */
        fun applyOperations(operations: Map<String, Map<String, Any>>): Editor {

            val nextUserProperties = userProperties.toMutableMap()

            for ((op, properties) in operations) {

                when (op) {
                    "\$set" -> {
                        nextUserProperties.putAll(properties)
                    }
                    "\$unset" -> {
                        properties.forEach {
                            nextUserProperties.remove(it.key)
                        }
                    }
                    "\$clearAll" -> {
                        nextUserProperties.clear()
                    }
                }
            }

            this.userProperties = nextUserProperties

            return this
        }

        /**
         * Replaces the whole stored identity with this editor's copy, so when two editors commit,
         * the later commit wins.
         */
        override fun commit() {

            val identity = Identity(userId, deviceId, userProperties)

            this@IdentityStore.setIdentity(identity)
        }
    }

    private val lock = ReentrantReadWriteLock(true)

    private var identity = Identity()

    fun edit(): Editor {

        val current: Identity

        // Capture lock (read)
        with(lock.readLock()) {
            lock()
            current = try {
                this@IdentityStore.identity
            } finally {
                unlock()
            }
        }

        return IdentityEditor(current)
    }

    private val listenersLock = Any()

    private val listeners = mutableSetOf<((Identity) -> Unit)>()

    private fun setIdentity(identity: Identity) {

        val previous: Identity

        // Capture lock (read)
        with(lock.readLock()) {
            lock()
            previous = try {
                this@IdentityStore.identity
            } finally {
                unlock()
            }
        }

        // Read holds are counted only when this thread holds no write lock. A read hold cannot be
        // upgraded, so taking the write lock while still holding them would block forever.
        var readHolds = 0

        if (lock.writeHoldCount == 0) {
            readHolds = lock.readHoldCount
        }

        // Read holds must be released before the write lock can be taken
        for (i in 0 until readHolds) {
            lock.readLock().unlock()
        }

        with(lock.writeLock()) {
            lock()

            try {
                this@IdentityStore.identity = identity
            } finally {
                // The same number of read holds is re-taken before the write lock is released, so
                // a caller holding reads gets them back.
                for (i in 0 until readHolds) {
                    lock.readLock().lock()
                }

                unlock()
            }
        }

        if (identity != previous) {
            // Listeners are copied under their own lock and invoked outside it, so a callback can
            // change the set without disturbing this loop.
            val listeners = synchronized(listenersLock) {
                listeners.toSet()
            }

            listeners.forEach {
                it.invoke(identity)
            }
        }
    }
}
