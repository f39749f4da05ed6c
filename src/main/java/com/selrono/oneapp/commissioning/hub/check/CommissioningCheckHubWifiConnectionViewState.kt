/*
 * Holds the status of the hub Wi-Fi check, which the view model replaces through copy.
 */
package com.selrono.oneapp.commissioning.hub.check

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.OneAppError

/**
 * Success carries no data, only Unit.
 */
data class CommissioningCheckHubWifiConnectionViewState(
    val status: Async<Unit, OneAppError> = Uninitialized
) : BaseViewState
