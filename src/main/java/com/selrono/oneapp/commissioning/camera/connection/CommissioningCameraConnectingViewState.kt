/*
 * Holds the connecting screen's status, which starts as Loading until a status arrives.
 */
package com.selrono.oneapp.commissioning.camera.connection

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading

data class CommissioningCameraConnectingViewState(
        val status: Async<Unit, Throwable> = Loading,
): BaseViewState
