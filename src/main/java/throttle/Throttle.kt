package throttle

interface Throttle {
	/**
	 * Returns whether the rate-us prompt shows at this session; ThrottleImpl defines the exact rule.
	 */
	fun shouldTrigger(firstSession: Long, sessionFrequency: Long, maxPrompts: Long, session: Int): Boolean
	fun reset()
}
