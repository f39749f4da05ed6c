/*
 * Checks the hub's Wi-Fi connection as soon as the view model is built and reports the outcome
 * through its view state. The check runs in viewModelScope: the status moves to Loading, then to
 * Complete, which carries either the use case's error or Unit on success.
 */
package com.selrono.oneapp.commissioning.hub.check

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.Loading
import com.selrono.oneapp.domain.wifi.HubCheckWifiConnectionUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class CommissioningCheckHubWifiConnectionViewModel(
    initialState: CommissioningCheckHubWifiConnectionViewState,
    private val hubCheckWifiConnectionUseCase: HubCheckWifiConnectionUseCase
) : BaseViewModel<CommissioningCheckHubWifiConnectionViewState, Unit> (initialState) {

    init {
        checkConnection()
    }

    /**
     * Only init calls this, so each instance runs the check once; nothing in this class runs it
     * again.
     */
    private fun checkConnection() = viewModelScope.launch {
        setState { copy(status = Loading) }
        when (val result = hubCheckWifiConnectionUseCase()) {
            is Err -> {
                Timber.d(result.error, "Failed to connect to wifi")
                setState { copy(status = Complete.withError(result.error)) }
            }
            is Ok -> setState { copy(status = Complete.withSuccess(Unit)) }
        }
    }

    /**
     * Builds the view model with default state, so the status is Uninitialized until init sets it
     * to Loading.
     */
    class Factory @Inject constructor(
        private val hubCheckWifiConnectionUseCase: HubCheckWifiConnectionUseCase
    ) {
        fun create() = CommissioningCheckHubWifiConnectionViewModel(
            CommissioningCheckHubWifiConnectionViewState(),
            hubCheckWifiConnectionUseCase)
    }
}
