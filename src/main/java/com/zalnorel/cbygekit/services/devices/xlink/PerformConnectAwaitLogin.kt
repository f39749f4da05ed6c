/*
 * Suspends until the xlink agent's state flow emits LOGIN_SUCCESS and returns that state, skipping
 * all earlier states.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.foundation.wifi.XlinkAgentManager

import kotlinx.coroutines.flow.first

private class PerformConnectAwaitLogin(private val manager: XlinkDeviceManager) {

    suspend operator fun invoke(): XlinkAgentManager.AgentState = manager.xlinkAgentManager.observeAgentState()
        .first(AgentLoginSuccessCheck())
}
