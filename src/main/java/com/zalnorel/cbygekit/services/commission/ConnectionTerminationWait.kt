/*
 * Suspends until the hub controller's connection state flow first emits a disconnection terminated
 * by the peer user, then returns that state.
 */
package com.zalnorel.cbygekit.services.commission

import com.zalnorel.cbygekit.services.devices.controller.HubDeviceControllerInternal
import com.zalnorel.cbygekit.services.devices.model.ConnectionState

import kotlinx.coroutines.flow.first

internal class ConnectionTerminationWait(
    private val hubController: HubDeviceControllerInternal,
) {

    suspend fun await(): ConnectionState = hubController.connectionStateFlow.first(TerminatePeerUserPredicate())
}
