package typed

/**
 * The kind of a typed item or label, such as a dialog type.
 */
interface ItemType
