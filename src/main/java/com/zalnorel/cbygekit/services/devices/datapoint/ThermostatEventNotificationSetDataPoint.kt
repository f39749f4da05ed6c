/*
 * Models a separate notification on/off setting for each thermostat event kind, taking each index
 * and name from the kind. Metadata for every kind is built once into a map when the companion
 * initializes. Each Key fetches its entry from that map when it is constructed.
 */
package com.zalnorel.cbygekit.services.devices.datapoint

import androidx.collection.ArrayMap
import com.zalnorel.cbygekit.services.devices.booleanDataPointMapper
import com.zalnorel.cbygekit.services.devices.thermostat.model.ThermostatEventKind

data class ThermostatEventNotificationSetDataPoint(val eventKind: ThermostatEventKind, val enabled: Boolean) :
    AbstractDataPoint() {

    /**
     * As a data class, two keys for the same kind are equal, so they identify the same setting.
     */
    data class Key(val eventKind: ThermostatEventKind) :
        DataPoint.Key<ThermostatEventNotificationSetDataPoint>(getMetaData(eventKind)) {
        override fun toString(): String {
            return "ThermostatEventNotificationSetDataPoint[${eventKind}]"
        }
    }

    /**
     * Built from eventKind, so the key always matches the value's kind.
     */
    override val key: Key = Key(eventKind)

    companion object {

        private val metaDataMap: ArrayMap<ThermostatEventKind, DataPoint.MetaData<ThermostatEventNotificationSetDataPoint>> =
            ThermostatEventKind.values().associateWithTo(ArrayMap(), ::createMetaData)

        private fun getMetaData(eventKind: ThermostatEventKind): DataPoint.MetaData<ThermostatEventNotificationSetDataPoint> {
            // getValue throws on a missing kind, but every enum value was mapped above.
            return metaDataMap.getValue(eventKind)
        }

        // The decoding lambda captures eventKind, so decoded values keep the kind this metadata
        // belongs to.
        private fun createMetaData(eventKind: ThermostatEventKind): DataPoint.MetaData<ThermostatEventNotificationSetDataPoint> {
            return DataPoint.MetaData(
                eventKind.eventNotificationSetDataPointIndex,
                eventKind.eventNotificationSetDataPointName,
                DataPoint.Role.SETTING,
                mapper = booleanDataPointMapper(
                    { it.enabled },
                    { ThermostatEventNotificationSetDataPoint(eventKind, it) }
                )
            )
        }
    }
}
