/*
 * Shortcuts to read the device bean and its p2pType skill.
 */
package com.selrono.tuyasdk.common

import com.tuya.smart.sdk.bean.DeviceBean

val TuyaBeanBag.device: DeviceBean? get() = get(TuyaBean.Device)?.value

val DeviceBean.p2pType: Int get() = skills["p2pType"] as Int
