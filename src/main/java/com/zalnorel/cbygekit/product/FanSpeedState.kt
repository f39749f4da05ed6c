/*
 * Holds a fan's online flag, power state and speed, and decodes a two-byte mesh notification into
 * that state tagged with the sender's address.
 */
package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.foundation.model.HasFanSpeed
import com.zalnorel.cbygekit.foundation.model.HasOnlineState
import com.zalnorel.cbygekit.foundation.model.HasPowerState
import com.zalnorel.cbygekit.foundation.model.PowerState
import com.zalnorel.cbygekit.services.devices.DeviceStatePart

data class FanSpeedState(
    override val online: Boolean,
    override val powerState: PowerState,
    override val fanSpeed: FanSpeed
) : DeviceStatePart, HasOnlineState, HasPowerState, HasFanSpeed {

    override fun toString(): String {
        return "FanState(${if (online) "online" else "offline"}, powerState=$powerState speed=$fanSpeed)"
    }

    companion object {
        fun meshNotificationToFanState(deviceAddress: MeshAddress, data: UByteArray): FanMeshState {
            // Byte 0 is the online flag, where any nonzero value means online; data needs at least
            // two bytes or indexing throws.
            val isOnline = data[0] != 0.toUByte()
            val speedValue = data[1]
            // Speeds that match no exact code round down, so byte 60 gives 60 / 25 = 2 and becomes
            // SPEED_50.
            val fanSpeed = FanSpeed.fromByteCode(speedValue)
            // Power is inferred from speed alone, with no separate byte: SPEED_50 gives ON, while
            // byte 0 gives SPEED_0 and OFF.
            val powerState = if (fanSpeed != FanSpeed.SPEED_0) PowerState.ON else PowerState.OFF
            return FanMeshState(
                deviceAddress = deviceAddress,
                state = FanSpeedState(
                    online = isOnline,
                    powerState = powerState,
                    fanSpeed = fanSpeed
                )
            )
        }
    }
}
