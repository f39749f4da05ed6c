package com.selrono.tuyasdk.device

/** Key for a [TuyaDeviceStatePart]. */
interface TuyaDeviceStatePartKey<C : TuyaDeviceStatePart>
