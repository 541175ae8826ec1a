/*
 * Contract that turns a destination name string into a TypedItem.
 */
package app.dialog4

import typed.TypedItem

interface DestinationResolver {
    fun resolve(name: String): TypedItem
}
