package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.model.notification.HubFirmwareUpdatesNotification
import com.zalnorel.cbygekit.services.devices.model.notification.HubUpdateStatusType
import com.zalnorel.cbygekit.services.devices.model.notification.HubUpdatesSummary
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.Frame
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.XLink
import com.github.michaelbull.result.get
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** A hub query over Xlink, whose answers come as notifications that are not replayed to later listeners. */
class StatusNotificationQueryCommandTest {

    /** A hub that answers an update check at once, with no updates; a listener takes 50 ms to subscribe. */
    private class PromptHub : XlinkCommandDelegate {
        private val notifications = MutableSharedFlow<StatusNotification>()
        override val deviceType = DeviceType.SolGenIStandalone
        override val coroutineScope = CoroutineScope(Dispatchers.Default)
        override fun observeStatusNotifications(): SharedFlow<StatusNotification> =
            object : SharedFlow<StatusNotification> by notifications {
                override suspend fun collect(collector: FlowCollector<StatusNotification>): Nothing {
                    delay(50)
                    notifications.collect(collector)
                }
            }
        override suspend fun postCommand(commandBytes: ByteArray): Int {
            val frame = Frame.fromRaw(commandBytes) ?: throw AssertionError("not a hub frame")
            if (frame.command == HubCommandCode.CHECK_UPDATE)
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
}
