/*
 * Picker over Temperature values that keeps one range per unit, Celsius and Fahrenheit, built from
 * XML attributes with defaults of 4 to 37 and 40 to 99. The base class starts with Celsius
 * defaults, and init then applies the range matching the current value's unit. When a value in the
 * other unit is assigned, onBeforeValueChanged swaps the range before the base setter clamps it.
 * Taps and holds step by one degree in the value's own unit.
 */
package com.selrono.oneapp.elements.arrowpicker

import android.content.Context
import android.util.AttributeSet
import com.selrono.oneapp.R
import com.selrono.oneapp.devices.format
import com.selrono.oneapp.domain.devices.model.Temperature
import com.selrono.oneapp.extensions.setEmsWidth

private const val DEFAULT_CELSIUS_VALUE = 20
private const val DEFAULT_MAX_CELSIUS_VALUE = 37
private const val DEFAULT_MIN_CELSIUS_VALUE = 4
private const val DEFAULT_MAX_FAHRENHEIT_VALUE = 99
private const val DEFAULT_MIN_FAHRENHEIT_VALUE = 40

class TemperaturePicker @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : BaseArrowPicker<Temperature>(context, attrs,
    // We want to clean this in a general way, so we default to Celsius values. This gets immediately cleaned up below.
    Temperature.Celsius(DEFAULT_CELSIUS_VALUE), Temperature.Celsius(DEFAULT_MIN_CELSIUS_VALUE), Temperature.Celsius(DEFAULT_MAX_CELSIUS_VALUE)
) {
    /**
     * Assigned in init; onBeforeValueChanged reads them, so a unit switch before init ends throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var celsiusRange: ClosedRange<Temperature>
    private lateinit var fahrenheitRange: ClosedRange<Temperature>

    init {
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.TemperaturePicker, 0, 0)

        val minCelsius = ta.getInteger(R.styleable.TemperaturePicker_min_celsius, DEFAULT_MIN_CELSIUS_VALUE)
        val maxCelsius = ta.getInteger(R.styleable.TemperaturePicker_max_celsius, DEFAULT_MAX_CELSIUS_VALUE)
        val minFahrenheit = ta.getInteger(R.styleable.TemperaturePicker_min_fahrenheit, DEFAULT_MIN_FAHRENHEIT_VALUE)
        val maxFahrenheit = ta.getInteger(R.styleable.TemperaturePicker_max_fahrenheit, DEFAULT_MAX_FAHRENHEIT_VALUE)

        celsiusRange = Temperature.Celsius(minCelsius)..Temperature.Celsius(maxCelsius)
        fahrenheitRange = Temperature.Fahrenheit(minFahrenheit)..Temperature.Fahrenheit(maxFahrenheit)

        // Clean up the temperature range based on the initial value.
        updateRange(if (value is Temperature.Celsius) celsiusRange else fahrenheitRange)

        ta.recycle()

        // Fixed at two ems whatever the attribute ranges are.
        binding.value.setEmsWidth(2)
    }

    override fun formatValue(value: Temperature): String = value.format("")

    /**
     * Runs before the base setter clamps, so the new value is clamped against its own unit's
     * range: from 20 Celsius, assigning 100 Fahrenheit switches to 40..99 and stores 99.
     * updateRange also re-clamps the old value and may notify the listener.
     */
    override fun onBeforeValueChanged(currentValue: Temperature, newValue: Temperature) {
        // If we're about to switch units, clean up the range.
        if (currentValue is Temperature.Celsius && newValue is Temperature.Fahrenheit) {
            updateRange(fahrenheitRange)
        } else if (currentValue is Temperature.Fahrenheit && newValue is Temperature.Celsius) {
            updateRange(celsiusRange)
        }
    }

    /**
     * The base setter clamps the sum, so stepping stops at the active range's bound.
     */
    override fun incrementValue(value: Temperature): Temperature = value.plus(1f)

    override fun decrementValue(value: Temperature): Temperature = value.minus(1f)
}
