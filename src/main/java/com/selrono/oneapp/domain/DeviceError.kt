/*
 * Wraps another OneAppError, handing it to super, plus device id and commissioned flag.
 */
package com.selrono.oneapp.domain

import com.selrono.oneapp.domain.devices.model.DeviceId

data class DeviceError(
    val deviceId: DeviceId,
    val commissioned: Boolean,
    val error: OneAppError,
) : OneAppError(error)
