/*
 * Location-upgrade notification carrying the progress value from an announce frame.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

data class HubLocationUpgradeProgressNotification(
    val progress: Int
) : HubLocationUpgradeNotification()
