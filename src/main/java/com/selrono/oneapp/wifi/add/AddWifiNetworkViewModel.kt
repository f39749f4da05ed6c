/*
 * Holds the add-Wi-Fi form state, starting from a default AddWifiNetworkViewState. Each update
 * copies the state with one field replaced.
 */
package com.selrono.oneapp.wifi.add

import com.selrono.oneapp.BaseViewModel
import javax.inject.Inject

class AddWifiNetworkViewModel(initialState: AddWifiNetworkViewState) : BaseViewModel<AddWifiNetworkViewState, Unit>(initialState) {
    class Factory @Inject constructor() {
        fun create(): AddWifiNetworkViewModel = AddWifiNetworkViewModel(AddWifiNetworkViewState())
    }

    /**
     * Neither update sets passwordValid or allowedToProceed. The fragment reads those from the
     * resulting state.
     */
    fun updatePassword(password: String) = updateState { copy(password = password) }
    fun updateNetworkName(networkName: String) = updateState { copy(ssid = networkName) }
}
