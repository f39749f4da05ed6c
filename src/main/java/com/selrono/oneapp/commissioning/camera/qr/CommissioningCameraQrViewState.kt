/*
 * Holds the QR bitmap and the code it encodes, each starting as Loading until the ViewModel
 * resolves it.
 */
package com.selrono.oneapp.commissioning.camera.qr

import android.graphics.Bitmap
import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Loading

data class CommissioningCameraQrViewState(
    val qrCode: Async<Bitmap, Throwable> = Loading,
    val activationCode: Async<String, Throwable> = Loading
) : BaseViewState
