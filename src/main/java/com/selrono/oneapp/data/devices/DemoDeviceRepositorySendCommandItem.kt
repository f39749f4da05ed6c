/*
 * Simulates sending a command to one device. An unsupported command fails at once, while a
 * supported one waits a random latency and is then applied through the repository.
 */
package com.selrono.oneapp.data.devices

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.domain.CommandNotSupported
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Device
import kotlin.random.Random
import kotlinx.coroutines.delay

internal class DemoDeviceRepositorySendCommandItem(
    private val device: Device,
    private val command: Command,
    private val repository: DemoDeviceRepository
) {
    suspend operator fun invoke(): Result<Unit, CommandNotSupported> =
        if (device.supportsAll(command)) {
            // The upper bound of nextLong is exclusive, so the simulated latency is 150 to 499 ms.
            val response = Random.nextLong(150L, 500L)
            delay(response)
            repository.sendCommandInternal(command, device)

            Ok(Unit)
        } else {
            // On this branch nothing is delayed and the repository is never called.
            Err(CommandNotSupported())
        }
}
