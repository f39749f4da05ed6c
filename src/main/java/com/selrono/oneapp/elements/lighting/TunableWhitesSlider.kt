package com.selrono.oneapp.elements.lighting

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

import com.selrono.oneapp.databinding.ViewTunableWhitesSliderBinding

import kotlin.math.roundToInt

/**
 * Represents the thumb of a tunable whites light.
 */
class TunableWhitesSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * A callback you can set on this [TunableWhitesSlider] that is called for clamp calculations. If you don't
     * set this, then the thumb will always be clamped to the top.
     */
    var clampCallback: ((View, Int, Int) -> Int)? = null

    /**
     * Represents a callback you can set on this [TunableWhitesSlider] that is called when interactivity begins and ends.
     */
    var interactingCallback: ((Boolean) -> Unit)? = null

    private val thumbDragCallback = object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Only the thumb can be dragged; touches elsewhere start no drag.
            return child == binding.tunableWhitesThumb
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // With no callback set, every drag snaps the thumb to top 0.
            return clampCallback?.invoke(child, top, dy) ?: 0
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // Keeps the thumb's horizontal position fixed, so drags are vertical only.
            return child.left
        }
    }

    private var binding = ViewTunableWhitesSliderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Built on first use, when the first touch arrives.
     */
    private val dragHelper by lazy { ViewDragHelper.create(this, 1.0f, thumbDragCallback) }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (dragHelper.shouldInterceptTouchEvent(ev)) {
            return true
        }

        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Determine if the down event is touching the thumb or not. If so, disallow interception so
                // we don't handle swipe events on the thumb.
                val child = dragHelper.findTopChildUnder(ev.x.toInt(), ev.y.toInt())

                if (child == binding.tunableWhitesThumb) {
                    // Keeps the parent ScrollView from taking the thumb drag over as a scroll.
                    parent.requestDisallowInterceptTouchEvent(true)

                    interactingCallback?.invoke(true)
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Sent on every up or cancel, even if the down missed the thumb; the picker
                // ignores false-to-false.
                interactingCallback?.invoke(false)
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        dragHelper.processTouchEvent(ev)

        // Returning true for ACTION_DOWN is what makes the later move and up events arrive here.
        return true
    }

    override fun computeScroll() {
        super.computeScroll()

        // Keeps redrawing while the drag helper is still settling the thumb.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    /**
     * Sets the position of the thumb based on the percentage passed in.
     */
    fun setPosition(percentage: Int, containerHeight: Int) {
        val newRect = getThumbRect(percentage, containerHeight)
        binding.tunableWhitesThumb.top = newRect.top
        binding.tunableWhitesThumb.bottom = newRect.bottom
    }

    /**
     * Gets the height of the thumb.
     */
    val thumbHeight: Int
        get() = binding.tunableWhitesThumb.measuredHeight

    /**
     * Gets a [Rect] representing the bounds of the thumb, based on the percentage passed in.
     */
    fun getThumbRect(percentage: Int, containerHeight: Int): Rect {
        val thumbHeight = binding.tunableWhitesThumb.measuredHeight
        val thumbWidth = binding.tunableWhitesThumb.measuredWidth

        // With container 1100, thumb 100 and 50 percent, top is 500.
        val top = ((containerHeight - thumbHeight) * (percentage / 100.0f)).roundToInt()

        return Rect(
            left,
            top,
            thumbWidth,
            top + thumbHeight
        )
    }
}
