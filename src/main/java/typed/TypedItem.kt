/*
 * Abstract base that only stores an ItemType for its subclasses.
 */
package typed

abstract class TypedItem(
    val type: ItemType,
)
