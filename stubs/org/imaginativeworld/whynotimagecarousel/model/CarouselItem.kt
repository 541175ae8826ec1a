// Stand-in for whynotimagecarousel's model.CarouselItem (the library is not served here).
package org.imaginativeworld.whynotimagecarousel.model

import androidx.annotation.DrawableRes

/** One carousel image, given as a drawable resource. */
data class CarouselItem(@DrawableRes val imageDrawable: Int? = null)
