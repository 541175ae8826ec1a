/*
 * Tracks whether data is empty, being loaded, or loaded.
 */
package app.purchase

enum class LoadState {
    EMPTY,
    LOADING,
    LOADED
}
