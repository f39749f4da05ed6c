/*
 * Makes one attempt to write command bytes to the Telink command characteristic. It maps the
 * delegate's write type onto the GATT write type. It then hands the write, followed by a 320 ms
 * sleep, to the manager's command block as one atomic queue. Finally it suspends on the write
 * request itself, using writeCommandFailure to build the error for a failed status.
 */
package com.zalnorel.cbygekit.services.devices.telink

import android.bluetooth.BluetoothGattCharacteristic
import com.zalnorel.cbygekit.services.devices.command.DeviceCommand
import com.zalnorel.cbygekit.services.devices.exception.UnrecoverableDeviceCommandException
import com.zalnorel.cbygekit.util.awaitCompletionOrThrow

internal suspend fun TelinkDeviceBleManager.writeCommandAttempt(
    attempt: Int,
    delegate: TelinkDeviceBleManager.CommandDelegate,
    commandBytes: ByteArray
) {
    // A missing characteristic is raised as unrecoverable, so retryUnlessUnrecoverable stops
    // instead of repeating attempts.
    val telinkCommand = telinkCommandCharacteristic
        ?: throw UnrecoverableDeviceCommandException("Device is not ready on attempt $attempt")

    telinkCommand.writeType = when (delegate.writeType) {
        DeviceCommand.WriteType.DEFAULT -> BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT

        DeviceCommand.WriteType.NO_ACKNOWLEDGEMENT -> BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
    }
    val writeRequest = writeCharacteristic(telinkCommand, commandBytes)

    // Throttle commands: each write is followed by a sleep in the same atomic queue.
    val atomicRequest = beginAtomicRequestQueue().add(writeRequest).add(sleep(320))

    enqueueCommandBlock(delegate) {
        awaitAtomicRequest(atomicRequest)
    }

    writeRequest.awaitCompletionOrThrow(
            false
    ) { status -> writeCommandFailure(attempt, status) }
}
