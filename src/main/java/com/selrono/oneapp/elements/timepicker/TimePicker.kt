/*
 * A compound view of hour, minute and AM/PM NumberPickers whose 12- or 24-hour mode follows the
 * device setting read at construction. Each picker's value is an index into its displayed labels.
 * setTime converts a LocalTime into those indexes, and every value change runs notifyTimeChanged,
 * which converts the current indexes back into a LocalTime for the single listener. Minutes
 * advance by a step read from the TimePicker styleable. Scroll listeners keep one flag per picker,
 * so isScrolling reports whether any of them is mid-scroll.
 */
package com.selrono.oneapp.elements.timepicker

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.core.view.isVisible
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.LayoutTimePickerBinding
import com.selrono.oneapp.extensions.DateTimeUtils
import com.selrono.oneapp.extensions.toHourMinutePeriod
import java.time.LocalTime

class TimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Hour labels. A picker value indexes into one of these arrays, so in 12-hour mode index 0
         * shows "1" and index 11 shows "12".
         */
        private val HOURS_12 = (1..12).map { it.toString() }.toTypedArray()
        private val HOURS_24 = (0..23).map { it.toString() }.toTypedArray()
        private val PERIODS = arrayOf(TimePeriod.AM, TimePeriod.PM)
    }

    private val binding = LayoutTimePickerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Read once, so changing the device setting later does not reconfigure an existing picker.
     */
    private val is24Format: Boolean = DateFormat.is24HourFormat(context)
    private var minuteStepSize = 1
    private var isHoursScrolling = false
    private var isMinutesScrolling = false
    private var isPeriodScrolling = false

    val isScrolling: Boolean
        get() = isHoursScrolling || isMinutesScrolling || isPeriodScrolling

    private var listener: ((LocalTime) -> Unit)? = null

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TimePicker,
            0,
            0
        )
        // First attribute of the TimePicker styleable, defaulting to 1 when it is unset.
        minuteStepSize = typedArray.getInteger(0, 1)
        typedArray.recycle()

        // For example, a step of 15 yields 0, 15, 30 and 45, which become minute indexes 0 to 3.
        val minuteValues = (0..59 step minuteStepSize).toList()

        // Framework state saving is off for all three pickers, so their positions are not restored
        // automatically and setTime has to supply them.
        binding.hoursPicker.isSaveEnabled = false
        binding.hoursPicker.isSaveFromParentEnabled = false
        binding.minutesPicker.isSaveEnabled = false
        binding.minutesPicker.isSaveFromParentEnabled = false
        binding.periodPicker.isSaveEnabled = false
        binding.periodPicker.isSaveFromParentEnabled = false

        binding.hoursPicker.minValue = 0
        binding.hoursPicker.maxValue = (if (is24Format) HOURS_24 else HOURS_12).size - 1
        binding.hoursPicker.displayedValues = if (is24Format) HOURS_24 else HOURS_12
        binding.hoursPicker.setOnValueChangedListener { _, _, _ -> notifyTimeChanged() }

        binding.minutesPicker.minValue = 0
        binding.minutesPicker.maxValue = minuteValues.size - 1
        binding.minutesPicker.displayedValues =
            minuteValues.map { if (it < 10) "0$it" else it.toString() }.toTypedArray()
        binding.minutesPicker.setOnValueChangedListener { _, _, _ -> notifyTimeChanged() }

        // In 24-hour mode the period picker is hidden and gets no listeners, so its scroll flag
        // stays false.
        binding.periodPicker.isVisible = !is24Format
        if (!is24Format) {
            binding.periodPicker.minValue = 0
            binding.periodPicker.maxValue = PERIODS.size - 1
            binding.periodPicker.displayedValues = PERIODS.map { context.getString(it.stringRes) }.toTypedArray()
            binding.periodPicker.setOnValueChangedListener { _, _, _ -> notifyTimeChanged() }
            binding.periodPicker.setOnScrollListener { _, scrollState ->
                isPeriodScrolling = NumberPicker.OnScrollListener.SCROLL_STATE_IDLE != scrollState
            }
        }

        binding.hoursPicker.setOnScrollListener { _, scrollState ->
            isHoursScrolling = NumberPicker.OnScrollListener.SCROLL_STATE_IDLE != scrollState
        }
        binding.minutesPicker.setOnScrollListener { _, scrollState ->
            isMinutesScrolling = NumberPicker.OnScrollListener.SCROLL_STATE_IDLE != scrollState
        }
    }

    fun setListener(
        listener: ((LocalTime) -> Unit)?
    ) {
        this.listener = listener
    }

    fun setTime(
        time: LocalTime
    ) {
        if (is24Format) {
            setHour(time.hour)
        } else {
            val (hour, _, period) = time.toHourMinutePeriod()

            setHour(hour)
            setPeriod(period)
        }

        setMinute(time.minute)
    }

    private fun setHour(
        hour: Int
    ) {
        if (is24Format) {
            binding.hoursPicker.value = hour
        } else {
            // Converts a 1–12 hour to its 0-based index, so hour 12 maps to index 11.
            binding.hoursPicker.value = hour - 1
        }
    }

    private fun setMinute(
        minute: Int
    ) {
        // Integer division rounds down to the step below: with a step of 15, minute 40 selects
        // index 2, which shows 30.
        binding.minutesPicker.value = minute / minuteStepSize
    }

    private fun setPeriod(period: TimePeriod) {
        binding.periodPicker.value = if (period == TimePeriod.AM) 0 else 1
    }

    private fun notifyTimeChanged() {
        // Reverses the index mapping: index 3 with a step of 15 gives minute 45.
        val minute = binding.minutesPicker.value * minuteStepSize

        val time = if (is24Format) {
            val hour = binding.hoursPicker.value
            LocalTime.of(hour, minute)
        } else {
            // Turns the index back into a 1–12 hour. Period index 0 is AM, matching the order of
            // PERIODS.
            val hour = binding.hoursPicker.value + 1
            val period = if (binding.periodPicker.value == 0) TimePeriod.AM else TimePeriod.PM

            DateTimeUtils.toLocalTime(hour, minute, period)
        }

        // With no listener set, the time is computed and then discarded.
        listener?.invoke(time)
    }
}
