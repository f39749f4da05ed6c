package com.zalnorel.cbygekit.services.commission

// A builder holds either only thermostats or no thermostats at all
val CommissionBuilder.isThermostatCommissioning get() = devices.all { it.thermostatInfo != null }
    .also {
        // A mix of thermostats and other devices fails here. An empty builder yields true, since
        // all() holds on no devices.
        if (!it) require(devices.all {
                it.thermostatInfo == null
            })
    }

@Deprecated("Renamed to `CommissionBuilder`")
typealias CommissionBuilder2 = CommissionBuilder
