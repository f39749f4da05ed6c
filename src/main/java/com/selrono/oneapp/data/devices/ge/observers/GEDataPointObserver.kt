/*
 * Turns updates of one data point key from a device's data point manager into component lists.
 * Each non-null data point goes to the mapper registered for its runtime class; an update that
 * yields no list falls back to default or is dropped. Subclasses only choose the key.
 */
package com.selrono.oneapp.data.devices.ge.observers

import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.datapoint.DataPoint
import com.selrono.oneapp.data.devices.ge.mappers.GEDataPointToComponentsMapper
import com.selrono.oneapp.data.extensions.toGEType
import com.selrono.oneapp.data.logging.NoopTree
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import timber.log.Timber

@Suppress("UNCHECKED_CAST")
abstract class GEDataPointObserver(
    private val dataPointKey: DataPoint.Key<*>,
    private val deviceService: DeviceService,
    private val geDataPointToComponentsMappers: Map<Class<out DataPoint>, GEDataPointToComponentsMapper<*>>,
) : GEComponentObserver {

    /**
     * Fallback used when an update is null or has no matching mapper. If it stays null, such
     * updates emit nothing.
     */
    open val default: List<Component>? = null

    override suspend fun observe(id: GEDeviceId): Flow<List<Component>> {

        return deviceService
            .getDeviceDataPointManager(id.toGEType())
            .observe(dataPointKey)
            .map { dataPoint ->
                trace.v("Data point update for $dataPointKey is received: $dataPoint")
                dataPoint?.let {
                    // The lookup uses the exact runtime class, so a data point subclass needs its
                    // own entry in the map.
                    val mapper = geDataPointToComponentsMappers[dataPoint::class.java]
                    (mapper as? GEDataPointToComponentsMapper<DataPoint>)?.map(dataPoint)
                }
            }
            .mapNotNull {
                it ?: default
            }
    }

    companion object {
        // Set to true to log every received data point update.
        private const val traceEnabled = false
        private val log get() = Timber.tag("GEDataPointObserver")
        /**
         * Updates are logged under the tagged Timber tree only when traceEnabled is true;
         * otherwise they go to NoopTree.
         */
        private val trace get() = if (traceEnabled) log else NoopTree
    }
}
