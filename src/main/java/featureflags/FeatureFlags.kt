package featureflags

/** Switches that decide the first screen. */
interface FeatureFlags {
    fun isOnboardingEnabled(): Boolean
}
