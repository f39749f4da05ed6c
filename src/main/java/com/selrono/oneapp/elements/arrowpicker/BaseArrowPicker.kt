package com.selrono.oneapp.elements.arrowpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.ViewArrowPickerBinding

/**
 * A minimal number picker.
 * This class encapsulates all of the touch and listening logic so that subclasses can focus on controlling how their
 * values are incremented, decremented, and formatted.
 */
abstract class BaseArrowPicker<T: Comparable<T>> constructor(
        context: Context,
        attrs: AttributeSet? = null,
        initialValue: T,
        initialMinValue: T,
        initialMaxValue: T
) : ConstraintLayout(context, attrs) {
    /**
     * Lazy so the layout is inflated into this view on first use, which is in init when the icon
     * and touch listeners are set.
     */
    protected val binding: ViewArrowPickerBinding by lazy {
        ViewArrowPickerBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Called only for changes made by the arrows or by a range update; assigning value directly
     * never notifies it.
     */
    private var valueChangeListener: ((T) -> Unit)? = null

    /**
     * The initial value is stored unclamped and not displayed until the first assignment or range
     * update.
     */
    var value: T = initialValue
        set(newValue) {
            // The hook runs before clamping so an override can swap the range that coerceIn reads
            // next.
            onBeforeValueChanged(field, newValue)
            // Clamp the new value to our min and max allowed values.
            val cleanedValue = newValue.coerceIn(range)
            updateDisplayedValue(formatValue(cleanedValue))
            field = cleanedValue
        }

    private var range: ClosedRange<T> = initialMinValue..initialMaxValue
    /**
     * A min above the current max, or a max below the min, gives an empty range, and coerceIn then
     * throws IllegalArgumentException.
     */
    var minValue: T
        get() = range.start
        set(value) {
            updateRange(value..maxValue)
        }

    var maxValue: T
        get() = range.endInclusive
        set(value) {
            updateRange(minValue..value)
        }

    private var iconRes: Int = 0
        set(value) {
            field = value

            binding.icon.setImageResource(value)
            // Resource id 0 means no icon, so the view is removed from layout.
            binding.icon.visibility = if (value != 0) View.VISIBLE else View.GONE
        }

    private val upListener = HoldTouchListener {
        val oldValue = value
        value = incrementValue(value)
        // Skips the callback at a bound, where clamping leaves the value unchanged.
        if (oldValue != value) {
            valueChangeListener?.invoke(value)
        }
    }

    private val downListener = HoldTouchListener {
        val oldValue = value
        value = decrementValue(value)
        if (oldValue != value) {
            valueChangeListener?.invoke(value)
        }
    }

    /**
     * Property initializers run first, so both listeners already exist here.
     */
    init {
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.ArrowPicker, 0, 0)
        iconRes = ta.getResourceId(R.styleable.ArrowPicker_picker_icon, iconRes)
        // The TypedArray must be recycled once read.
        ta.recycle()

        binding.downArrow.setOnTouchListener(downListener)
        binding.upArrow.setOnTouchListener(upListener)
    }

    /**
     * If you need to do anything before the displayed value changes, override this function.
     */
    protected open fun onBeforeValueChanged(currentValue: T, newValue: T) {

    }

    /**
     * Increment the given value. This gets called based on touch interactions.
     */
    abstract fun incrementValue(value: T): T

    /**
     * Decrement the given value. This get called based on touch interactions.
     */
    abstract fun decrementValue(value: T): T

    /**
     * Formats the given value as a string.
     * @return A human-readable string for the given value.
     */
    abstract fun formatValue(value: T): String

    fun setValueChangeListener(listener: (T) -> Unit) {
        valueChangeListener = listener
    }

    private fun updateDisplayedValue(displayedValue: String) {
        binding.value.text = displayedValue
    }

    /**
     * Reassigning through the setter re-clamps and redisplays; the listener fires only if the
     * clamp moved the value, e.g. 50 becomes 40 under 0..40.
     */
    fun updateRange(range: ClosedRange<T>) {
        this.range = range
        val oldValue = value
        value = oldValue.coerceIn(range)

        if (value != oldValue) {
            valueChangeListener?.invoke(value)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        binding.upArrow.isEnabled = enabled
        binding.downArrow.isEnabled = enabled

        // INVISIBLE rather than GONE keeps the arrows' space, so the layout doesn't shift when
        // disabled.
        binding.upArrow.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
        binding.downArrow.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
    }

    private inner class HoldTouchListener(private val action: () -> Unit) : View.OnTouchListener {
        private val interpolator = AccelerateInterpolator()
        /**
         * A touch released before the long-press timeout counts as a tap; a longer hold starts
         * repeating.
         */
        private val holdDelay = ViewConfiguration.getLongPressTimeout().toLong()
        /**
         * Delays in milliseconds: repeats start 300 ms apart and shrink to 75 ms after 2000 ms of
         * holding.
         */
        private val maxSpeed = 75L
        private val minSpeed = 300L
        private val timeToMaxSpeed = 2000L

        var isInteracting = false
            private set

        var downStartMillis = 0L
        private val actionRunnable: Runnable = object : Runnable {
            override fun run() {
                action()
                postDelayed(this, computeActionDelay(downStartMillis))
            }
        }

        fun cancelPendingActions() {
            handler.removeCallbacks(actionRunnable)
        }

        /**
         * Always returns true so this view keeps receiving the gesture through ACTION_UP.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    isInteracting = true
                    downStartMillis = System.currentTimeMillis()
                    handler.postDelayed(actionRunnable, holdDelay)
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    val holdDuration = System.currentTimeMillis() - downStartMillis
                    if (holdDuration < holdDelay) {
                        // Interpret a shorter interaction as a single click.
                        action()
                        isInteracting = false
                    }

                    cancelPendingActions()
                }
                MotionEvent.ACTION_CANCEL -> {
                    isInteracting = false
                    cancelPendingActions()
                }
            }

            return true
        }

        /**
         * Computes the time delay (in milliseconds) to wait before clicking again.
         * As the user holds down, the time delay will decrease with accelerating pace to increase the speed at which
         * values are changed.
         *
         * @param startTime The time at which the user started holding down.
         * @return A delay roughly between [minSpeed] and [maxSpeed].
         */
        fun computeActionDelay(startTime: Long): Long {
            // Compute the fraction of the time to max speed that has elapsed since the user started holding.
            val interpolatedTime = (System.currentTimeMillis() - startTime).toFloat() / timeToMaxSpeed
            // AccelerateInterpolator with its default factor returns t², which exceeds 1 once t
            // does, hence the cap.
            val clampedInterpolatedValue = interpolator.getInterpolation(interpolatedTime).coerceAtMost(1f)
            // E.g. held 1000 ms: t = 0.5, t² = 0.25, delay = 300 - 0.25 × 225 = 243 ms; from 2000
            // ms on it stays 75 ms.
            return (minSpeed - clampedInterpolatedValue * (minSpeed - maxSpeed)).toLong()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops repeats still queued so no action runs after the view leaves the window.
        upListener.cancelPendingActions()
        downListener.cancelPendingActions()
    }
}
