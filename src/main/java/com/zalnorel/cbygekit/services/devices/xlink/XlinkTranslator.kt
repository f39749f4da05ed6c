package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.services.devices.model.DeviceModel

// MAC address with its octets reversed. e.g. 00:11:22:33:44:55 -> 554433221100
val DeviceModel.upgradeMacAddress get() = mac.value.split(":").asReversed().joinToString("")
