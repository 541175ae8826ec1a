/*
 * Removes list elements in place inside the ring buffer of RingArrayDeque. removeAt maps a list
 * index to an array slot, closes the gap by shifting the shorter side of the ring, and updates
 * head and count, which size reads back.
 */
package app.collections.deque

import java.util.AbstractList
import java.util.NoSuchElementException

/**
 * List base whose removal and size work directly on the ring buffer of [RingArrayDeque].
 */
abstract class ArrayDequeList<T> : AbstractList<T>() {

    /**
     * Casts this object, so each subclass must be a RingArrayDeque or every use throws
     * ClassCastException.
     */
    private val delegate: RingArrayDeque<T>
        get() = this as RingArrayDeque<T>

    final override fun removeAt(index: Int): T {
        val delegate = delegate
        var size = delegate.count
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
        // quick path for removeFirst or removeLast
        if (index == delegate.lastIndex) return delegate.removeLast()
        // Removing the front needs no shift: the head slot is cleared so no stale reference stays,
        // and head moves one slot on.
        if (index == 0) {
            if (delegate.isEmpty()) throw NoSuchElementException("ArrayDeque is empty.")
            val first = delegate.elementData[delegate.head]
            delegate.elementData[delegate.head] = null
            delegate.head = delegate.incrementIndex(delegate.head)
            delegate.count--
            return first as T
        }

        val internalIndex = delegate.internalIndex(delegate.head + index)
        val result = delegate.elementData[internalIndex]
        // For count 5, index 1 shifts the front side since 1 < 5 shr 1 = 2, while index 3 shifts
        // the back side.
        if (index < size shr 1) {
            // closer to the beginning
            if (internalIndex >= delegate.head) delegate.elementData.copyInto(delegate.elementData, delegate.head + 1, delegate.head, internalIndex)
            else {
                // The front part wraps past the array end: shift the slots before the removed one,
                // carry the last array slot into slot 0, then shift from head to the end.
                delegate.elementData.copyInto(delegate.elementData, 1, 0, internalIndex)
                delegate.elementData[0] = delegate.elementData[delegate
                    .elementData.size - 1]
                delegate.elementData.copyInto(
                    delegate.elementData,
                    delegate.head + 1, delegate.head, delegate.elementData.size - 1
                )
            }
            delegate.elementData[delegate.head] = null
            delegate.head = delegate.incrementIndex(delegate.head)
        } else {
            // closer to the end
            size = delegate.internalIndex(delegate.head + lastIndex)
            // size now holds the physical slot of the last element, and later elements move one
            // slot left onto the removed one.
            if (internalIndex <= size) {
                delegate.elementData.copyInto(
                    delegate.elementData, internalIndex, internalIndex + 1, size + 1
                )
            } else {
                delegate.elementData.copyInto(
                    delegate.elementData, internalIndex, internalIndex + 1, delegate.elementData.size
                )
                delegate.elementData[delegate
                    .elementData.size - 1] = delegate.elementData[0]
                delegate.elementData.copyInto(delegate.elementData, 0, 1, size + 1)
            }
            delegate.elementData[size] = null
        }
        delegate.count--
        return result as T
    }

    final override val size: Int get() = delegate.count
}
