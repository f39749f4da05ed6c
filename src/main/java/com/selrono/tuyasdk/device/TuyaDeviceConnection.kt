package com.selrono.tuyasdk.device

/**
 * Connection state of a camera.
 */
enum class TuyaDeviceConnection {
    /**
     * Cloud is trying to connect to camera
     */
    Connecting,

    /**
     * Cloud is connected to camera. ie. it can get Data.
     */
    Connected,

    /**
     * Cloud is NOT able to get data from camera.
     */
    Disconnected
}
