/*
 * Sends a device command for the location stored in user settings under "last_location_id",
 * returning the first error from either the settings read or the repository. A Delete command
 * takes an extra path: the location's devices are fetched before sending, and once the repository
 * reports success, an image delete is issued for each fetched device that the predicate matches.
 * Params carries the command and a device predicate.
 */
package com.selrono.oneapp.domain.devices

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.onSuccess
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.CompletionParamUseCase
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.DeviceRepository
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.images.DeleteDeviceImageRequest
import com.selrono.oneapp.domain.images.ImageRepository
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Sends a command to all of the devices that meet the [Params.predicate]
 */
class SendDeviceCommandUseCase @Inject constructor(
    private val repository: DeviceRepository,
    @UserSettings private val settings: SettingsRepository,
    private val images: ImageRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers
) : CompletionParamUseCase<OneAppError, SendDeviceCommandUseCase.Params>(dispatchers.io, errorInterceptor) {

    override suspend fun execute(params: Params): Result<Unit, OneAppError> {
        // An Err from the settings read is returned at once, so no command is sent when the
        // location can't be read.
        val locationId = when (val result = settings.getString("last_location_id")) {
            is Ok -> result.value
            is Err -> return result
        }

        // Only Delete gets the fetch and image cleanup; every other command goes straight to the
        // repository.
        return if (params.command is Command.Delete) {
            // The devices are fetched before the delete is sent so the
            // affected devices are still known afterwards.
            val devices = when (val result = repository.fetchAll(locationId)) {
                is Ok -> result.value
                is Err -> return result
            }
            // The image removal runs only inside onSuccess, so a failed send leaves images
            // untouched; the send's own Result is what the method returns.
            repository.sendCommand(locationId, params.command, params.predicate).onSuccess {
                // Runs in NonCancellable so removing the images isn't
                // stopped early if the caller's scope is cancelled.
                withContext(NonCancellable) {
                    // The same predicate sent to the repository filters the fetched list, so with
                    // devices A, B and C and a predicate matching only B, only B's image delete is
                    // requested.
                    devices.filter(params.predicate).forEach {
                        images.delete(DeleteDeviceImageRequest(it.id, locationId))
                    }
                }
            }
        } else {
            repository.sendCommand(locationId, params.command, params.predicate)
        }
    }

    data class Params(val command: Command, val predicate: (Device) -> Boolean) {
        /**
         * Selects devices by id equality, so only devices whose id equals deviceId are targeted.
         */
        constructor(deviceId: DeviceId, command: Command) : this(command, predicate = { it.id == deviceId })
    }
}
