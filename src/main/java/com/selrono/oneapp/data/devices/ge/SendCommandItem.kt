package com.selrono.oneapp.data.devices.ge

import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapError
import com.selrono.oneapp.data.extensions.toAppType
import com.selrono.oneapp.domain.CommandNotSupported
import com.selrono.oneapp.domain.DeviceError
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.Command
import com.selrono.oneapp.domain.devices.model.Device

/**
 * Sends a command to a single device after verifying command support.
 *
 * @param device The domain device model
 * @param command The command to send
 * @param geDevice The GE SDK device model
 * @param locationId The location ID
 * @return A [Result] containing Unit or an [OneAppError]
 */
internal suspend fun GEDeviceDataSource.sendCommandItem(
    device: Device,
    command: Command,
    geDevice: DeviceModel,
    locationId: String
): Result<Unit, OneAppError> {
    // Checked before any SDK call, so an unsupported command returns a bare CommandNotSupported,
    // never wrapped in DeviceError.
    if (!device.supportsAll(command)) {
        return Err(CommandNotSupported())
    }
    
    // Only send failures are wrapped, tagged with the GE device id converted to the app type.
    return sendCommandInternal(command, device, geDevice, locationId)
        .mapError { error -> 
            DeviceError(geDevice.id.toAppType(), true, error)
        }
}
