package com.zalnorel.cbygekit.services.devices

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SizeMappingFlow(private val source: Flow<Any?>) : Flow<Int?> { // Flow of list sizes from the source flow
    /**
     * Each collect subscribes to the source anew, so collectors share no state.
     */
    override suspend fun collect(collector: FlowCollector<Int?>) { source.collect(SizeMappingCollector(collector)) }
}
