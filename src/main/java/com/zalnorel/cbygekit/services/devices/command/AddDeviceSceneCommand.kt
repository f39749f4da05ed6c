/*
 * Builds the command that stores one device's state as a member of a scene, and sends it over
 * either a Telink mesh or an Xlink hub link. Both paths read the same fields of the
 * SceneActionModel: power, then brightness or fan speed, then a CCT or RGB color. The Telink path
 * packs the scene id, a six-byte action block and the fade code into one array. The Xlink path
 * writes a hub header and a longer fixed-order block into a WriteBuffer, then frames it with a
 * fresh message id.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.services.devices.xlink.legacy.byte
import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.foundation.model.PowerState
import com.zalnorel.cbygekit.product.CCTColor
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.RGBColor
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.WriteBuffer
import com.zalnorel.cbygekit.services.devices.xlink.legacy.byteEncode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.XlinkUtils
import com.zalnorel.cbygekit.services.scenes.SceneActionModel
import com.zalnorel.cbygekit.services.scenes.SceneDeviceStateComponent
import com.zalnorel.cbygekit.services.scenes.SceneId
import com.zalnorel.cbygekit.services.scenes.ScheduleFade
import com.zalnorel.cbygekit.services.scenes.brightnessOrDefault
import com.zalnorel.cbygekit.services.scenes.fanSpeedOrDefault

import java.util.EnumSet

/**
 * 将设备添加到场景
 */
data class AddDeviceSceneCommand(
  val sceneId: SceneId,
  val action: SceneActionModel,
  val fade: ScheduleFade,
) : UnitDeviceCommand() {
  companion object {
    /**
     * Written as the first action byte when power is on, and always as the operation byte of the
     * Xlink payload.
     */
    private const val ADD_ACTION = 1
    /**
     * Xlink temperature byte used when the action carries no color.
     */
    private const val DEFAULT_TEMPERATURE = 100

    // RGB 颜色时色温字段写入的标记值
    private const val RGB_TEMPERATURE = 254
  }

  override val supportedConnectionTypes: EnumSet<ConnectionType> = SUPPORTED_CONNECTION_TYPES_WITH_WIFI

  /**
   * Telink payload of nine bytes: scene id, six action bytes, fade code and a trailing 0xFF; scene
   * ids above 255 are cut to their low byte by toByte.
   */
  private fun sceneToByteArray(): ByteArray {
    val sceneId = byteArrayOf(this.sceneId.id.toByte())
    val action = actionToByteArray(this.action)
    val duration = byteArrayOf(fade.byteCode.toByte(), 0xFF.byte)
    return sceneId + action + duration
  }

  private fun actionToByteArray(action: SceneActionModel): ByteArray {
    // Layout is [power, brightness or fan speed, temperature, r, g, b], and unset fields stay 0.
    // E.g. power on, brightness 80 and RGB(255, 0, 128) give [1, 80, 0xFE, 0xFF, 0x00, 0x80].
    val data = byteArrayOf(0, 0, 0, 0, 0, 0)

    val powerState = action.get(SceneDeviceStateComponent.PowerStateComponent.Key)?.powerState
    if (powerState == PowerState.ON) {
      data[0] = ADD_ACTION.toByte()
    }

    // Brightness wins over fan speed when an action supports both.
    data[1] =
      if (action.supports(SceneDeviceStateComponent.BrightnessComponent.Key)) {
        action.brightnessOrDefault.toByte()
      } else if (action.supports(SceneDeviceStateComponent.FanSpeedComponent.Key)) {
        action.fanSpeedOrDefault.byteCode.toByte()
      } else {
        0
      }

    when (val color = action.get(SceneDeviceStateComponent.ColorComponent.Key)?.color) {
      is CCTColor -> data[2] = color.percentage.toByte()
      is RGBColor -> {
        data[2] = RGB_TEMPERATURE.byte
        data[3] = color.r.toByte()
        data[4] = color.g.toByte()
        data[5] = color.b.toByte()
      }
      else -> {}
    }

    return data
  }

  override suspend fun TelinkCommandDelegate.executeTelinkCommand(
    destination: MeshAddress,
  ) = writeCommand(Telink.COMMANDS.ADDSCENE, sceneToByteArray(), destination)

  override suspend fun XlinkCommandDelegate.executeXlinkCommand(
    destination: MeshAddress,
  ) {
    val messageID = acquireMessageId()
    // Capacity 25; the hub header comes first, then operation, scene id, on flag and a twelve-byte
    // state block.
    val pack = WriteBuffer(25)
    pack.writeBytes(HubCode.SEQUENCE_NO)
    pack.writeBytes(HubCode.SRC)
    pack.writeBytes(XlinkUtils.shortToByteArray(destination.address.toShort()))
    pack.writeByte(HubCommandCode.ADD_DEV_TO_SCENE.byte)
    pack.writeBytes(HubCode.VENDOR_ID)

    pack.writeByte(ADD_ACTION.toByte())
    pack.writeByte(sceneId.id.toByte())

    val color = action.get(SceneDeviceStateComponent.ColorComponent.Key)?.color
    // Without a color the temperature slots carry 100 here, whereas the Telink block leaves that
    // byte at 0.
    var temperature = DEFAULT_TEMPERATURE.toByte()
    var (r, g, b) = Triple(0, 0, 0)
    if (color is CCTColor) {
      temperature = color.percentage.toByte()
    } else if (color is RGBColor) {
      temperature = RGB_TEMPERATURE.toByte()
      r = color.r
      g = color.g
      b = color.b
    }

    val isOn = action.get(SceneDeviceStateComponent.PowerStateComponent.Key)?.powerState == PowerState.ON
    val duration = fade.byteCode.toByte()

    pack.writeByte(if (isOn) 1 else 0)

    // The state block is twelve bytes in both branches: level, temperature, color in blue, green,
    // red order (the reverse of the Telink block), temperature, fade code, then five more
    // temperature copies. When off, every slot except the color and fade bytes is 0xFF.
    if (isOn) {
      val brightness =
        when {
          action.supports(SceneDeviceStateComponent.BrightnessComponent.Key) -> action.brightnessOrDefault.toByte()
          action.supports(SceneDeviceStateComponent.FanSpeedComponent.Key) -> action.fanSpeedOrDefault.byteCode.toByte()
          else -> 0x00.byte
        }
      pack.writeByte(brightness)
      pack.writeByte(temperature)
      pack.writeByte(b.byte)
      pack.writeByte(g.byte)
      pack.writeByte(r.byte)
      pack.writeByte(temperature)
      pack.writeByte(duration)
      pack.writeByte(temperature)
      pack.writeByte(temperature)
      pack.writeByte(temperature)
      pack.writeByte(temperature)
      pack.writeByte(temperature)
    } else {
      pack.writeByte(0xFF.byte)
      pack.writeByte(0xFF.byte)
      pack.writeByte(b.byte)
      pack.writeByte(g.byte)
      pack.writeByte(r.byte)
      pack.writeByte(0xFF.byte)
      pack.writeByte(duration)
      pack.writeByte(0xFF.byte)
      pack.writeByte(0xFF.byte)
      pack.writeByte(0xFF.byte)
      pack.writeByte(0xFF.byte)
      pack.writeByte(0xFF.byte)
    }

    // Wraps the buffer with the message id and command code, and the array() of the encoded result
    // is what gets posted.
    val data = byteEncode(messageID, HubCommandCode.ADD_DEV_TO_SCENE.byte, pack)
    postCommand(data.array())
  }

  /**
   * A data class copy, so the scene id, action and fade objects are shared with the original.
   */
  override fun duplicate() = copy()
}
