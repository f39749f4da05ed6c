/*
 * Copies the camera's encryption key into the clip history adapter, but only when loading the
 * device succeeded and it carries that key.
 */
package com.selrono.oneapp.camera

import com.selrono.oneapp.Async
import com.selrono.oneapp.Success
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.ComponentKey
import com.selrono.oneapp.domain.devices.model.Device

internal suspend fun updateEncryptKey(
    camera: Async<Device, Throwable>,
    clipsAdapter: ClipHistoryAdapter
) {
    if (camera is Success) {
        // Yields null if the component or its key is absent, so nothing reaches the adapter.
        val encryptKey = (camera.value[Component.CameraEncryptKey.Key as ComponentKey] as Component.CameraEncryptKey?)?.encryptKey
        if (encryptKey != null)
            clipsAdapter.updateEncryptKey(encryptKey)
    }
}
