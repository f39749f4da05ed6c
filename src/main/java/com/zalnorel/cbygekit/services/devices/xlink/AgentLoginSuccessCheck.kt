/*
 * Suspend predicate that returns true only for the LOGIN_SUCCESS agent state;
 * PerformConnectAwaitLogin passes it to first to find that state.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.foundation.wifi.XlinkAgentManager

/**
 * Corresponds to [XlinkDeviceManager.performConnect].
 */
internal class AgentLoginSuccessCheck : suspend (XlinkAgentManager.AgentState) -> Boolean {

    override suspend fun invoke(state: XlinkAgentManager.AgentState) = state == XlinkAgentManager.AgentState.LOGIN_SUCCESS
}
