package com.selrono.oneapp.control.thermostat.history

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.DeviceId
import java.time.LocalDate

/**
 * The thermostat and the month (from startDate) whose history is shown, and the days fetched for
 * them.
 */
data class ThermostatHistoryViewState(
    val selectedDeviceId: DeviceId,
    val startDate: LocalDate,
    val items: Async<List<ThermostatHistoryListItem>, OneAppError> = Uninitialized
) : BaseViewState
