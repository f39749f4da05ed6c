/*
 * Status record decoded from a location-upgrade response frame, with field meanings as named.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

data class HubLocationUpgradeResponse(
    val ok: Boolean,
    val payloadSize: Int,
    val receivedPacketIndex: Int,
    val totalPacketsExpected: Int,
    val allPacketsReceived: Boolean
)
