/*
 * RecyclerView whose fading edges cover its padding and whose strength on each edge can come from
 * an optional provider. The padding offsets move the fade out to the view's bounds, and each
 * strength getter asks the provider first and falls back to the platform value.
 */
package com.selrono.oneapp.elements

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.selrono.oneapp.R

class FadingEdgeRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.fadingEdgeRecyclerViewStyle
) : RecyclerView(context, attrs, defStyleAttr) {

    var strengthProvider: FadingEdgeStrengthProvider? = null

    init {
        // Let the view draw itself so that the fading edges are rendered.
        setWillNotDraw(false)
    }

    /**
     * With isPaddingOffsetRequired true, negative top and left and positive bottom and right
     * offsets cancel the padding, so edges fade at the outer bounds instead of inside the padding.
     */
    override fun getTopPaddingOffset() = -paddingTop

    override fun getBottomPaddingOffset() = paddingBottom

    override fun getLeftPaddingOffset() = -paddingLeft

    override fun getRightPaddingOffset() = paddingRight

    override fun isPaddingOffsetRequired() = true

    /**
     * A missing provider, or one returning null, keeps the default strength.
     */
    override fun getTopFadingEdgeStrength() =
            strengthProvider?.getTopFadingEdgeStrength(this) ?: super.getTopFadingEdgeStrength()

    override fun getBottomFadingEdgeStrength() =
            strengthProvider?.getBottomFadingEdgeStrength(this) ?: super.getBottomFadingEdgeStrength()

    override fun getLeftFadingEdgeStrength() =
            strengthProvider?.getLeftFadingEdgeStrength(this) ?: super.getLeftFadingEdgeStrength()

    override fun getRightFadingEdgeStrength() =
            strengthProvider?.getRightFadingEdgeStrength(this) ?: super.getRightFadingEdgeStrength()

    /**
     * Every method defaults to null, so an implementation overrides only the edges it controls.
     */
    interface FadingEdgeStrengthProvider {
        fun getTopFadingEdgeStrength(view: FadingEdgeRecyclerView): Float? = null
        fun getBottomFadingEdgeStrength(view: FadingEdgeRecyclerView): Float? = null
        fun getLeftFadingEdgeStrength(view: FadingEdgeRecyclerView): Float? = null
        fun getRightFadingEdgeStrength(view: FadingEdgeRecyclerView): Float? = null
    }
}
