/*
 * Holds the password screen's state. updatePassword replaces the state with a copy carrying the
 * new text, and that copy recomputes the validity flag. The injected Factory starts each model
 * from the default empty state.
 */
package com.selrono.oneapp.wifi.select

import com.selrono.oneapp.BaseViewModel

import javax.inject.Inject

class WifiNetworkPasswordViewModel(initialState: WifiNetworkPasswordViewState) :
    BaseViewModel<WifiNetworkPasswordViewState, Unit>(initialState) {
    fun updatePassword(password: String) {
        updateState { it.copy(password = password) }
    }

    class Factory @Inject constructor() {
        fun create(): WifiNetworkPasswordViewModel {
            return WifiNetworkPasswordViewModel(WifiNetworkPasswordViewState())
        }
    }
}
