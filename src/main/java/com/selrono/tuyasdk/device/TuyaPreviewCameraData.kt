package com.selrono.tuyasdk.device

import com.selrono.oneapp.domain.devices.camera.PreviewCameraData

/** Preview data holding the camera [monitor]. */
data class TuyaPreviewCameraData(
        val monitor: Any
) : PreviewCameraData
