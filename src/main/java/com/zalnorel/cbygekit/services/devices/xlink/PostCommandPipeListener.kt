/*
 * Bridges the SDK's send-pipe callback to a caller suspended on a continuation that is waiting for
 * a message id. Code 0 resumes the caller with messageId. Any other code resumes it with a
 * DeviceCommandException and then reports the raw code to the manager.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.services.devices.exception.DeviceCommandException

import io.xlink.wifi.sdk.XDevice
import io.xlink.wifi.sdk.listener.SendPipeListener

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

/**
 * Corresponds to [XlinkDeviceManager.postCommand].
 */
class PostCommandPipeListener(
    private val manager: XlinkDeviceManager,
    private val continuation: CancellableContinuation<Int>
) : SendPipeListener() {

    override fun onSendLocalPipeData(xDevice: XDevice?, code: Int, messageId: Int) {
        // 0 means the pipe data was sent successfully
        if (code == 0) {
            // A successful send cancels the manager's pending connection probe before the caller
            // is resumed.
            manager.cancelConnectionProbe()
            // Resuming a continuation that has already been resumed throws IllegalStateException;
            // that case is logged as a warning instead of escaping into the SDK callback.
            try {
                continuation.resume(messageId)
            } catch (e: IllegalStateException) {
                XlinkDeviceManager.log.w(e, "Error in onSendLocalPipeData: xDevice=$xDevice, messageId=$messageId")
            }
        } else {
            // The exception carries the readable error text, while the manager receives the raw
            // numeric code.
            continuation.resumeWithException(DeviceCommandException("Can't send command. Xlink code = ${XlinkUtils.getXlinkErrorMessage(code)}"))
            manager.onSendPipeDateError(code)
        }
    }
}
