package com.selrono.oneapp.elements

import android.view.View
import androidx.annotation.IdRes
import androidx.viewpager2.widget.ViewPager2

/**
 * Shifts the child with the given id sideways as its page scrolls.
 */
class ParallaxPageTransformer(@IdRes private val parallaxViewRes: Int, private val parallaxFactor: Float = DEFAULT_PARALLAX_FACTOR): ViewPager2.PageTransformer {
    companion object {
        private const val DEFAULT_PARALLAX_FACTOR = 1.5f
    }

    override fun transformPage(page: View, position: Float) {
        // Use the specified id to find the parallax view
        val parallaxView: View? = page.findViewById(parallaxViewRes)

        // Only translate the view if its position is in the range [-1, 1].
        if (parallaxView != null && (position in -1f..1f)) {
            val magnitude = -position

            // Apply an offset to the center of a page. This creates a parallax effect. This number, whether
            // greater than or less than one, will change the magnitude of the effect
            val xTranslation = magnitude * (page.width / parallaxFactor)
            parallaxView.translationX = xTranslation
        }
    }
}
