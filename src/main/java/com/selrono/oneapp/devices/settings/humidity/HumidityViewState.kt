/*
 * Holds the humidity settings screen state: a saving flag, the loaded settings, and the user's
 * edited dry mode and setpoint, which isModified compares with the loaded ones.
 */
package com.selrono.oneapp.devices.settings.humidity

import android.os.Bundle
import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.devices.model.HumiditySettings
import com.selrono.oneapp.value

data class HumidityViewState(
        val saving: Boolean = false,
        val initialSettings: Async<HumiditySettings, Throwable> = Loading,
        val dryMode: Boolean? = null,
        val humiditySetpoint: Int? = null
) : BaseViewState {
    /**
     * False until initialSettings has a value; for example, a loaded percentage of 40 against a
     * setpoint of 45 gives true.
     */
    val isModified: Boolean = initialSettings.value?.run {
        this.dryMode != this@HumidityViewState.dryMode || this.percentage != this@HumidityViewState.humiditySetpoint
    } ?: false
}
