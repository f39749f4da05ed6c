/*
 * Ends a waiting coroutine from the result callback of a data point write: code 0 resumes it, and
 * any other code fails it with DeviceDataPointWriteException.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.services.devices.exception.DeviceDataPointWriteException

import io.xlink.wifi.sdk.XDevice
import io.xlink.wifi.sdk.listener.SetDataPointListener

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class DataPointWriteListener(
    private val manager: XlinkDeviceManager,
    private val cont: CancellableContinuation<Unit>
) : SetDataPointListener() {
    //Result callback of a data point write
    override fun onSetDataPoint(xDevice: XDevice, errorCode: Int, messageId: Int) {
        // Code -100 also starts a connection probe, even if the coroutine has stopped waiting.
        if (errorCode == -100) {
            manager.startConnectionProbe()
        }

        // Skipped after cancellation or an earlier resume, so a repeated callback never resumes
        // twice.
        if (cont.isActive) {
            if (errorCode == 0) cont.resume(Unit)
            else cont.resumeWithException(DeviceDataPointWriteException(errorCode))
        }
    }
}
