package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.foundation.http.jsonDefault
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.commission.HubMeshUpgrade
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.notification.HubLocationUpgradeProgressNotification
import com.zalnorel.cbygekit.services.devices.model.notification.HubLocationUpgradeResponseNotification
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.WriteBuffer
import com.zalnorel.cbygekit.services.devices.xlink.legacy.byteEncode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.XlinkUtils

import io.xlink.wifi.sdk.util.XTUtils

import java.util.EnumSet

import kotlin.coroutines.coroutineContext
import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.serializer

/**
 * Command used to upload a location upgrade to a hub.
 * See the [HubMeshUpgrade] documentation for more information about the payload.
 */
data class UpgradeHubLocationCommand(
    val upgrade: HubMeshUpgrade,
) : StatusNotificationQueryCommand<HubLocationUpgradeProgressNotification>(
    HubLocationUpgradeProgressNotification::class,
) {
    companion object {
        private val log = Logging.getLogger("UpgradeHubLocationCommand")
    }

    override val supportsDeviceElements: Boolean = false
    override val supportedConnectionTypes: Set<ConnectionType> =
        EnumSet.noneOf(ConnectionType::class.java).apply { add(ConnectionType.WIFI) }

    /**
     * Covers the whole upload, while each packet separately gets 10 seconds.
     */
    override val defaultResponseTimeoutMillis: Long = 60_000

    /**
     * The hub sends several progress notifications for one command.
     */
    override val allowMultipleResponse: Boolean = true

    /**
     * A mutex designed to make sure that only one packet is transmitted at a time.
     * It starts locked and is released once notification collection has started.
     */
    private val executionMutex = Mutex(locked = true)

    override suspend fun XlinkCommandDelegate.sendXlinkRequest(
        destination: MeshAddress,
        messageId: Int
    ) {
        // Launched so the request call returns at once; acknowledgements and progress then arrive
        // as notifications.
        coroutineScope.launch {
            sendPackets(messageId)
        }
    }

    /**
     * Asynchronously send data packets to the hub.
     */
    private suspend fun XlinkCommandDelegate.sendPackets(messageId: Int) {
        val serializer = jsonDefault.serializersModule.serializer<HubMeshUpgrade>()
        val jsonPayload = jsonDefault.encodeToString(serializer, upgrade)

        val payloadBytes = jsonPayload.toByteArray()
        // Rounds up to whole 512-byte packets: 1300 bytes gives 2 + 1 = 3 packets, 1024 gives
        // exactly 2. An empty payload gives 0 and the loop never runs.
        val totalPackets = payloadBytes.run {
            (size / 512) +
                if (size % 512 == 0) 0 else 1
        }
        var packetIndex = 0

        // Create a child job that owns the notification collection scope.
        val completionJob = Job(parent = coroutineContext[Job])

        // Scope for the shared flow; cancelling completionJob stops the notification collection.
        val completionJobScope = CoroutineScope(Dispatchers.Default + completionJob)
        try {
            // Create shared coroutine flow for processing device notifications.
            val flow = observeStatusNotifications()
                .onStart {
                    // Releases the initially locked mutex only once notification collection is
                    // running, so the first packet cannot be posted before its acknowledgement
                    // could be observed.
                    executionMutex.unlock()
                }
                .shareIn(
                    completionJobScope,
                    SharingStarted.Eagerly,
                    64
                )

            // Use shared flow to wait for specific events out-of-sequence.
            val acknowledgmentFlow = flow.mapNotNull {
                // Ensure the message ID matches.
                if ((it.messageId == messageId) && (it is HubLocationUpgradeResponseNotification)) {
                    it.response
                } else {
                    null
                }
            }

            // Transmit each packet individually, accounting for failures using timeouts.
            while (packetIndex < totalPackets) {
                val startIndex = packetIndex * 512
                // For 1300 bytes, packet 2 covers bytes 1024 up to 1300, a 276-byte slice.
                val endIndex = min((packetIndex + 1) * 512, payloadBytes.size)
                val packetSlice = payloadBytes.copyOfRange(startIndex, endIndex)
                // Ensure we are using a max packet size.
                require(packetSlice.size <= 512)
                require(packetIndex < totalPackets)
                // The header takes 10 bytes: a 4-byte total size, then 2-byte packet count, index
                // and slice size.
                val writeBuffer = WriteBuffer(10 + packetSlice.size).apply {
                    // Total payload size (int)
                    writeBytes(XTUtils.intToByteArray2(payloadBytes.size))
                    // Packet count (short)
                    writeBytes(XlinkUtils.shortToByteArray(totalPackets.toShort()))
                    // Packet index (short)
                    writeBytes(XlinkUtils.shortToByteArray(packetIndex.toShort()))
                    // Packet size (short)
                    writeBytes(XlinkUtils.shortToByteArray(packetSlice.size.toShort()))
                    // Packet data
                    writeBytes(packetSlice)
                }
                check(writeBuffer.size() == 10 + packetSlice.size)

                val packet = byteEncode(messageId, HubCommandCode.PLACE_UPGRADE.byte, writeBuffer)

                // Safely post a command and wait for a response.
                executionMutex.withLock {
                    postCommand(packet.array())
                }

                try {
                    // Wait for a response from the hub. Throw if we don't get one.
                    val acknowledgement = withTimeout(10_000L) {
                        // The replay buffer of 64 lets this still see an acknowledgement that
                        // arrived before this subscription; earlier indices are ignored.
                        acknowledgmentFlow.first {
                            it.receivedPacketIndex == packetIndex
                        }
                    }

                    // Check if all packets have been received.
                    if (acknowledgement.allPacketsReceived) {
                        log.v("All packets have been received")
                        // The hub may confirm completion before every packet is sent; the finally
                        // block still cancels collection.
                        return
                    }
                } catch (e: Exception) {
                    log.e(e, "Failure")
                    // Any failure, including the 10-second timeout, ends the whole command without
                    // retrying the packet.
                    forceCompletion(e)
                    return
                }
                packetIndex++
            }
        } finally {
            // Runs on every exit, including early returns, so the shared collector never outlives
            // the upload.
            completionJob.cancelAndJoin()
        }
    }

    override suspend fun isTerminalNotification(notification: HubLocationUpgradeProgressNotification): Boolean {
        return notification.progress == 100
    }

    /**
     * copy() reruns the property initializers, so the duplicate gets its own locked mutex.
     */
    override fun duplicate(): UpgradeHubLocationCommand = copy()
}
