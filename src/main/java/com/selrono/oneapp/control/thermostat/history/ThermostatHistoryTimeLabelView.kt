package com.selrono.oneapp.control.thermostat.history

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selrono.oneapp.databinding.ViewThermostatHistoryTimeLabelsBinding
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The hour labels under the expanded bar of a day: every four hours from midnight to midnight,
 * spread over the width the way ThermostatHistoryExpandedBarView places the events.
 */
class ThermostatHistoryTimeLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = ViewThermostatHistoryTimeLabelsBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        val formatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
        with(binding) {
            listOf(hourZero, hourFour, hourEight, hourTwelve, hourSixteen, hourTwenty, hourTwentyFour)
                .forEachIndexed { index, label -> label.text = LocalTime.of(index * 4 % 24, 0).format(formatter) }
        }
    }
}
