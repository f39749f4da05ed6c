/*
 * Encodes motion-sensor and ambient-light-sensor settings as fixed 8-byte frames. Byte 0 selects
 * the sensor, and the last byte marks whether the frame carries an on/off state or parameters. The
 * bytes in between hold the values. The sealed hierarchy lets a caller pass any setting and get
 * its frame through toBytes.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.foundation.toUByteArray
import com.zalnorel.cbygekit.product.LightSensorSensitivity
import com.zalnorel.cbygekit.product.MotionSensorSensitivity

sealed class MotionSensorSetting {

    internal abstract fun toBytes(): UByteArray

    data class MotionSensorState(val enabled: Boolean) : MotionSensorSetting() {

        /**
         * State frames put the on/off flag in byte 1 and leave bytes 2 to 6 zero.
         */
        override fun toBytes() = ubyteArrayOf(
            SENSOR_TYPE_PIR,
            if (enabled) STATE_ENABLED else STATE_DISABLED,
            0u, 0u, 0u, 0u, 0u,
            SETTING_TYPE_ENABLED_STATE
        )

    }

    data class MotionSensorParameters(
        val sensitivity: MotionSensorSensitivity,
        val delaySeconds: Int,
        val deactivationSeconds: Int
    ) : MotionSensorSetting() {

        override fun toBytes(): UByteArray {

            // The seconds are cut to UShort, so values above 65535 wrap and negatives become large
            // numbers. For example, 70000 becomes 4464. Byte order follows toUByteArray.
            val delayBytes = delaySeconds.toUShort().toUByteArray()

            val deactivationBytes = deactivationSeconds.toUShort().toUByteArray()

            // Byte 1 is zero here, unlike in state frames. Byte 2 holds the sensitivity code,
            // bytes 3 and 4 the delay, and bytes 5 and 6 the deactivation time.
            return ubyteArrayOf(
                SENSOR_TYPE_PIR,
                0u,
                sensitivity.code,
                delayBytes[0],
                delayBytes[1],
                deactivationBytes[0],
                deactivationBytes[1],
                SETTING_TYPE_PARAMETERS
            )

        }

    }

    data class AmbientLightSensorState(val enabled: Boolean) : MotionSensorSetting() {

        override fun toBytes() = ubyteArrayOf(
            SENSOR_TYPE_AMBIENT_LIGHT,
            if (enabled) STATE_ENABLED else STATE_DISABLED,
            0u, 0u, 0u, 0u, 0u,
            SETTING_TYPE_ENABLED_STATE
        )

    }

    data class AmbientLightSensorParameters(
        val sensitivity: LightSensorSensitivity,
        val delaySeconds: Int,
        val deactivationSeconds: Int
    ) : MotionSensorSetting() {

        override fun toBytes(): UByteArray {

            // The same UShort narrowing applies here. This layout differs from the motion
            // parameters only in the sensor-type byte and the light sensitivity code.
            val delayBytes = delaySeconds.toUShort().toUByteArray()

            val deactivationBytes = deactivationSeconds.toUShort().toUByteArray()

            return ubyteArrayOf(
                SENSOR_TYPE_AMBIENT_LIGHT,
                0u,
                sensitivity.code,
                delayBytes[0],
                delayBytes[1],
                deactivationBytes[0],
                deactivationBytes[1],
                SETTING_TYPE_PARAMETERS
            )

        }

    }

}
