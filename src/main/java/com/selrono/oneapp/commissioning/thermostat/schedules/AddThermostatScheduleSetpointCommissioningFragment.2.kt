package com.selrono.oneapp.commissioning.thermostat.schedules

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import com.selrono.oneapp.databinding.IncludeTemperaturePickersBinding
import com.selrono.oneapp.databinding.IncludeTimePickerContainerBinding
import com.selrono.oneapp.devices.TemperatureUtils
import com.selrono.oneapp.domain.devices.model.TemperatureUnit
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleSetpoint
import com.selrono.oneapp.extensions.format
import java.time.LocalTime

fun IncludeTimePickerContainerBinding.toggleTimePicker(rootView: ViewGroup) {
    // Must run before the visibility change so the show or hide is animated rather than applied at
    // once.
    TransitionManager.beginDelayedTransition(rootView)
    val showTimePicker = !timePicker.isVisible
    timePicker.isVisible = showTimePicker
    // The arrow turns to 180° while the picker is open and back to 0° when it closes, over 300 ms.
    val rotation = if (showTimePicker) 180f else 0f
    startTimeArrow.animate().rotation(rotation).setDuration(300).start()
}

fun IncludeTimePickerContainerBinding.updateStartTime(time: LocalTime) {
    timeValue.text = time.format(timeValue.context)
    // Leave the picker alone mid-scroll so an incoming time doesn't fight the user's drag; the
    // text label still updates.
    if (!timePicker.isScrolling) {
        timePicker.setTime(time)
    }
}

fun IncludeTemperaturePickersBinding.bind(setpoint: ThermostatScheduleSetpoint, temperatureUnit: TemperatureUnit = TemperatureUtils.getDefaultTemperatureUnits()) {
    // AUTO shows both pickers, HEAT or COOL only its own, and any other mode hides both.
    heatPicker.isVisible = setpoint.mode == ThermostatMode.AUTO || setpoint.mode == ThermostatMode.HEAT
    coolPicker.isVisible = setpoint.mode == ThermostatMode.AUTO || setpoint.mode == ThermostatMode.COOL

    when (setpoint) {
        is ThermostatScheduleSetpoint.Heat -> heatPicker.value = setpoint.temperature.withUnits(temperatureUnit)
        is ThermostatScheduleSetpoint.Cool -> coolPicker.value = setpoint.temperature.withUnits(temperatureUnit)
        is ThermostatScheduleSetpoint.Auto -> {
            heatPicker.value = setpoint.heatTemperature.withUnits(temperatureUnit)
            coolPicker.value = setpoint.coolTemperature.withUnits(temperatureUnit)
        }
        else -> throw IllegalArgumentException("Unexpected value: ${setpoint.mode}")
    }
}
