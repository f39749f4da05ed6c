/*
 * Exposes agent states as a Boolean login-success flow; each collect starts its own upstream
 * collection and emits once for each upstream state.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.foundation.wifi.XlinkAgentManager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoginSuccessFlow(private val upstream: Flow<XlinkAgentManager.AgentState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(LoginSuccessCollector(collector))
}
