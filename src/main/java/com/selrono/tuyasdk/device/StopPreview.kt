/*
 * Forwards to stopCameraPreview and returns its Result unchanged.
 */
package com.selrono.tuyasdk.device

import com.github.michaelbull.result.Result
import com.selrono.tuyasdk.TuyaOperationError
import com.selrono.tuyasdk.extensions.OperationDelegateCallbackData

internal suspend fun TuyaDeviceControllerImpl.stopPreview(): Result<OperationDelegateCallbackData, TuyaOperationError> {
    return stopCameraPreview()
}
