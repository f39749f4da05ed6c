/*
 * Defines two sample devices that seed the example view model's remote device list. Both start at
 * brightness 25 with power on. Only the first also carries color, color temperature and CCT
 * control mode, so the pair mixes a color-capable component set with a brightness-only one.
 */
package com.selrono.oneapp.developer.valuerestorer

import com.selrono.oneapp.domain.colors.model.CCTColor
import com.selrono.oneapp.domain.colors.model.ColorControlMode
import com.selrono.oneapp.domain.colors.model.RGBColor
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceModel
import com.selrono.oneapp.domain.devices.model.GEDeviceId

val EXAMPLE_DEVICE_1 = Device(
    GEDeviceId(
        "Example 1"
    ),
    DeviceModel.GECLifeA19TCOGenIIMadeForGoogle,
    Component.Brightness(25),
    Component.Power(true),
    Component.Color(RGBColor.WHITE),
    Component.ColorTemperature(CCTColor(50)),
    Component.ColorControlMode(ColorControlMode.CCT)
)

val EXAMPLE_DEVICE_2 = Device(
    GEDeviceId(
        "Example 2"
    ),
    DeviceModel.GECLifeBR30GenIStandalone,
    Component.Brightness(25),
    Component.Power(true)
)
