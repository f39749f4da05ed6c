/*
 * Launch screen state; loading starts true and LaunchViewModel clears it after sending its startup
 * message.
 */
package com.selrono.oneapp.launch

import com.selrono.oneapp.BaseViewState

data class LaunchViewState(
    val loading: Boolean = true
) : BaseViewState
