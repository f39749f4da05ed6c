/*
 * Passes on to the wrapped collector only Ready states whose commissioningStatus is the
 * COMMISSIONED instance, compared by identity; every other value is dropped and emit returns Unit
 * without suspending.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.services.devices.model.CommissioningStatus
import com.zalnorel.cbygekit.services.devices.model.ConnectionState

import kotlinx.coroutines.flow.FlowCollector

internal class CommissionedStateCollector(private val collector: FlowCollector<ConnectionState>) : FlowCollector<ConnectionState> {
    override suspend fun emit(value: ConnectionState) = when {
        //We're interested in commissioned connection states only:
        value is ConnectionState.Ready && (value.commissioningStatus === CommissioningStatus.COMMISSIONED) -> collector.emit(value)

        //We're ignoring everything else:
        else -> Unit
    }
}
