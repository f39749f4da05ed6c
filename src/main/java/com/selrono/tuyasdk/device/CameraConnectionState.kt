package com.selrono.tuyasdk.device

/** @internal */
internal data class CameraConnectionState(
    val active: Boolean,
    val deviceConnection: TuyaDeviceConnection
)
