/*
 * View state recording whether a diagnostic capture is running, false by default.
 */
package com.selrono.oneapp.system

import com.selrono.oneapp.BaseViewState

data class SystemInformationViewState(
    val capturing: Boolean = false
): BaseViewState
