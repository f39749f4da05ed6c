/*
 * Turns raw mesh status packets into a MeshStatusNotification that holds a list of MeshState
 * values. The Telink parser reads up to two 4-byte slices. The Xlink parsers read either one fixed
 * record or a paged list of 24-byte records. Every record is resolved through
 * parserContext.getDeviceType by mesh address. An unknown address gives UnknownMeshState. A Plug
 * goes to parseOutletStates, a FanSpeedSwitch becomes a FanMeshState, and anything else becomes a
 * ComboMeshState whose colour comes from parseColorMode and parseRgbColor. The RGB byte order
 * depends on whether the proxy at MeshAddress.SELF is a hub, and the Xlink parsers return null
 * instead of an empty notification.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.foundation.model.PowerState
import com.zalnorel.cbygekit.product.CCTColor
import com.zalnorel.cbygekit.product.Color
import com.zalnorel.cbygekit.product.ColorMode
import com.zalnorel.cbygekit.product.ComboMeshState
import com.zalnorel.cbygekit.product.ComboState
import com.zalnorel.cbygekit.product.FanMeshState
import com.zalnorel.cbygekit.product.FanSpeed
import com.zalnorel.cbygekit.product.FanSpeedState
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.product.MeshState
import com.zalnorel.cbygekit.product.ProductType
import com.zalnorel.cbygekit.product.RGBColor
import com.zalnorel.cbygekit.product.UnknownMeshState
import com.zalnorel.cbygekit.product.isHub
import com.zalnorel.cbygekit.product.parseOutletStates
import com.zalnorel.cbygekit.services.devices.exception.DeviceNotFoundException
import com.zalnorel.cbygekit.services.devices.xlink.legacy.XlinkUtils
import com.zalnorel.cbygekit.util.DataBytes
import io.xlink.wifi.sdk.buffer.ReadBuffer

/**
 * Status notification carrying the states of one or more mesh elements.
 *
 * @property states States parsed from the notification.
 */
data class MeshStatusNotification(val states: List<MeshState>) : AbstractStatusNotification() {

    override val type = StatusNotification.Type.MESH_STATUS

    /**
     * The state data starts at byte 10 and is cut into two 4-byte slices, so at least 8 bytes must
     * follow offset 10 or the slicing fails.
     */
    internal object TelinkParser : StatusNotificationParser {
        override suspend fun parseStatusNotification(
            data: DataBytes,
            parserContext: StatusNotificationParserContext
        ): StatusNotification {
            val meshStatusMessage = data.sliceArray(10 until data.size).toUByteArray()

            val sliceA = meshStatusMessage.sliceArray(0 until 4)
            val sliceB = meshStatusMessage.sliceArray(4 until 8)

            val states = mutableListOf<MeshState>()
            // A slice whose first byte is zero is skipped. If only slice B starts with 0, the
            // notification carries the states of slice A alone.
            if (sliceA[0].toUInt() > 0u) {
                states.addAll(MeshState.parseFromNotificationSlice(sliceA, parserContext::getDeviceType))
            }
            if (sliceB[0].toUInt() > 0u) {
                states.addAll(MeshState.parseFromNotificationSlice(sliceB, parserContext::getDeviceType))
            }
            return MeshStatusNotification(states)
        }
    }

    object XlinkParsers {
        internal object DeviceStatusParser : StatusNotificationParser {
            override suspend fun parseStatusNotification(
                data: DataBytes,
                parserContext: StatusNotificationParserContext,
            ): StatusNotification? {
                // The reads below consume 3+2+5+1+1+1+1+4+1 = 19 bytes, so shorter data is
                // rejected with null before any read can run past the end.
                if (data.size < XlinkDeviceStatusInfoLen) return null
                val states = parseDeviceState(data, parserContext)
                // Returns null rather than a notification with no states.
                if (states.isEmpty())
                    return null
                return MeshStatusNotification(states)
            }

            private suspend fun parseDeviceState(
                data: DataBytes,
                parserContext: StatusNotificationParserContext,
            ): List<MeshState> {
                // The reads are sequential, so their order fixes the layout: bytes 0-2 are
                // skipped, 3-4 hold the address, 5-9 are skipped, 10 is isOn, 11 is isPowerOn, 12
                // is the level, 13 is the colour model, 14-17 hold cctOrRgb and 18 is skipped.
                val buffer = ReadBuffer(data.bytes, 0)
                buffer.readBytes(3)

                // Mesh address
                val address = MeshAddress.device(XlinkUtils.byteToShort(buffer.readBytes(2)))

                // Unknown
                buffer.readBytes(5)

                // Combo state
                val isOn = buffer.readByte().toInt() != 0
                val isPowerOn = buffer.readByte().toInt() != 0
                // This one level byte serves as the outlet level, the fan speed code or the
                // brightness, depending on the product type.
                val comboMeshLevel = buffer.readByte().toUByte()
                val colorModel = buffer.readByte().toUByte().toInt()
                val cctOrRgb = XlinkUtils.bytesToInt(buffer.readBytes(4))
                // The trailing byte is consumed, but its value is not used.
                buffer.readByte()

                // If the address is not known to the context, the whole raw message is kept in an
                // UnknownMeshState and nothing more is decoded.
                val meshDeviceType = parserContext.getDeviceType(address)
                if (meshDeviceType == null)
                    return listOf(UnknownMeshState(address, data))
                val states = mutableListOf<MeshState>()
                if (meshDeviceType.productType == ProductType.Plug) {
                    states.addAll(
                        parseOutletStates(
                            meshDeviceType,
                            address,
                            isOn,
                            isPowerOn,
                            comboMeshLevel.toInt(),
                        )
                    )
                } else if (meshDeviceType.productType == ProductType.FanSpeedSwitch) {
                    // For fan switches the level byte is decoded as a fan speed code rather than a
                    // brightness.
                    val fanSpeed = FanSpeed.fromByteCode(comboMeshLevel)
                    val fanMeshState = FanMeshState(
                        address,
                        FanSpeedState(isOn, PowerState.from(isPowerOn), fanSpeed)
                    )
                    states.add(fanMeshState)
                } else {
                    // A colour-model byte of 254 means RGB, 127 or 255 means no colour, and any
                    // other value is a CCT value.
                    val mode = parseColorMode(colorModel)
                    val color = when (mode) {
                        ColorMode.RGB -> {
                            // The RGB byte order depends on whether the proxy is a hub. If the
                            // proxy type is unknown, DeviceNotFoundException propagates out of
                            // parseStatusNotification.
                            val devType = parserContext.getDeviceType(MeshAddress.SELF)
                                ?: throw DeviceNotFoundException("Unknown proxy device type")
                            parseRgbColor(cctOrRgb, devType.isHub())
                        }
                        // The CCT colour is the colour-model byte itself; for example, 50 gives
                        // CCTColor(50).
                        ColorMode.CCT -> CCTColor(colorModel)
                        else -> null
                    }
                    val combo = ComboState(
                        online = isOn,
                        powerState = PowerState.from(isPowerOn),
                        brightness = comboMeshLevel.toInt(),
                        color = color,
                    )
                    val comboMesh = ComboMeshState(deviceAddress = address, state = combo)
                    states.add(comboMesh)
                }

                return states
            }

            /** Minimum length of a device status message. */
            private const val XlinkDeviceStatusInfoLen: Int = 19
        }

        /**
         * Paged layout: bytes 4-5 hold the item count, and the items follow back to back from byte
         * 6, each ITEM_DATA_SIZE bytes long.
         */
        internal object DeviceStatusPagesParser : StatusNotificationParser {
            private const val ITEM_DATA_SIZE = 24
            override suspend fun parseStatusNotification(
                data: DataBytes,
                parserContext: StatusNotificationParserContext,
            ): StatusNotification? {
                // The count is little-endian. For example, a count of 2 places the items at bytes
                // 6-29 and 30-53.
                val stateItemCount = data.getUShortLittleEndian(4).toUShort().toInt()
                var segmentOffset = 6
                // The proxy type is looked up once for all items. It throws even when the count is
                // zero, and it decides which item layout is used.
                val proxyDevTyp = parserContext.getDeviceType(MeshAddress.SELF)
                    ?: throw DeviceNotFoundException("Unknown proxy device type")
                val proxyIsHub = proxyDevTyp.isHub()

                val states = mutableListOf<MeshState>()
                for (i in 0 until stateItemCount) {
                    val itemSegment = data.slice(segmentOffset until
                        segmentOffset + ITEM_DATA_SIZE)
                    if (proxyIsHub) {
                        states.addAll(parseStateItemFromHub(itemSegment, parserContext))
                    } else {
                        states.addAll(parseStateItemFromWifiProxy(itemSegment, parserContext))
                    }
                    segmentOffset += ITEM_DATA_SIZE
                }
                // A zero count, or items that yield no states, gives null.
                if (states.isEmpty()) {
                    return null
                }
                return MeshStatusNotification(states)
            }

            /**
             * Hub item layout: bytes 0-1 hold the little-endian address, 3 is isOn, 4 is
             * isPowerOn, 8 is brightness, 12 is the outlet level, fan speed or colour model, and
             * 16-19 hold the little-endian RGB value.
             */
            private suspend fun parseStateItemFromHub(
                data: DataBytes,
                parserContext: StatusNotificationParserContext
            ): List<MeshState> {
                val stateMeshAddr = MeshAddress(data.getUShortLittleEndian(0).toUShort())
                val deviceType = parserContext.getDeviceType(stateMeshAddr)
                if (deviceType == null) {
                    return listOf(UnknownMeshState(stateMeshAddr, data))
                }
                val states = mutableListOf<MeshState>()
                val isOn = data.getUByte(3).toInt() != 0
                val isPowerOn = data.getUByte(4).toInt() != 0
                if (deviceType.productType == ProductType.Plug) {
                    states.addAll(
                        parseOutletStates(
                            deviceType,
                            stateMeshAddr,
                            isOn,
                            isPowerOn,
                            data.getUByte(12).toInt(),
                        )
                    )
                } else if (deviceType.productType == ProductType.FanSpeedSwitch) {
                    val fanSpeed = FanSpeed.fromByteCode(data.getUByte(12))
                    val fanMeshState = FanMeshState(
                        stateMeshAddr,
                        FanSpeedState(isOn, PowerState.from(isPowerOn), fanSpeed)
                    )
                    states.add(fanMeshState)
                } else {
                    val meshLevel = data.getUByte(8).toInt()
                    val colorModel = data.getUByte(12).toInt()
                    val mode = parseColorMode(colorModel)
                    var color: Color? = null
                    if (mode == ColorMode.RGB) {
                        // The colour is decoded with the hub byte order (fromHub = true).
                        color = parseRgbColor(data.getIntLittleEndian(16), true)
                    } else if (mode == ColorMode.CCT) {
                        color = CCTColor(colorModel)
                    }
                    states.add(
                        ComboMeshState(
                            deviceAddress = stateMeshAddr,
                            state = ComboState(
                                online = isOn,
                                powerState = PowerState.from(isPowerOn),
                                brightness = meshLevel,
                                color = color,
                            )
                        )
                    )
                }
                return states
            }

            /**
             * Wi-Fi proxy item layout differs from the hub one: isPowerOn is at byte 8, and byte
             * 12 doubles as the brightness for combo devices. The colour model is at byte 16 and
             * the RGB value at 20, decoded with the non-hub byte order.
             */
            private suspend fun parseStateItemFromWifiProxy(
                data: DataBytes,
                parserContext: StatusNotificationParserContext
            ): List<MeshState> {
                val stateMeshAddr = MeshAddress(data.getUShortLittleEndian(0).toUShort())
                val deviceType = parserContext.getDeviceType(stateMeshAddr)
                if (deviceType == null) {
                    return listOf(UnknownMeshState(stateMeshAddr, data))
                }
                val states = mutableListOf<MeshState>()
                val isOn = data.getUByte(3).toInt() != 0
                val isPowerOn = data.getUByte(8).toInt() != 0
                if (deviceType.productType == ProductType.Plug) {
                    states.addAll(
                        parseOutletStates(
                            deviceType,
                            stateMeshAddr,
                            isOn,
                            isPowerOn,
                            data.getUByte(12).toInt(),
                        )
                    )
                } else if (deviceType.productType == ProductType.FanSpeedSwitch) {
                    val fanSpeed = FanSpeed.fromByteCode(data.getUByte(12))
                    val fanMeshState = FanMeshState(
                        stateMeshAddr,
                        FanSpeedState(isOn, PowerState.from(isPowerOn), fanSpeed)
                    )
                    states.add(fanMeshState)
                } else {
                    val meshLevel = data.getUByte(12).toInt()
                    val colorModel = data.getUByte(16).toInt()
                    val mode = parseColorMode(colorModel)
                    var color: Color? = null
                    if (mode == ColorMode.RGB) {
                        color = parseRgbColor(data.getIntLittleEndian(20), false)
                    } else if (mode == ColorMode.CCT) {
                        color = CCTColor(colorModel)
                    }
                    states.add(
                        ComboMeshState(
                            deviceAddress = stateMeshAddr,
                            state = ComboState(
                                online = isOn,
                                powerState = PowerState.from(isPowerOn),
                                brightness = meshLevel,
                                color = color
                            )
                        )
                    )
                }
                return states
            }
        }
    }
}

/**
 * Parses CCT value and returns color mode that was encoded in the byte.
 *
 * @return parsed color mode or `null` for the values 127 and 255.
 */
fun parseColorMode(cctValue: Int): ColorMode? {
    // For example, 254 gives RGB, 127 and 255 give null, and 100 gives CCT.
    return when (cctValue) {
        127 -> null
        254 -> ColorMode.RGB
        255 -> null
        else -> ColorMode.CCT
    }
}

/**
 * Only the low three bytes are used, and the top byte is ignored. For 0x00112233 the hub order
 * gives red 0x11, green 0x22 and blue 0x33, while the other order gives red 0x33, green 0x22 and
 * blue 0x11.
 */
fun parseRgbColor(rgb332Int: Int, fromHub: Boolean): RGBColor {
    // Hub device encodes red in the third lowest byte and blue in the lowest byte,
    // other mesh devices use the reverse order
    if (fromHub) {
        return RGBColor(rgb332Int shr 16 and 0xff, rgb332Int shr 8 and 0xff, rgb332Int and 0xff, true)
    } else {
        return RGBColor(rgb332Int and 0xff, rgb332Int shr 8 and 0xff, rgb332Int shr 16 and 0xff, true)
    }
}
