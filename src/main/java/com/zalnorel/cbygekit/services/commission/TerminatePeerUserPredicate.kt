/*
 * Predicate over connection states that ConnectionTerminationWait passes to first, so waiting ends
 * at a peer-initiated disconnection while other states and disconnection reasons are skipped.
 */
package com.zalnorel.cbygekit.services.commission

import com.zalnorel.cbygekit.services.devices.model.ConnectionState
import com.zalnorel.cbygekit.services.devices.model.DisconnectionReason

internal class TerminatePeerUserPredicate : (ConnectionState) -> Boolean {

    // Matches a disconnection terminated by the peer user.
    override fun invoke(state: ConnectionState): Boolean = state is ConnectionState.Disconnected &&
            state.reason == DisconnectionReason.TERMINATE_PEER_USER
}
