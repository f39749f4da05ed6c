package com.selrono.oneapp.elements.lighting

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.selrono.oneapp.control.lighting.ColorTemperatures
import com.selrono.oneapp.databinding.ViewTunableWhitesPickerBinding
import com.selrono.oneapp.elements.OnInteractionListener

import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.properties.Delegates

/**
 * Represents a view that interacts with tunable white lights by changing the CCT.
 */
class TunableWhitesPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    /**
     * Represents a listener for the changing of the CCT.
     */
    interface OnChangedListener {

        /**
         * Called when the CCT is changed.
         * @param view The component that the CCT is being changed on.
         * @param cct The new CCT value.
         * @param fromUser True if the change was initiated by the user.
         */
        fun onCCTChanged(view: TunableWhitesPicker, cct: Int, fromUser: Boolean)
    }

    /**
     * A callback set on the [TunableWhitesPicker] that is called on changes to the CCT.
     */
    var cctChangedListener: OnChangedListener? = null

    /**
     * A callback you can set on the [TunableWhitesPicker] that is called on interaction events.
     */
    var interactionListener: OnInteractionListener? = null

    /**
     * The thumb's pixel position depends on this height, so every re-measure that changes it moves
     * the thumb to match currentCCT.
     */
    private var maxViewHeight: Int by Delegates.observable(0) { _, _, newValue ->
        updateThumbPosition()
    }

    // The height of this view.
    private var viewHeight = 0

    // The current Y position of this view.
    private var currentScrollY = 0

    private val binding = ViewTunableWhitesPickerBinding.inflate(LayoutInflater.from(context), this)

    // The colors in the white level gradient.
    private val gradientColors =
        intArrayOf(
            ColorTemperatures.BLUE_COLOR,
            Color.WHITE,
            ColorTemperatures.YELLOW_COLOR,
            ColorTemperatures.ORANGE_COLOR
        )

    // The gradient positions.
    private val gradientPositions = floatArrayOf(
        0.0f,
        0.4f,
        0.6f,
        1.0f
    )

    // Represents the gradient background.
    private val gradientBackground = PaintDrawable().apply {
        shape = RectShape()
        shaderFactory = object : ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): Shader {
                // At 90 degrees cos is about 0 and sin is 1, so the gradient runs straight down
                // over the full height: blue at the top, orange at the bottom.
                val radians =
                    Math.toRadians(90.0)

                return LinearGradient(
                    0f,
                    0f,
                    (cos(radians) * height).toFloat(),
                    (sin(radians) * height).toFloat(),
                    gradientColors,
                    gradientPositions,
                    Shader.TileMode.REPEAT
                )
            }
        }
    }

    /**
     * A 0..100 value where 100 puts the thumb at the top and 0 at the bottom.
     */
    private var currentCCT = 100

    /**
     * Only false-to-true and true-to-false changes notify the listener, so repeated sets of the
     * same value are ignored.
     */
    var isInteracting: Boolean by Delegates.observable(false) { _, old, new ->
        if (!old && new) {
            interactionListener?.onInteractionStart()
        } else if (old && !new) {
            interactionListener?.onInteractionEnd()
        }
    }

    private val animator = ValueAnimator().apply {
        duration = 150
        interpolator = FastOutSlowInInterpolator()

        addUpdateListener {
            currentCCT = it.animatedValue as Int
            updateThumbPosition()
        }
    }

    /**
     * Taps move the thumb to the tapped spot; drags are handled by the slider's drag helper.
     */
    private val tapDetector: GestureDetector = GestureDetector(context, GestureTap())

    init {
        isVerticalScrollBarEnabled = false

        overScrollMode = View.OVER_SCROLL_NEVER

        isFillViewport = true

        // The clamp and tap math below read this cached offset.
        setOnScrollChangeListener { _, _, scrollY, _, _ ->
            currentScrollY = scrollY
        }

        // Set the cool/warm gradient.
        binding.whiteLevels.background = gradientBackground

        // Initialize the clamp callback.
        // It has some additional logic that lets you interact beyond the visible bounds of this control.

        // Here, top and dy are relative coordinates in this view coordinate space.
        binding.tunableWhitesSlider.clampCallback = { child, top, dy ->
            val newTop = when {
                // The thumb is dragged upward past the visible top. Clamp it at 0 and scroll so
                // the thumb's top stays in view.
                top < currentScrollY && dy < 0 -> {
                    // Scroll up.
                    val desiredTop = max(0, top)

                    if (desiredTop < currentScrollY) {
                        scrollTo(0, desiredTop)
                    }

                    desiredTop
                }
                // The thumb is dragged downward past the visible bottom. Scroll by the overflow,
                // e.g. scrollY 200, viewHeight 500, thumb bottom 760 scrolls to 460.
                top + child.measuredHeight > (currentScrollY + viewHeight) && dy > 0 -> {
                    // Scroll down.
                    val desiredTop = min(top, maxViewHeight - child.measuredHeight)
                    val desiredBottom = desiredTop + child.height
                    val scrollBottom = currentScrollY + viewHeight

                    if (desiredBottom > scrollBottom) {
                        scrollTo(0, currentScrollY + (desiredBottom - scrollBottom))
                    }

                    desiredTop
                }
                else -> {
                    // The thumb moves within the visible area, so only clamp it to the content
                    // bounds.
                    top.coerceIn(0, maxViewHeight - child.measuredHeight)
                }
            }

            currentCCT = getCCTFromThumbPosition(newTop)

            dispatchCCTChanged(getCCTFromThumbPosition(newTop), true)

            newTop
        }

        binding.tunableWhitesSlider.interactingCallback = { interacting -> isInteracting = interacting }

        setOnTouchListener { view, event ->
            tapDetector.onTouchEvent(event)

            view.performClick()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The height this view is given, i.e. the visible window, not the scrollable content.
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)

        // ScrollView allows one child, and its height is the full track the thumb travels.
        maxViewHeight = getChildAt(0).measuredHeight
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Feeding the detector here lets it see taps that children would otherwise consume.
        tapDetector.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Sets the current percent for this tunable white control.
     * @param cct The percent for this tunable white control.
     * @param animated True if you want to animate CCT changes (ie. for app responses to changes from other controls).
     * False if you want to move instantly.
     */
    fun setCCT(cct: Int, animated: Boolean = true) {
        // Converts a CCT value to a percent from the top, e.g. 30 becomes 70.
        val newPercent = 100 - cct

        val containerRect = Rect()
        getDrawingRect(containerRect)

        val thumbRect = binding.tunableWhitesSlider.getThumbRect(newPercent, maxViewHeight)
        val visibleThumb = containerRect.contains(thumbRect)

        if (animated) {
            // Cancel first so a new target starts from the currently shown value.
            animator.cancel()
            animator.setIntValues(currentCCT, cct)
            animator.start()

            if (!visibleThumb) {
                // Scroll offset is the same percent of the scroll range (content minus visible
                // height), which keeps the thumb in view, e.g. 70 of 600 - 200 gives 280.
                smoothScrollTo(0, ((maxViewHeight - viewHeight) * (newPercent / 100.0)).toInt())
            }
        } else {
            currentCCT = cct
            updateThumbPosition()

            if (!visibleThumb) {
                scrollTo(0, ((maxViewHeight - viewHeight) * (newPercent / 100.0)).toInt())
            }
        }

        // Listeners get the target value at once, even while the animation is still moving the
        // thumb.
        dispatchCCTChanged(cct, false)
    }

    // Dispatches CCT changes to the listener set on this object.
    private fun dispatchCCTChanged(percent: Int, fromUser: Boolean) {
        cctChangedListener?.onCCTChanged(this, percent, fromUser)
    }

    // Updates the position of the thumb.
    private fun updateThumbPosition() {
        binding.tunableWhitesSlider.setPosition(100 - currentCCT, maxViewHeight)
    }

    /**
     * With maxViewHeight 1100 and thumbHeight 100, top 0 gives 100, top 500 gives 50 and top 1000
     * gives 0.
     */
    private fun getCCTFromThumbPosition(top: Int) = 100 - ((top.toFloat() / (maxViewHeight - binding.tunableWhitesSlider.thumbHeight) * 100).toInt())

    private inner class GestureTap : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            interactionListener?.onInteractionStart()
            // Converts the tap to content coordinates and centers the thumb on it, e.g. y 150,
            // scroll 300, thumb 100 gives top 400.
            val top = (event.y + currentScrollY - binding.tunableWhitesSlider.thumbHeight / 2).toInt()
                    .coerceIn(0, maxViewHeight - binding.tunableWhitesSlider.thumbHeight)

            val cct = getCCTFromThumbPosition(top)
            animator.cancel()
            currentCCT = cct
            updateThumbPosition()
            dispatchCCTChanged(cct, true)
            interactionListener?.onInteractionEnd()
            return true
        }
    }
}
