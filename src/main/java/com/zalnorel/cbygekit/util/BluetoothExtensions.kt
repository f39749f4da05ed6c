/*
 * Extension helpers for BLE work. They look up required GATT services and characteristics,
 * throwing when either is absent, and turn callback-based Nordic BLE requests into suspending
 * calls. They also map ConnectionPriority to the platform's connection priority constants. Each
 * await helper registers done/fail/invalid callbacks that resume the coroutine exactly once per
 * outcome.
 */
package com.zalnorel.cbygekit.util

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService

import com.zalnorel.cbygekit.services.devices.controller.ConnectionPriority
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

import java.io.IOException
import java.util.UUID

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import no.nordicsemi.android.ble.ReadRequest
import no.nordicsemi.android.ble.Request

/**
 * Throws IllegalStateException through error() when the GATT has no service with this UUID.
 */
internal fun BluetoothGatt.requireService(uuid: UUID): BluetoothGattService =
    getService(uuid) ?: error("Service $uuid is not available")

internal fun BluetoothGattService.requireCharacteristic(uuid: UUID): BluetoothGattCharacteristic =
    getCharacteristic(uuid) ?: error("Characteristic $uuid is not available")

/**
 * Resumes normally on done. On fail, it throws whatever exceptionFactory builds from the failure
 * status. On invalid, it throws an IOException.
 */
internal suspend inline fun Request.awaitCompletionOrThrow(
    enqueue: Boolean = true, crossinline exceptionFactory: (status: Int) -> Exception
) = suspendCancellableCoroutine<Unit> { cont ->
    val request = done {
        cont.resume(Unit)
    }.fail { _, status -> cont.resumeWithException(exceptionFactory(status)) }
        .invalid { cont.resumeWithException(IOException("Failed to send request. Error=invalid")) }
    // With enqueue = false the caller must enqueue the request itself; otherwise no callback fires
    // and the coroutine stays suspended until cancelled.
    if (enqueue) request.enqueue()
}

/**
 * Same flow as awaitCompletionOrThrow, but failures come back as Err(IOException) instead of being
 * thrown, so the caller must inspect the Result.
 */
internal suspend fun Request.awaitCompletion(enqueue: Boolean = true) =
    suspendCancellableCoroutine<Result<Unit, IOException>> { cont ->
        val request = done {
            cont.resume(Ok(Unit))
        }.fail { _, status ->
                cont.resume(
                    Err(
                        IOException(
                            "Failed to send request. Error=$status"
                        )
                    )
                )
            }.invalid {
                cont.resume(
                    Err(
                        IOException(
                            "Failed to send request. Error=invalid"
                        )
                    )
                )
            }
        if (enqueue) request.enqueue()
    }

/**
 * Always enqueues the read. A callback whose data value is null yields Err, just as fail and
 * invalid do, so Ok always carries a non-null byte array.
 */
internal suspend fun ReadRequest.awaitResult() =
    suspendCancellableCoroutine<Result<ByteArray, IOException>> { cont ->
        with { _, data ->
                data.value?.let { cont.resume(Ok(it)) } ?: cont.resume(
                    Err(
                        IOException("Could not read characteristic. Error=null")
                    )
                )
            }.fail { _, status ->
                cont.resume(
                    Err(
                        IOException(
                            "Can't read characteristic. Error=$status"
                        )
                    )
                )
            }.invalid {
                cont.resume(
                    Err(
                        IOException(
                            "Can't read characteristic. Error=invalid"
                        )
                    )
                )
            }.enqueue()
    }

/**
 * Exhaustive when over the three ConnectionPriority values; adding a value makes this fail to
 * compile until it is mapped.
 */
val ConnectionPriority.requestValue: Int
    get() = when (this) {
        ConnectionPriority.LOW_POWER -> BluetoothGatt.CONNECTION_PRIORITY_LOW_POWER
        ConnectionPriority.BALANCED -> BluetoothGatt.CONNECTION_PRIORITY_BALANCED
        ConnectionPriority.HIGH -> BluetoothGatt.CONNECTION_PRIORITY_HIGH
    }
