/*
 * Wraps a payload with a mutable handled flag that observers set once they consume it.
 */
package livedata

class Event<out T>(val content: T) {
	var handled = false
}
