/*
 * Answers whether any device at the last stored location supports the WiFi component. It reads a
 * location id from the user settings repository, fetches that location's devices, and scans them.
 * A failure at either step is returned as the result instead of a Boolean.
 */
package com.selrono.oneapp.domain.voice

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.selrono.oneapp.common.AppDispatchers
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.common.ResultUseCase
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.DeviceRepository
import com.selrono.oneapp.domain.errors.ErrorInterceptor
import com.selrono.oneapp.domain.settings.SettingsRepository
import com.selrono.oneapp.domain.settings.UserSettings
import javax.inject.Inject

class HasVoiceCompatibleDevicesUseCase @Inject constructor(
    private val repository: DeviceRepository,
    @UserSettings
    private val settings: SettingsRepository,
    errorInterceptor: ErrorInterceptor,
    dispatchers: AppDispatchers,
) : ResultUseCase<Boolean, OneAppError>(dispatchers.io, errorInterceptor) {
    override suspend fun execute(): Result<Boolean, OneAppError> {
        // If reading this key fails, that Err is returned at once and no device fetch happens.
        val lastLocation = settings.getString("last_location_id")
        return when (lastLocation) {
            is Ok -> when (val devices = repository.fetchAll(lastLocation.value)) {
                is Ok -> {
                    // any returns false for an empty list, so a location with no devices yields
                    // Ok(false). For example, three devices where only the second supports
                    // WiFi.Key yield Ok(true).
                    val hasWifi = devices.value.any { it.supportsAll(Component.WiFi.Key) }
                    Ok(hasWifi)
                }
                is Err -> devices
            }
            is Err -> lastLocation
        }
    }
}
