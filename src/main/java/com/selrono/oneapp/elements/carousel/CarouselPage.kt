/*
 * Resource ids for one carousel page; actionRes 0 hides its button.
 */
package com.selrono.oneapp.elements.carousel

data class CarouselPage(val drawableRes: Int,
                        val titleRes: Int,
                        val textRes: Int,
                        val actionRes: Int = 0)
