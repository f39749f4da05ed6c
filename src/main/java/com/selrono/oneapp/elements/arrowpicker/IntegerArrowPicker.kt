/*
 * Integer picker that moves by one per tap or hold, within bounds read from XML attributes (0 to
 * 99 when absent), starting at 50.
 */
package com.selrono.oneapp.elements.arrowpicker

import android.content.Context
import android.util.AttributeSet
import com.selrono.oneapp.R
import com.selrono.oneapp.extensions.setEmsWidth
import kotlin.math.max

private const val DEFAULT_VALUE = 50
private const val DEFAULT_MIN_VALUE = 0
private const val DEFAULT_MAX_VALUE = 99

class IntegerArrowPicker @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : BaseArrowPicker<Int>(context, attrs, DEFAULT_VALUE, DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE) {

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.IntegerArrowPicker, 0, 0)
        // Each assignment runs updateRange, which re-clamps the current value and notifies any
        // listener if it moved.
        minValue = ta.getInteger(R.styleable.IntegerArrowPicker_min_value, DEFAULT_MIN_VALUE)
        maxValue = ta.getInteger(R.styleable.IntegerArrowPicker_max_value, DEFAULT_MAX_VALUE)
        ta.recycle()

        with (binding.value) {
            // Sizes the text to the longer bound, e.g. 0 and 99 give 2 ems.
            setEmsWidth(max(minValue.toString().length, maxValue.toString().length))
        }
    }

    /**
     * At maxValue the base setter clamps the result back, so the value stays the same and no
     * listener fires.
     */
    override fun incrementValue(value: Int): Int = value + 1

    override fun decrementValue(value: Int): Int = value - 1

    override fun formatValue(value: Int): String = value.toString()
}
