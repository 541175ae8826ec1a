package review

/**
 * A signal that the keyboard or its enabled state changed, so the rate-us prompt is checked again.
 */
class RateUsSignal
