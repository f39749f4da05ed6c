/*
 * Turns every agent state into exactly one Boolean emission: true only for the LOGIN_SUCCESS
 * instance, compared by identity, and false for every other state.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.foundation.wifi.XlinkAgentManager

import kotlinx.coroutines.flow.FlowCollector

internal class LoginSuccessCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<XlinkAgentManager.AgentState> {
    override suspend fun emit(value: XlinkAgentManager.AgentState) =
        collector.emit(value === XlinkAgentManager.AgentState.LOGIN_SUCCESS)
}
