/*
 * Commissions a device into the location the user last used, which is read from user settings
 * under "last_location_id". When commissioning succeeds, it deletes the stored image for the new
 * device id at that location. Then, if the commissioned device carries a hub location component,
 * it writes that component's location id back as the last location. Each step's Err is returned as
 * the use case's result, except the image deletion, whose outcome is never checked.
 */
package com.selrono.oneapp.domain.commissioning

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.common.ResultParamUseCase
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.images.DeleteDeviceImageRequest
import com.selrono.oneapp.domain.images.ImageRepository
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings

import javax.inject.Inject

class CommissionDeviceUseCase @Inject constructor(
    private val commissioningRepository: CommissioningRepository,
    @UserSettings private val settings: SettingsRepository,
    private val imageRepository: ImageRepository,
    dispatchers: AppDispatchers,
    errorInterceptor: ErrorInterceptor,
) : ResultParamUseCase<Device, OneAppError, CommissionDeviceUseCase.Params>(dispatchers.io, errorInterceptor) {

    override suspend fun execute(params: Params): Result<Device, OneAppError> {
        // A failed settings read stops the use case before the repository is called.
        val lastLocationId = when (val locationResult = settings.getString("last_location_id")) {
            is Ok -> locationResult.value
            is Err -> return locationResult
        }

        val commissionResult = commissioningRepository.commission(params.device, lastLocationId)
        // The deletion is keyed by the id the repository assigned and by the location used for
        // commissioning.
        if (commissionResult is Ok) {
            // The result of removing the stale device image is ignored
            imageRepository.delete(DeleteDeviceImageRequest(commissionResult.value.id, lastLocationId))
        }

        // An Err from commissioning is returned only after the deletion step was skipped.
        val device = when (commissionResult) {
            is Ok -> commissionResult.value
            is Err -> return commissionResult
        }

        // A device without a HubLocation component is returned as is, and the stored last location
        // stays unchanged.
        val hubLocation = device[Component.HubLocation.Key] as Component.HubLocation?
            ?: return Ok(device)

        // If saving fails, the Err is returned even though the device was already commissioned.
        return when (val putResult = settings.putString("last_location_id", hubLocation.locationId)) {
            is Ok -> Ok(device)
            is Err -> putResult
        }
    }

    class Params(val device: CommissioningDevice)
}
