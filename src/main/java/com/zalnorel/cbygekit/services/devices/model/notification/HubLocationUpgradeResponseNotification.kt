/*
 * Location-upgrade notification wrapping one decoded response record.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

data class HubLocationUpgradeResponseNotification(
    val response: HubLocationUpgradeResponse
) : HubLocationUpgradeNotification()
