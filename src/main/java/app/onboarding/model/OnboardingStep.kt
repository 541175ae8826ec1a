package app.onboarding.model

import app.carousel.CarouselItem

/**
 * Every field has a default, so OnboardingStep() shows no icon, video or carousel and empty text.
 */
data class OnboardingStep(
        val iconVisible: Boolean = false,
        val playVideo: Boolean = false,
        val videoVisible: Boolean = false,
        val videoResource: Int? = null,
        val carouselItems: List<CarouselItem> = emptyList(),
        val title: String = "",
        val titleColored: String = "",
        val titleColoredResource: Int = 0,
        val description: String = "")
