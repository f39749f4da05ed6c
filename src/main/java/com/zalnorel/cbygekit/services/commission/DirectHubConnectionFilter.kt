/*
 * Accepts agent states at or past a threshold, which is LOGIN_SUCCESS when useLogin is set and
 * CONNECTED otherwise, as judged by isAtLeast.
 */
package com.zalnorel.cbygekit.services.commission

import com.zalnorel.cbygekit.foundation.wifi.XlinkAgentManager

internal class DirectHubConnectionFilter(
    private val useLogin: Boolean,
) : (XlinkAgentManager.AgentState) -> Boolean {

    override fun invoke(state: XlinkAgentManager.AgentState): Boolean =
        state.isAtLeast(
            if (useLogin) XlinkAgentManager.AgentState.LOGIN_SUCCESS
            else XlinkAgentManager.AgentState.CONNECTED
        )
}
