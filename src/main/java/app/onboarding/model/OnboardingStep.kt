/*
 * Immutable description of one onboarding page: visibility flags, an optional video resource,
 * carousel images and title and description texts, with every field defaulting to false, null,
 * zero or empty.
 */
package app.onboarding.model

import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

data class OnboardingStep(
        @JvmField val iconVisible: Boolean = false,
        val playVideo: Boolean = false,
        val videoVisible: Boolean = false,
        val videoResource: Int? = null,
        @JvmField val carouselItems: List<CarouselItem> = emptyList(),
        @JvmField val title: String = "",
        @JvmField val titleColored: String = "",
        @JvmField val titleColoredResource: Int = 0,
        @JvmField val description: String = "")
