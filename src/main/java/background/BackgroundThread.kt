/*
 * A Thread whose run() only invokes the lambda passed at construction.
 */
package background

class BackgroundThread(val action: () -> Unit) : Thread() {
	override fun run() {
		action.invoke()
	}
}
