/*
 * Base for commands that add a device to or remove it from a mesh group, with the operation fixed
 * by the subclass through the protected Action code. The constructor rejects non-group addresses
 * and sets three retries. Over Telink the payload is the action code, the group address split into
 * two bytes and an optional reach flag byte. Over Xlink the command runs only when the proxy
 * device is a hub, which gets a packed hub frame holding the action and group address but no flag.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.services.devices.xlink.legacy.byte
import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.foundation.ushr
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.isHub
import com.zalnorel.cbygekit.services.devices.exception.UnsupportedDeviceCommandException
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.generatePassthroughCommand
import com.zalnorel.cbygekit.services.devices.xlink.legacy.Frame
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.packet.pack
import com.zalnorel.cbygekit.services.devices.xlink.legacy.packet.PrePacked
import com.zalnorel.cbygekit.services.groups.GroupReachFlag

import java.util.EnumSet

abstract class ControlDeviceGroupCommand protected constructor(
  private val action: Action,
  private val groupAddress: MeshAddress,
  private val flag: GroupReachFlag?,
) : UnitDeviceCommand() {
  override val supportsDeviceElements: Boolean = true

  override val supportedConnectionTypes: EnumSet<ConnectionType> = SUPPORTED_CONNECTION_TYPES_WITH_WIFI

  init {
    require(groupAddress.isGroup) { "Illegal group address type: $groupAddress" }
    retryCount = 3
  }

  override suspend fun TelinkCommandDelegate.executeTelinkCommand(
    destination: MeshAddress,
  ) {
    // E.g. ADD to group 0x8003 with flag RX yields [0x01, 0x03, 0x80, 0x87]; with a null flag the
    // array stops at three bytes.
    val groupAddress = this@ControlDeviceGroupCommand.groupAddress.address.toInt()
    val data =
      mutableListOf(
        action.code,
        groupAddress.byte,
        (groupAddress ushr 8).byte,
      ).apply {
        flag?.let { add(it.toByte()) }
      }
    writeCommand(Telink.COMMANDS.CONTROLGROUP, data.toByteArray(), destination)
  }

  override suspend fun XlinkCommandDelegate.executeXlinkCommand(
    destination: MeshAddress,
  ) {
    // The message lambda throws by itself, so a non-hub proxy surfaces
    // UnsupportedDeviceCommandException rather than IllegalStateException.
    check(deviceType.isHub()) {
      throw UnsupportedDeviceCommandException("Is not supported by $deviceType proxy")
    }
    executeXlinkCommandViHub(destination)
  }

  private suspend fun XlinkCommandDelegate.executeXlinkCommandViHub(
    destination: MeshAddress,
  ) {
    val messageID = acquireMessageId()
    // Hub payload is the header fields, the destination and group address as shorts, and the
    // action code; the reach flag is not sent on this path.
    val data =
      PrePacked(
        pack(
          HubCode.SEQUENCE_NO,
          HubCode.SRC,
          destination.address.toShort(),
          HubCommandCode.CONTROL_DEVICE_GROUP.byte,
          HubCode.VENDOR_ID,
          action.code,
          groupAddress.address.toShort(),
        ),
      )
    // Tagged as a request with the acquired message id and the same command code as the payload.
    val frame = Frame(messageID, Frame.Direction.REQ, HubCommandCode.CONTROL_DEVICE_GROUP, data)
    val packet = frame.pack()
    postCommand(packet)
  }

  private suspend fun XlinkCommandDelegate.executeXlinkCommandViPeer(
    destination: MeshAddress,
  ) {
    val groupAddress = this@ControlDeviceGroupCommand.groupAddress.address.toInt()
    val data =
      mutableListOf(
        action.code,
        groupAddress.byte,
        (groupAddress ushr 8).byte,
      ).apply {
        flag?.let { add(it.toByte()) }
      }
    val packet = generatePassthroughCommand(Telink.COMMANDS.CONTROLGROUP, data.toByteArray(), destination)
    postCommand(packet)
  }

  /**
   * Only RX adds a non-zero byte; RXTX still appends a zero byte, while a null flag appends
   * nothing.
   */
  private fun GroupReachFlag.toByte(): Byte =
    when (this) {
      GroupReachFlag.RX -> 0x87.byte
      GroupReachFlag.RXTX -> 0.byte
    }

  protected enum class Action(val code: Byte) {
    ADD(0x01),
    REMOVE(0x00),
  }
}
