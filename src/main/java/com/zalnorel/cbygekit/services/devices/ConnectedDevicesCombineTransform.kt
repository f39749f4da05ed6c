/*
 * Serves as the combine transform: it copies each array of latest connection flags into a list and
 * emits that list.
 */
package com.zalnorel.cbygekit.services.devices

import kotlinx.coroutines.flow.FlowCollector

internal class ConnectedDevicesCombineTransform : suspend FlowCollector<List<Boolean>>.(Array<Boolean>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<List<Boolean>>, connections: Array<Boolean>) {
        collector.emit(connections.toList())
    }
}
