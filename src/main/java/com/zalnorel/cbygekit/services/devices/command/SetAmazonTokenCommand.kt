/*
 * Sends an AVS token to a hub over Wi-Fi by splitting its UTF-8 bytes into numbered packets and
 * posting them one at a time. The request launches the packet loop in the delegate's coroutine
 * scope and returns at once. Status notifications are shared in a private scope, and a mutex
 * created locked is released only when that subscription starts. This means no packet is posted
 * before responses can be captured. Each packet waits for a response carrying its index; a timeout
 * or error completes the command with that exception and stops the loop.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.notification.SetAmazonTokenNotification
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.WriteBuffer
import com.zalnorel.cbygekit.services.devices.xlink.legacy.XlinkUtils
import com.zalnorel.cbygekit.services.devices.xlink.legacy.byteEncode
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

/**
 * Sets an Amazon Voice Service (AVS) token on a hub.
 *
 * Supported transport: Wi-Fi.
 *
 *
 * @property type Type of token to be set.
 * @property token Token value.
 */
internal data class SetAmazonTokenCommand(
    public val type: TokenType,
    public val token: String
) : StatusNotificationQueryCommand<SetAmazonTokenNotification>(SetAmazonTokenNotification::class) {

    override val supportsDeviceElements: Boolean
        get() = false

    /**
     * The type of token to set.
     *
     * @property commandCode Hub command code corresponding to the token type.
     */
    public enum class TokenType(public val commandCode: HubCommandCode) {
        /** An AVS access token. */
        ACCESS_TOKEN(HubCommandCode.SET_AVS_ACCESS_TOKEN),

        /** An AVS refresh token. */
        REFRESH_TOKEN(HubCommandCode.SET_AVS_REFRESH_TOKEN)
    }

    override suspend fun XlinkCommandDelegate.sendXlinkRequest(
        destination: MeshAddress,
        messageId: Int
    ) {
        // Launching lets the request return without waiting for every packet's acknowledgement.
        coroutineScope.launch {
            sendPackets(messageId)
        }
    }

    /**
     * Sends the UTF-8 encoded token in packets of at most 512 bytes of payload.
     *
     * After each packet, waits up to 10 seconds for a [SetAmazonTokenNotification] with the same
     * message id whose response reports the index of that packet as received. If no such response
     * arrives, the command is completed with the failure.
     */
    @Suppress("LocalVariableName")
    private suspend fun XlinkCommandDelegate.sendPackets(messageId: Int) {
        val UDP_MAX_PAYLOAD_SIZE_BYTES = 512
        val token = token.toByteArray(Charsets.UTF_8)
        val payloadLength = token.size
        // Ceiling division: a 1100-byte token gives 2 + 1 = 3 packets of 512, 512 and 76 bytes; an
        // empty token gives 0 packets, so nothing is posted.
        val numberOfPackets = (token.size / UDP_MAX_PAYLOAD_SIZE_BYTES) + (if (token.size % UDP_MAX_PAYLOAD_SIZE_BYTES == 0) 0 else 1)

        // This job is a child of the caller's job, so cancelling the caller also stops the sharing
        // coroutine.
        val ourJob = Job(coroutineContext[Job])
        val ourScope = CoroutineScope(Dispatchers.Default + ourJob)

        try {
            // The subscription unlocks executionMutex, and the first withLock below suspends until
            // that happens. A replay of 64 keeps responses that arrive before first() subscribes.
            val _sharedStatusNotifications = observeStatusNotifications().onStart {
                executionMutex.unlock()
            }.shareIn(ourScope, SharingStarted.Eagerly, replay = 64)

            val _relevantStatusNotifications = _sharedStatusNotifications
                .mapNotNull { statusNotification ->
                    if (statusNotification.messageId == messageId) {
                        (statusNotification as? SetAmazonTokenNotification)?.response
                    } else {
                        null
                    }
                }

            for (i in 0 until numberOfPackets) {

                /* Extract the token for this packet */
                val payloadBytes = token.copyOfRange(
                    fromIndex = i * UDP_MAX_PAYLOAD_SIZE_BYTES,
                    toIndex = min((i + 1) * UDP_MAX_PAYLOAD_SIZE_BYTES, token.size)
                )
                require(payloadBytes.size <= UDP_MAX_PAYLOAD_SIZE_BYTES)

                // The header holds four fields: total token length, packet count, packet index and
                // this packet's length. The check below fails if their encodings do not add up to
                // exactly 10 bytes.
                val byteBufferSize = 10 + payloadBytes.size

                @Suppress("BlockingMethodInNonBlockingContext")
                val payload = WriteBuffer(byteBufferSize).apply {
                    /* serialize payload */
                    writeBytes(XTUtils.intToByteArray2(payloadLength))
                    writeBytes(XlinkUtils.shortToByteArray(numberOfPackets.toShort()))
                    writeBytes(XlinkUtils.shortToByteArray(i.toShort()))
                    writeBytes(XlinkUtils.shortToByteArray(payloadBytes.size.toShort()))
                    writeBytes(payloadBytes)
                }
                check(payload.size() == byteBufferSize)

                val buffer = byteEncode(messageId, type.commandCode.byte, payload)
                // The lock is held only while posting, so packets are sent in loop order once the
                // subscription is live.
                executionMutex.withLock {
                    postCommand(buffer.array())
                }

                try {
                    withTimeout(10000L) {
                        // Replayed responses for other indexes are skipped; only an
                        // acknowledgement of packet i ends the wait.
                        _relevantStatusNotifications.first { statusNotification ->
                            statusNotification.receivedPacketIndex.toInt() == i
                        }
                    }
                } catch (ex: Exception) {
                    log.e(ex, "Failure")
                    forceCompletion(ex)
                    return
                }
            }
        } finally {
            // This stops the shared notification collection whether the loop finished, failed or
            // was cancelled.
            ourJob.cancelAndJoin()
        }
    }

    /**
     * Wi-Fi is the only supported transport.
     */
    override val supportedConnectionTypes: Set<ConnectionType> =
        EnumSet.noneOf(ConnectionType::class.java).apply {
            addAll(arrayOf(ConnectionType.WIFI))
        }

    /**
     * This 60-second limit covers the whole exchange, while each packet separately waits at most
     * 10 seconds.
     */
    override val defaultResponseTimeoutMillis: Long
        get() = 60 * 1000

    override val allowMultipleResponse: Boolean = true

    /**
     * The copy gets its own locked mutex because the property is initialized per instance.
     */
    override fun duplicate(): SetAmazonTokenCommand = copy()

    /**
     * This mutex starts locked so that posting is blocked until the status notification
     * subscription has started.
     */
    private val executionMutex = Mutex(locked = true)

    companion object {
        private val log = Logging.getLogger("SetAmazonTokenCommand")
    }
}
