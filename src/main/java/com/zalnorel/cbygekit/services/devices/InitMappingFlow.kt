/*
 * Boolean view of a connection-type flow: collecting it collects the source through an
 * InitMappingCollector, giving one value per source emission.
 */
package com.zalnorel.cbygekit.services.devices

import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InitMappingFlow(
    private val source: Flow<Set<ConnectionType>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(InitMappingCollector(collector))
    }
}
