/*
 * Sends a command to the devices that the filter's predicate selects and logs the outcome; a
 * failure is only logged, so the caller gets no result and no exception from it.
 */
package com.selrono.oneapp.home.devicecontrol

import com.github.michaelbull.result.mapBoth
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.SendDeviceCommandUseCase
import com.selrono.oneapp.domain.devices.model.Command

import timber.log.Timber

internal suspend fun DeviceControlViewModel.sendDeviceCommandAndReport(cmd: Command, filter: DeviceControlFilter) {
    sendDeviceCommandUseCase.invoke(SendDeviceCommandUseCase.Params(cmd, filter.predicate)).mapBoth(
            success = {
                Timber.d("Successfully sent device command: ${cmd}")
            },
            failure = { error: OneAppError ->
                Timber.e(error, "Failed to send device command=$cmd filter=$filter")
            }
    )
}
