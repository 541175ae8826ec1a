package throttle

interface Throttle {
	/**
	 * Returns whether stepSeconds should fire; ThrottleImpl defines the exact rule.
	 */
	fun shouldTrigger(initialDelay: Long, hours: Long, timeWindow: Long, stepSeconds: Int): Boolean
	fun reset()
}
