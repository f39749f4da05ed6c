package com.zalnorel.cbygekit.services.devices.telink

import android.bluetooth.BluetoothDevice
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import no.nordicsemi.android.ble.callback.FailCallback
import no.nordicsemi.android.ble.callback.RssiCallback

/**
 * Reads the link RSSI once, returning the signal strength reported by the stack, or failing
 * with an [IOException] carrying the request status.
 */
internal suspend fun TelinkDeviceBleManager.awaitRssi(): Int = suspendCoroutine { continuation ->
    readRssi()
        .with(RssiCallback { _: BluetoothDevice, rssi: Int ->
            continuation.resume(rssi)
        })
        .fail(FailCallback { _: BluetoothDevice, status: Int ->
            continuation.resumeWithException(IOException("Can't read RSSI. Status = $status"))
        })
        .enqueue()
}
