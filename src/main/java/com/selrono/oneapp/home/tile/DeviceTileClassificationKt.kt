/*
 * Maps a device's domain classification to the tile category it is grouped under, with Light,
 * LightStrip, Plug, Switch and Sol all falling into Lighting. Any other classification returns
 * null, which DeviceTileFilter never matches because its category is non-null.
 */
@file:JvmName("DeviceTileClassificationKt")

package com.selrono.oneapp.home.tile

import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification

fun Device.getTileClassification(): DeviceTileClassification? {
    return when (classification) {
        DeviceClassification.Light,
        DeviceClassification.LightStrip,
        DeviceClassification.Plug,
        DeviceClassification.Switch,
        DeviceClassification.Sol -> DeviceTileClassification.Lighting

        DeviceClassification.Thermostat -> DeviceTileClassification.Climate

        DeviceClassification.Camera -> DeviceTileClassification.Cameras

        DeviceClassification.FanSpeedSwitch -> DeviceTileClassification.Fans

        else -> null
    }
}
