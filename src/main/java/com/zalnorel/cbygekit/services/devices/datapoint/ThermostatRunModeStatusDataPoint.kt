/*
 * Wraps a thermostat run mode that is reported as a status data point at index 16. Instances
 * compare and hash by run mode alone.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.foundation.model.ThermostatRunMode
import com.zalnorel.cbygekit.services.devices.intDataPointMapper

data class ThermostatRunModeStatusDataPoint(val runMode: ThermostatRunMode) : CompanionKeyDataPoint() {
    override fun toString(): String = "ThermostatRunModeStatusDataPoint(runMode=$runMode)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThermostatRunModeStatusDataPoint) return false

        if (runMode != other.runMode) return false

        return true
    }

    override fun hashCode(): Int {
        return runMode.hashCode()
    }

    /**
     * The mapper reads the point's integer value and turns it into a run mode through
     * ThermostatRunMode.byDataPointValue.
     */
    companion object Key : DataPoint.Key<ThermostatRunModeStatusDataPoint>(
        DataPoint.MetaData(
            index = 16,
            role = DataPoint.Role.STATUS,
            mapper = intDataPointMapper { ThermostatRunModeStatusDataPoint(ThermostatRunMode.byDataPointValue(it)) }
        )
    )
}
