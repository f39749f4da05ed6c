/*
 * Triggers a stored scene on devices over two transports. On Telink, a scene with isReal set goes
 * out as one broadcast EXECUTESCENE command. Otherwise each scene action is replayed as its own
 * six-byte COMBO command, built by sceneActionToByteArray and sent to that action's own mesh
 * address. On Xlink, the hub is sent one EXECUTE_SCENE message carrying the scene id and 0x01,
 * whatever isReal holds.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.commands.Telink
import com.zalnorel.cbygekit.product.CCTColor
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.RGBColor
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.telink.TelinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.WriteBuffer
import com.zalnorel.cbygekit.services.devices.xlink.legacy.byteEncode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.XlinkUtils
import com.zalnorel.cbygekit.services.scenes.brightnessOrDefault
import com.zalnorel.cbygekit.services.scenes.color
import com.zalnorel.cbygekit.services.scenes.fanSpeedOrDefault
import com.zalnorel.cbygekit.services.scenes.isPoweredOn
import com.zalnorel.cbygekit.services.scenes.SceneActionModel
import com.zalnorel.cbygekit.services.scenes.SceneDeviceStateComponent
import com.zalnorel.cbygekit.services.scenes.SceneDeviceStateComponentKey
import com.zalnorel.cbygekit.services.scenes.SceneModel

import java.util.EnumSet

internal data class ExecuteSceneCommand(
    val scene: SceneModel
) : UnitDeviceCommand() {
    override val supportedConnectionTypes: EnumSet<ConnectionType> = SUPPORTED_CONNECTION_TYPES_WITH_WIFI

    /**
     * Byte 0 is 1 when powered on. Byte 1 is brightness, else the fan speed code, else 0. Byte 2
     * is the CCT percentage, or 0xfe for RGB, with bytes 3 to 5 holding r, g and b. Unset bytes
     * stay 0, so powered on with brightness 80 and CCT 40 gives [1, 80, 40, 0, 0, 0]. toByte keeps
     * only the low 8 bits, so 300 would become 44.
     */
    private fun sceneActionToByteArray(action: SceneActionModel): ByteArray {
        val result = byteArrayOf(0, 0, 0, 0, 0, 0)

        if (action.isPoweredOn) {
            result[0] = 1
        }

        // Brightness is checked first, so an action that supports both brightness and fan speed
        // sends brightness and drops fan speed.
        result[1] = when {
            action.supports(SceneDeviceStateComponent.BrightnessComponent.Key as SceneDeviceStateComponentKey<*>) -> {
                action.brightnessOrDefault.toByte()
            }
            action.supports(SceneDeviceStateComponent.FanSpeedComponent.Key as SceneDeviceStateComponentKey<*>) -> {
                action.fanSpeedOrDefault.byteCode.toByte()
            }
            else -> 0
        }

        when (val color = action.color) {
            is CCTColor -> {
                result[2] = color.percentage.toByte()
            }
            is RGBColor -> {
                // For RGB, the slot that holds the CCT percentage is set to 0xfe instead, and the
                // colour channels follow it.
                result[2] = 0xfe.toByte()
                result[3] = color.r.toByte()
                result[4] = color.g.toByte()
                result[5] = color.b.toByte()
            }
            null -> Unit
        }

        return result
    }

    override suspend fun TelinkCommandDelegate.executeTelinkCommand(destination: MeshAddress) {
        // When isReal holds, one broadcast triggers the scene. It carries the id's low byte and
        // 0x01, and the destination argument is not used.
        if (scene.isReal) {
            writeCommand(
                command = Telink.COMMANDS.EXECUTESCENE,
                params = byteArrayOf(scene.id.id.toByte(), 0x01),
                destination = MeshAddress.BROADCAST
            )
        } else {
            // The writes are awaited one after another in list order. An empty sceneActions list
            // sends nothing, and destination is unused on this path too.
            for (sceneAction in scene.sceneActions) {
                val data = sceneActionToByteArray(sceneAction)
                writeCommand(Telink.COMMANDS.COMBO, data, sceneAction.targetMeshAddress)
            }
        }
    }

    override suspend fun XlinkCommandDelegate.executeXlinkCommand(destination: MeshAddress) {
        // Three bytes hold the two-byte id followed by 0x01. toShort keeps only the id's low 16
        // bits.
        val data = WriteBuffer(3)
        data.writeBytes(XlinkUtils.shortToByteArray(scene.id.id.toShort()))
        data.writeByte(0x01)

        postCommand(
            byteEncode(
                acquireMessageId(),
                HubCommandCode.EXECUTE_SCENE.byte,
                data
            ).array()
        )
    }

    /**
     * The data-class copy is shallow, so the duplicate shares the same scene instance.
     */
    override fun duplicate(): ExecuteSceneCommand {
        return copy()
    }
}
