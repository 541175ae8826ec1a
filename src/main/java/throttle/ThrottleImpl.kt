package throttle

import throttlestore.StepStore

class ThrottleImpl(
	val store: StepStore
) : Throttle {
	override fun shouldTrigger(
		initialDelay: Long,
		hours: Long,
		timeWindow: Long,
		stepSeconds: Int
	): Boolean {
		// Guards the modulo below against division by zero; this step is then not saved.
		if (hours == 0L) return false
		val condition =
			stepSeconds % hours == 0L && stepSeconds < hours * timeWindow || stepSeconds == initialDelay.toInt()
		val lastStep = store.lastStep()
		// Saved before returning, so the same step twice in a row fires only once.
		store.saveStep(stepSeconds)
		return condition && lastStep != stepSeconds && store.isDisabled().not()
	}
	
	override fun reset() {
		store.clear()
	}
}
