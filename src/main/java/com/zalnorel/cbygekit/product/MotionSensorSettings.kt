/*
 * Describes a device's motion and ambient light sensor configuration as an immutable, serializable
 * state part, with companion range constants and a DEFAULT instance; nothing in this type checks
 * its fields against those ranges.
 */
package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.services.devices.DeviceStatePart
import kotlinx.serialization.Serializable

@Serializable
data class MotionSensorSettings(
        val motionSensorEnabled: Boolean,
        val motionSensorSensitivity: MotionSensorSensitivity,
        val motionSensorDelaySeconds: Int,
        val motionSensorDeactivationSeconds: Int,
        val ambientLightSensorEnabled: Boolean,
        val ambientLightSensorSensitivity: LightSensorSensitivity
) : DeviceStatePart {

    companion object {

        const val MIN_DELAY_TIME: Int = 10
        const val MIN_DEACTIVATION_TIME: Int = 10
        /**
         * Masking Int.MAX_VALUE with 0xFFFF keeps only the low 16 bits, giving 65535, the largest
         * unsigned 16-bit number; the deactivation maximum below is computed the same way.
         */
        val MAX_DELAY_TIME: Int = Int.MAX_VALUE and 0xFFFF
        val MAX_DEACTIVATION_TIME: Int = Int.MAX_VALUE and 0xFFFF
        /**
         * Both defaults fall within their ranges: 300 and 30 each lie between 10 and 65535.
         */
        private const val DEFAULT_MOTION_SENSOR_DELAY_TIME = 300
        private const val DEFAULT_MOTION_SENSOR_DEACTIVATION_TIME = 30

        val DEFAULT = MotionSensorSettings(
                motionSensorEnabled = true,
                motionSensorSensitivity = MotionSensorSensitivity.MEDIUM,
                motionSensorDelaySeconds = DEFAULT_MOTION_SENSOR_DELAY_TIME,
                motionSensorDeactivationSeconds = DEFAULT_MOTION_SENSOR_DEACTIVATION_TIME,
                ambientLightSensorEnabled = false,
                ambientLightSensorSensitivity = LightSensorSensitivity.MEDIUM
        )
    }
}
