/*
 * Describes the thermostat's event-notification switch as a boolean setting at index 0x38.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import com.zalnorel.cbygekit.services.devices.booleanDataPointMapper

data class ThermostatSendNotificationSetDataPoint(
    val enabled: Boolean,
) : CompanionKeyDataPoint() {
    /**
     * The key's mapper reads a data point out as its enabled flag and builds a new data point from
     * a boolean.
     */
    companion object Key : DataPoint.Key<ThermostatSendNotificationSetDataPoint>(
        metaData = DataPoint.MetaData(
            index = 0x38,
            name = "Event_Notification_En",
            role = DataPoint.Role.SETTING,
            mapper = booleanDataPointMapper(
                { dataPoint: ThermostatSendNotificationSetDataPoint -> dataPoint.enabled },
                { enabled: Boolean -> ThermostatSendNotificationSetDataPoint(enabled) },
            ),
        )
    )
}
