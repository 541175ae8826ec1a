/*
 * Pairs a label with an ItemType, and equality depends on both.
 */
package typed

open class TypedLabel(
    val label: String,
    val type: ItemType,
) {

    /**
     * These are final, and the check is "is TypedLabel", so an instance of a subclass equals a
     * plain TypedLabel with the same label and type.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TypedLabel) {
            return false
        }
        if (label != other.label) {
            return false
        }
        if (type != other.type) {
            return false
        }
        return true
    }

    final override fun hashCode(): Int {
        // For example, a type hash of 3 and a label hash of 2 give 3 + 2 × 31 = 65.
        return type.hashCode() + label.hashCode() * 31
    }
}
