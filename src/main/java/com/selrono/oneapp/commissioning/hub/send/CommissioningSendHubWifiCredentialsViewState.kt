/*
 * Holds the single sending flag the view model sets during the credentials request.
 */
package com.selrono.oneapp.commissioning.hub.send

import com.selrono.oneapp.BaseViewState

data class CommissioningSendHubWifiCredentialsViewState(
    val sending: Boolean = false
) : BaseViewState
