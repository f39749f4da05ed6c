/*
 * Screen state, where loading is true while a voice-device check runs.
 */
package com.selrono.oneapp.commissioning.complete

import com.selrono.oneapp.BaseViewState

data class CommissioningCompleteViewState(
    val loading: Boolean = false
) : BaseViewState
