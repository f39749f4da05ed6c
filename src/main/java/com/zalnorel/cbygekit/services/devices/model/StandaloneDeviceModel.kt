/*
 * Holds one standalone device's stored record: its ids, name, placement path, switch number,
 * device type and optional Wi-Fi details. HasId lets the generic DAO and repository key it by
 * StandaloneDeviceId.
 */
package com.zalnorel.cbygekit.services.devices.model

import com.zalnorel.cbygekit.foundation.model.HasId
import com.zalnorel.cbygekit.foundation.model.MacAddress
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.firmware.model.FirmwareVersion

data class StandaloneDeviceModel(
    override val id: StandaloneDeviceId,
    val externalUuid: String,
    @Deprecated("Use Tuya SDK DeviceBean.verSw instead")
    val firmwareVersion: FirmwareVersion,
    val name: String,
    val path: DevicePath,
    val switchId: Int,
    val deviceType: DeviceType,
    val wifiSsid: String?,
    val wifiMac: MacAddress?,
) : HasId<StandaloneDeviceId>
