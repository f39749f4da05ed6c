/*
 * Declares what Telink command code needs from its implementation. It can send command bytes to a
 * mesh address and learn which addresses should answer. It can also register the notification
 * types it expects and observe incoming status notifications within the supplied coroutine scope.
 */
package com.zalnorel.cbygekit.services.devices.telink

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.foundation.util.Cancellable
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface TelinkCommandDelegate {
    /**
     * Defaults to false; an implementation overrides it to report that command results are not
     * awaited.
     */
    val ignoreResult: Boolean
        get() = false

    suspend fun getExpectedRecipients(destination: MeshAddress): List<MeshAddress>

    fun registerExpectedNotificationTypes(
        types: List<StatusNotification.Type>
    ): Cancellable

    suspend fun writeCommand(
        commandBody: ByteArray,
        destination: MeshAddress,
        sequence: Int = 0
    )

    /**
     * sequence defaults to 0 in both overloads; params may be null.
     */
    suspend fun writeCommand(
        command: Telink.COMMANDS,
        params: ByteArray?,
        destination: MeshAddress,
        sequence: Int = 0
    )

    suspend fun observeStatusNotifications(): Flow<StatusNotification>

    val coroutineScope: CoroutineScope
}
