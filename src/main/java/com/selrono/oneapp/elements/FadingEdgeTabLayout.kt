/*
 * A TabLayout whose fading-edge strength on each side can come from a pluggable provider, falling
 * back to TabLayout's own value when there is no provider or it returns null for that side. The
 * padding offsets cancel the padding inset, so the fade is drawn at the view's outer edges rather
 * than inside the padding. Drawing is switched on in init so the fade is actually painted.
 */
package com.selrono.oneapp.elements

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import com.selrono.oneapp.R

class FadingEdgeTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.fadingEdgeTabLayoutStyle
) : TabLayout(context, attrs, defStyleAttr) {

    /**
     * Every default returns null, so an implementer overrides only the sides it wants to control
     * and the rest keep the TabLayout behaviour.
     */
    interface FadingEdgeStrengthProvider {
        fun getTopFadingEdgeStrength(view: FadingEdgeTabLayout): Float? = null
        fun getBottomFadingEdgeStrength(view: FadingEdgeTabLayout): Float? = null
        fun getLeftFadingEdgeStrength(view: FadingEdgeTabLayout): Float? = null
        fun getRightFadingEdgeStrength(view: FadingEdgeTabLayout): Float? = null
    }

    var strengthProvider: FadingEdgeStrengthProvider? = null

    init {
        // Layouts can skip their own drawing pass, which is where the fading edges are painted, so
        // this flag has to be cleared.
        setWillNotDraw(false)
    }

    override fun getTopPaddingOffset() = -paddingTop
    override fun getBottomPaddingOffset() = paddingBottom
    override fun getLeftPaddingOffset() = -paddingLeft
    override fun getRightPaddingOffset() = paddingRight
    override fun isPaddingOffsetRequired() = true

    override fun getTopFadingEdgeStrength() = strengthProvider?.getTopFadingEdgeStrength(this) ?: super.getTopFadingEdgeStrength()
    override fun getBottomFadingEdgeStrength() = strengthProvider?.getBottomFadingEdgeStrength(this) ?: super.getBottomFadingEdgeStrength()
    override fun getLeftFadingEdgeStrength() = strengthProvider?.getLeftFadingEdgeStrength(this) ?: super.getLeftFadingEdgeStrength()
    override fun getRightFadingEdgeStrength() = strengthProvider?.getRightFadingEdgeStrength(this) ?: super.getRightFadingEdgeStrength()
}
