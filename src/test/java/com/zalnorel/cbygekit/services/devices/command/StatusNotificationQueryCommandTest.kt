/*
 * Checks that query commands listen before they ask and finish once every answer is in. The fake
 * delegates answer through a MutableSharedFlow with no replay, so an answer emitted before the
 * command subscribes is lost and the query could only end by timing out. PromptHub answers a hub
 * update check inside postCommand, while its observer takes 50 ms to subscribe, so the command
 * must wait for its listener before posting. ElementMesh answers from element 1 of two bulbs and
 * completes done when the command cancels its notification registration.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.foundation.util.Cancellable
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.notification.HubFirmwareUpdatesNotification
import com.zalnorel.cbygekit.services.devices.model.notification.HubUpdateStatusType
import com.zalnorel.cbygekit.services.devices.model.notification.HubUpdatesSummary
import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatus
import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.Frame
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.XLink
import com.github.michaelbull.result.get
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

/** A hub query over Xlink, whose answers come as notifications that are not replayed to later listeners. */
class StatusNotificationQueryCommandTest {

    /** A hub that answers an update check at once, with no updates; a listener takes 50 ms to subscribe. */
    private class PromptHub : XlinkCommandDelegate {
        /**
         * With no replay and no buffer, an emit with no collectors is dropped, and an emit with
         * collectors waits until each of them has taken the value.
         */
        private val notifications = MutableSharedFlow<StatusNotification>()
        override val deviceType = DeviceType.SolGenIStandalone
        /**
         * Default dispatcher threads let the delayed subscription and the emissions run alongside
         * the runBlocking thread.
         */
        override val coroutineScope = CoroutineScope(Dispatchers.Default)
        override fun observeStatusNotifications(): SharedFlow<StatusNotification> =
            object : SharedFlow<StatusNotification> by notifications {
                override suspend fun collect(collector: FlowCollector<StatusNotification>): Nothing {
                    // The 50 ms wait models a listener that is slow to subscribe, so a command
                    // that posts without waiting misses the answer.
                    delay(50)
                    notifications.collect(collector)
                }
            }
        override suspend fun postCommand(commandBytes: ByteArray): Int {
            val frame = Frame.fromRaw(commandBytes) ?: throw AssertionError("not a hub frame")
            if (frame.command == HubCommandCode.CHECK_UPDATE)
                // The answer is emitted before postCommand returns, carrying the request frame's
                // message id.
                notifications.emit(HubFirmwareUpdatesNotification(HubUpdatesSummary(0, HubUpdateStatusType.NONE, 0), emptyList())
                    .apply { messageId = frame.messageId })
            return 0
        }
        override suspend fun postCommand(command: XLink.COMMANDS, params: ByteArray?, destination: MeshAddress): Int =
            throw AssertionError("unexpected pipe command")
    }

    @Test
    fun theQueryIsSentOnlyOnceItsListenerHearsTheHub() = runBlocking {
        val command = QueryHubFirmwareUpdatesCommand(allowMultipleResponse = false)
        with(command) { PromptHub().executeXlinkCommand(MeshAddress.SELF) }
        // the hub's answer, not the timeout's error
        assertEquals(0, command.awaitResult(5000).get()?.summary?.updateCount)
    }

    /** Bulbs 5 and 6 of a mesh, which answer a Wi-Fi update status query from their element 1; the query ends its registration when done. */
    private class ElementMesh : TelinkCommandDelegate {
        private val notifications = MutableSharedFlow<StatusNotification>()
        val done = CompletableDeferred<Unit>()
        override val coroutineScope = CoroutineScope(Dispatchers.Default)
        /**
         * Bulbs 5 and 6 are the expected recipients, whatever the destination.
         */
        override suspend fun getExpectedRecipients(destination: MeshAddress) = listOf(MeshAddress.device(5), MeshAddress.device(6))
        override fun registerExpectedNotificationTypes(types: List<StatusNotification.Type>) =
            object : Cancellable { override fun cancel() { done.complete(Unit) } }
        override suspend fun writeCommand(commandBody: ByteArray, destination: MeshAddress, sequence: Int) =
            throw AssertionError("unexpected command body")
        override suspend fun writeCommand(command: Telink.COMMANDS, params: ByteArray?, destination: MeshAddress, sequence: Int) {
            // Answers come from a separate coroutine, so writeCommand returns first.
            coroutineScope.launch {
                // Waits until the command has subscribed, since an emit with no subscribers would
                // be dropped.
                notifications.subscriptionCount.first { it > 0 }
                for (bulb in listOf(5, 6))
                    // Each answer comes from element 1, not the base address, so the query ends
                    // only if an element's answer counts for its bulb.
                    notifications.emit(OtaUpdateStatusNotification(OtaUpdateStatus.Checking).apply { sourceAddress = MeshAddress.device(bulb, 1) })
            }
        }
        override suspend fun observeStatusNotifications(): Flow<StatusNotification> = notifications
    }

    @Test
    fun aMeshQueryEndsOnceEachBulbHasAnsweredFromAnElement() = runBlocking {
        val mesh = ElementMesh()
        with(QueryWifiOtaUpdateStatusCommand()) { mesh.executeTelinkCommand(MeshAddress.BROADCAST) }
        // Fails with a timeout if the command never cancels its registration.
        withTimeout(5000) { mesh.done.await() }
    }
}
