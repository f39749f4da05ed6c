/*
 * Decodes motion and ambient-light sensor settings from fixed offsets 12-19 of a Telink
 * notification. Unknown sensitivity codes fall back to the values in MotionSensorSettings.DEFAULT
 * instead of failing the parse.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.product.LightSensorSensitivity
import com.zalnorel.cbygekit.product.MotionSensorSensitivity
import com.zalnorel.cbygekit.product.MotionSensorSettings
import com.zalnorel.cbygekit.util.DataBytes

/**
 * BLE status notification that carries the motion sensor settings.
 *
 * @property settings Current motion sensor settings.
 */
data class MotionSensorSettingsNotification(val settings: MotionSensorSettings) : AbstractStatusNotification() {
    override val type: StatusNotification.Type
        get() = StatusNotification.Type.MOTION_SENSOR_SETTINGS

    /**
     * Parser of the [MotionSensorSettingsNotification] as returned by data received from the Telink devices.
     */
    internal object TelinkBaseNotificationParser : StatusNotificationParser {
        override suspend fun parseStatusNotification(
            data: DataBytes,
            parserContext: StatusNotificationParserContext
        ): StatusNotification {
            // Layout: byte 12 is the motion state, 13 the motion sensitivity, 14-15 the motion
            // interval, 16-17 the light interval, 18 the light state and 19 the light sensitivity.
            val motionSensorState = data.getUByte(12);
            val motionSensorSensitivity =
                MotionSensorSensitivity.byCode(data.getUByte(13))
                    ?: MotionSensorSettings.DEFAULT.motionSensorSensitivity
            // Both intervals are read big-endian.
            val motionSensorIntervalMs = data.getUShortBigEndian(14)
            val ambientLightSensorIntervalMs = data.getUShortBigEndian(16)
            val ambientLightSensorState = data.getUByte(18);
            val ambientLightSensorSensitivity =
                LightSensorSensitivity.byCode(data.getUByte(19))
                    ?: MotionSensorSettings.DEFAULT.ambientLightSensorSensitivity

            // A state is on only when its byte is exactly 1; for example, a value of 2 reads as
            // off.
            val settings = MotionSensorSettings(
                motionSensorState == 1.toUByte(),
                motionSensorSensitivity,
                motionSensorIntervalMs.toInt(),
                ambientLightSensorIntervalMs.toInt(),
                ambientLightSensorState == 1.toUByte(),
                ambientLightSensorSensitivity
            )
            return MotionSensorSettingsNotification(settings)
        }
    }
}
