/*
 * Chooses the overlay drawn over a device's card image, with a message for a camera in privacy
 * mode or for a disconnected device.
 */
@file:JvmName("DeviceCardItemKt")

package com.selrono.oneapp.devices.pager

import com.selrono.oneapp.R
import com.selrono.oneapp.devices.deviceDisconnectedMessageRes
import com.selrono.oneapp.devices.pager.DeviceCardItem.ImageOverlay
import com.selrono.oneapp.domain.devices.camera.isInPrivateMode
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.reachable

fun Device.toCardImageOverlay(): ImageOverlay =
    when {
        // Privacy mode is checked first, so it wins when the device is also unreachable.
        isInPrivateMode() -> ImageOverlay.Disabled(
            titleRes = R.string.camera_privacy_mode_enabled,
            bodyRes  = R.string.camera_privacy_mode_enabled_body
        )
        // An unreachable device gets no overlay when supportsAll(Component.Sleep) is true.
        !supportsAll(Component.Sleep) && !reachable -> ImageOverlay.Disabled(
            titleRes = R.string.device_disconnected,
            bodyRes  = deviceDisconnectedMessageRes
        )
        else -> ImageOverlay.None
    }
