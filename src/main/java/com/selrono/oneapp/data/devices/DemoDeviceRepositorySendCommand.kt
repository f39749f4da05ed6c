/*
 * Sends one command to several devices at the same time and folds the per-device outcomes into a
 * single Result.
 */
package com.selrono.oneapp.data.devices

import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.extensions.reduceCompletions
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.extensions.mapCompositeError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class DemoDeviceRepositorySendCommand(
    private val filtered: List<Device>,
    private val command: Command,
    private val repository: DemoDeviceRepository
) {
    /**
     * As an extension on CoroutineScope, this must run inside a scope. async starts one child per
     * device and awaitAll waits for all of them. reduceCompletions and then mapCompositeError
     * combine the list of results.
     */
    suspend operator fun CoroutineScope.invoke(): Result<Unit, OneAppError> =
        filtered
            .map { device ->
                async {
                    // Each device gets its own item and its own random delay, so the total wait
                    // follows the slowest device: delays of 200, 450 and 300 ms finish after about
                    // 450 ms.
                    DemoDeviceRepositorySendCommandItem(device, command, repository).invoke()
                }
            }
            .awaitAll()
            .reduceCompletions()
            .mapCompositeError()
}
