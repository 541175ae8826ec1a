package store

import typed.TypedLabel

/**
 * A first-in, first-out queue of labelled entities; an entity the subclass calls removable is
 * not added.
 */
abstract class BaseStore<K, V : TypedLabel> : EntityQueue<K, V> {
    private val elements = ArrayList<V>()

    /** True when [element] must not be queued. */
    open fun isRemovable(element: Any): Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun get(key: K): V? = elements.firstOrNull { it.label == key }

    override fun add(element: V) {
        if (!isRemovable(element)) elements.add(element)
    }

    override fun remove(element: V) {
        elements.remove(element)
    }

    override fun peek(): V? = elements.firstOrNull()

    override fun clear() = elements.clear()
}
