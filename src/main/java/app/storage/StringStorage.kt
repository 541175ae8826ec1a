/*
 * Contract for storing, reading and removing strings by key, along with a status string.
 */
package app.storage

internal interface StringStorage {
    val status: String

    fun getString(key: String): String
    fun putString(key: String, value: String)
    fun remove(key: String)
}
