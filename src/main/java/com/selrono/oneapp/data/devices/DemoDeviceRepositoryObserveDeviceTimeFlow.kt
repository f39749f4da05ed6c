/*
 * Exposes an untyped source as a Flow of LocalDateTime; each collect call subscribes to the source
 * once and maps its values through DemoDeviceRepositoryObserveDeviceTimeCollector.
 */
package com.selrono.oneapp.data.devices

import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DemoDeviceRepositoryObserveDeviceTimeFlow(private val source: Flow<Any?>) : Flow<LocalDateTime> {
    override suspend fun collect(collector: FlowCollector<LocalDateTime>) {
        source.collect(DemoDeviceRepositoryObserveDeviceTimeCollector(collector))
    }
}
