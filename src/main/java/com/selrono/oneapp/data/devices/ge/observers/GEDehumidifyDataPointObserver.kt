/*
 * Combines a device's dehumidification setpoint and enabled data points into one humidity settings
 * component. Both keys are observed together and each update arrives as a pair. A list is emitted
 * only once both halves are present. Because of transformLatest, a newer pair cancels any
 * unfinished handling of the previous one.
 */
package com.selrono.oneapp.data.devices.ge.observers

import com.zalnorel.cbygekit.services.devices.DeviceService
import com.zalnorel.cbygekit.services.devices.datapoint.DehumidificationEnabledSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.DehumidificationSetpointSetDataPoint
import com.selrono.oneapp.data.extensions.toGEType
import com.selrono.oneapp.data.logging.NoopTree
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import com.selrono.oneapp.domain.devices.model.HumiditySettings
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber

class GEDehumidifyDataPointObserver @Inject constructor(private val deviceService: DeviceService) : GEComponentObserver {

    override suspend fun observe(id: GEDeviceId): Flow<List<Component>> {
        return deviceService.getDeviceDataPointManager(id.toGEType())
            .observe(
                DehumidificationSetpointSetDataPoint.Key,
                DehumidificationEnabledSetDataPoint.Key
            )
            .transformLatest { (setPoint, enabledState) ->
                trace.v("Data point update for ${DehumidificationEnabledSetDataPoint.Key} is received: $enabledState")
                trace.v("Data point update for ${DehumidificationSetpointSetDataPoint.Key} is received: $setPoint")

                // If either value is null, the pair is skipped and nothing is emitted. For
                // example, a setpoint that arrives before the enabled flag produces no list until
                // both exist.
                if (setPoint != null && enabledState != null) {
                    val component = HumiditySettings(setPoint.dehumidicationSetPoint, enabledState.enabled)
                    emit(listOf(Component.HumiditySettings(component)))
                }
            }
    }

    companion object {
        // Set to true to log every received data point update.
        private const val traceEnabled = false
        private val log get() = Timber.tag("GEDehumidifyDataPointObserver")
        /**
         * Logs go to the tagged Timber tree only when traceEnabled is true; otherwise to NoopTree.
         */
        private val trace get() = if (traceEnabled) log else NoopTree
    }
}
