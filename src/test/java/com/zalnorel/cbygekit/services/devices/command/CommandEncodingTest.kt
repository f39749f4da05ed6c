/*
 * Checks the bytes that device commands produce on each transport. Two recording delegates stand
 * in for the transports: BleWrites collects each Telink command with its parameters, and HubPosts
 * parses each posted byte array back into a hub Frame. A command's execute functions are called on
 * the delegate inside with(command). Unexpected transport paths throw AssertionError, so a command
 * that takes the wrong route fails the test.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.foundation.util.Cancellable
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.exception.UnsupportedDeviceCommandException
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.Frame
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.XLink
import com.zalnorel.cbygekit.services.locations.LocationId
import com.zalnorel.cbygekit.services.scenes.SceneId
import com.zalnorel.cbygekit.services.scenes.ScheduleId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class CommandEncodingTest {
    /**
     * Base address 0x12, which shows up as the destination bytes 12 00 in hub frames.
     */
    private val device = MeshAddress.device(0x12)

    private class BleWrites : TelinkCommandDelegate {
        val writes = mutableListOf<Pair<Telink.COMMANDS, ByteArray?>>()
        // Each destination is its own single expected recipient.
        override suspend fun getExpectedRecipients(destination: MeshAddress) = listOf(destination)
        // Registering notification types returns a handle whose cancel does nothing.
        override fun registerExpectedNotificationTypes(types: List<StatusNotification.Type>) =
            object : Cancellable { override fun cancel() {} }
        override suspend fun writeCommand(commandBody: ByteArray, destination: MeshAddress, sequence: Int) {
            throw AssertionError("unexpected raw write")
        }
        override suspend fun writeCommand(command: Telink.COMMANDS, params: ByteArray?, destination: MeshAddress, sequence: Int) {
            writes += command to params
        }
        override suspend fun observeStatusNotifications(): Flow<StatusNotification> = emptyFlow()
        // Unconfined runs launched work on the calling thread until its first suspension.
        override val coroutineScope = CoroutineScope(Dispatchers.Unconfined)
    }

    /**
     * The device type decides whether a command is accepted over Wi-Fi; every posted frame returns
     * 0.
     */
    private class HubPosts(override val deviceType: DeviceType) : XlinkCommandDelegate {
        val frames = mutableListOf<Frame>()
        override suspend fun postCommand(commandBytes: ByteArray): Int {
            // Bytes that Frame.fromRaw cannot parse give null and fail the test.
            frames += Frame.fromRaw(commandBytes) ?: throw AssertionError("not a hub frame")
            return 0
        }
        override suspend fun postCommand(command: XLink.COMMANDS, params: ByteArray?, destination: MeshAddress): Int =
            throw AssertionError("unexpected pipe command")
        override val coroutineScope = CoroutineScope(Dispatchers.Unconfined)
        override fun observeStatusNotifications(): SharedFlow<StatusNotification> = MutableSharedFlow()
    }

    /** Adding a device to group 1 (0x8001): Telink gets 01 01 80, a hub gets the address as a short. */
    @Test
    fun addToGroupIsEncodedForBleAndForTheHub() = runBlocking {
        val command = AddDeviceGroupCommand(MeshAddress.group(1))

        val ble = BleWrites()
        with(command) { ble.executeTelinkCommand(device) }
        assertEquals(Telink.COMMANDS.CONTROLGROUP, ble.writes.single().first)
        // The action byte 01, then group address 0x8001 low byte first.
        assertArrayEquals(byteArrayOf(0x01, 0x01, 0x80.toByte()), ble.writes.single().second)

        // With SolGenIStandalone as the device type the group command is accepted over Wi-Fi,
        // unlike the C-Life bulb in the next test.
        val hub = HubPosts(DeviceType.SolGenIStandalone)
        with(command) { hub.executeXlinkCommand(device) }
        // Exactly one frame is posted; its thirteen-byte body has destination 0x0012 low byte
        // first and group 0x8001 as 01 80.
        val frame = hub.frames.single()
        assertEquals(HubCommandCode.CONTROL_DEVICE_GROUP, frame.command)
        // sequence (3), source (2), destination, command code, vendor id, action, group address
        assertArrayEquals(
            byteArrayOf(0, 0, 0, 0, 0, 0x12, 0, 0xD7.toByte(), 0x11, 0x02, 0x01, 0x01, 0x80.toByte()),
            frame.commandBody.pack()
        )
    }

    @Test(expected = UnsupportedDeviceCommandException::class)
    fun groupCommandsOverWifiNeedAHub() = runBlocking {
        with(RemoveDeviceGroupCommand(MeshAddress.group(1))) {
            HubPosts(DeviceType.CLifeA19GenIStandalone).executeXlinkCommand(device)
        }
    }

    /** "Café" is 5 bytes in UTF-8: the lengths and the package count go by bytes. */
    @Test
    fun wifiCredentialsCountTheirBytes() = runBlocking {
        val ble = BleWrites()
        // The data may come in several writes, so all of them are joined below.
        with(SetWifiCommand("Café", "pass", DeviceType.PlugGenI)) { ble.sendTelinkRequest(device) }
        // The first byte of every write is dropped, so only the payload bytes are compared.
        val data = ble.writes.flatMap { it.second!!.drop(1) }
        // After the leading 2, each string follows its byte length, 5 for the UTF-8 bytes of Café
        // and 4 for pass, then 1 and the device type's value.
        assertEquals(listOf<Byte>(2, 5) + "Café".toByteArray().toList() + listOf<Byte>(4) + "pass".toByteArray().toList()
            + listOf<Byte>(1, DeviceType.PlugGenI.value.toByte()), data)
    }

    /** The schedule record is 52 bytes: ids first, the enable flag at offset 34, zeros elsewhere. */
    @Test
    fun toggledScheduleIsSentAsAFixedRecord() = runBlocking {
        val location = LocationId(7)
        // Scene 0x7E and schedule 0x0102 give three distinct bytes to find in the record; location
        // 7 appears in neither encoding.
        val command = ToggleAutomationCommand(SceneId(location, 0x7E), ScheduleId(location, 0x0102), enable = true)

        val ble = BleWrites()
        with(command) { ble.executeTelinkCommand(device) }
        // Over BLE the command goes as ENABLEAUTOMATION with one parameter byte, the 02 that is
        // the schedule id's low byte.
        assertEquals(Telink.COMMANDS.ENABLEAUTOMATION to 0x02.toByte(), ble.writes.single().let { it.first to it.second!!.single() })

        val hub = HubPosts(DeviceType.SolGenIStandalone)
        with(command) { hub.executeXlinkCommand(device) }
        val frame = hub.frames.single()
        assertEquals(HubCommandCode.EDIT_SCHEDULE, frame.command)
        // Schedule id 0x0102 sits low byte first at offsets 0 and 1, scene 0x7E at offset 2 and
        // the enable flag 01 at offset 34.
        val expected = ByteArray(52).also {
            it[0] = 0x02; it[1] = 0x01
            it[2] = 0x7E
            it[34] = 0x01
        }
        assertArrayEquals(expected, frame.commandBody.pack())
    }
}
