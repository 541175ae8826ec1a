/*
 * Decides whether a prompt fires for a session number. It stores each evaluated session in the
 * StepStore, so asking again about the same session returns false.
 */
package throttle

import throttlestore.StepStore

class ThrottleImpl(
	val store: StepStore
) : Throttle {
	override fun shouldTrigger(
		firstSession: Long,
		sessionFrequency: Long,
		maxPrompts: Long,
		session: Int
	): Boolean {
		if (sessionFrequency == 0L) return false
		val condition =
			session % sessionFrequency == 0L && session < sessionFrequency * maxPrompts || session == firstSession.toInt()
		val lastStep = store.lastStep()
		store.saveStep(session)
		return condition && lastStep != session && store.isDisabled().not()
	}
	
	override fun reset() {
		store.clear()
	}
}
