package com.selrono.tuyasdk.device

import com.selrono.oneapp.domain.devices.camera.ClipCameraData

/**
 * Tuya's concrete handle for an in-flight clip; wraps the raw SDK monitor.
 */
data class TuyaClipCameraData internal constructor(val monitor: Any) : ClipCameraData
