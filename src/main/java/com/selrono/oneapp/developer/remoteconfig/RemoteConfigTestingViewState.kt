/*
 * Data class holding one message string as the remote-config testing screen's view state.
 */
package com.selrono.oneapp.developer.remoteconfig

import com.selrono.oneapp.BaseViewState

data class RemoteConfigTestingViewState(val message: String) : BaseViewState
