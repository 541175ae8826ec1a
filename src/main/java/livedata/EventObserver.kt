/*
 * Observes Events and passes each one's content to the callback only while it is unhandled,
 * marking it handled first; null events are ignored.
 */
package livedata

import androidx.lifecycle.Observer

class EventObserver<T>(val onEventUnhandledContent: (T) -> Unit) :
	Observer<Event<T>?> {
	override fun onChanged(event: Event<T>?) {
		event?.let { if (it.handled) null else { it.handled = true; it.content } }
			?.let(onEventUnhandledContent)
	}
}
