/*
 * Holds the decoded fields of a device's reply to an Amazon token transfer.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

internal data class SetAmazonTokenResponse(
        val didReceiveOK: Boolean,
        val tokenLength: Int,
        val packetCount: Short,
        val receivedPacketIndex: Short
)
