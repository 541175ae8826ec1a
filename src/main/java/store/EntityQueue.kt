package store

/** A queue of entities that can also be looked up and removed by key. */
interface EntityQueue<K, V> {
    fun get(key: K): V?
    fun add(element: V)
    fun remove(element: V)
    fun peek(): V?
    fun clear()
}
