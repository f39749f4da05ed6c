/*
 * Returns the preview only when a device id is given, otherwise null.
 */
package com.selrono.oneapp.camera

import com.selrono.oneapp.domain.devices.model.DeviceId

suspend fun selectCameraPreview(id: DeviceId?, preview: Any?) : Any? {
    if (id == null) return null
    return preview
}
