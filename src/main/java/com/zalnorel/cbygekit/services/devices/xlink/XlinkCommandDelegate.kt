/*
 * Contract for objects that send xlink commands, either as raw bytes or as a command with
 * parameters aimed at a mesh address, and that publish status notifications. Message ids come from
 * one counter shared by every implementation.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.zalnorel.cbygekit.services.devices.xlink.legacy.XLink

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

internal interface XlinkCommandDelegate {
    suspend fun postCommand(commandBytes: ByteArray): Int
    suspend fun postCommand(command: XLink.COMMANDS, params: ByteArray?, destination: MeshAddress): Int
    val deviceType: DeviceType
    val coroutineScope: CoroutineScope
    /**
     * Defaults to false, and implementations may override it.
     */
    val ignoreResult: Boolean get() = false

    fun observeStatusNotifications(): SharedFlow<StatusNotification>

    /**
     * The counter starts at 0, so the first id handed out is 1, and ids do not repeat across
     * implementations until the Int wraps.
     */
    fun acquireMessageId(): Int = messageIdCounter.incrementAndGet()

    companion object {
        private val messageIdCounter = AtomicInteger()
    }
}
