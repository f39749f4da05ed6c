/*
 * Sealed hierarchy of two singleton messages, so a `when` over it can be exhaustive without an
 * else branch.
 */
package com.selrono.oneapp.commissioning.hub.send

sealed class CommissioningConnectHubWifiViewMessage {
    object FailedToSendCredentials :
        CommissioningConnectHubWifiViewMessage()

    object CredentialsSent : CommissioningConnectHubWifiViewMessage()
}
