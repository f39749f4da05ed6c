package com.zalnorel.cbygekit.foundation.model

enum class TemperatureSetpointType {
    /** Target heating temperature.  */
    HEAT,

    /** Target cooling temperature.  */
    COOL,

    /**
     * Shares the HEAT setpoint range; ECO_MAXIMUM shares the COOL range.
     */
    ECO_MINIMUM,

    ECO_MAXIMUM
}
