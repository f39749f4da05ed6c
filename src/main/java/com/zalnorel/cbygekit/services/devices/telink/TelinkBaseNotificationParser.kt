/*
 * Parses notifications that carry a second-level subtype and passes each one to the parser
 * registered for that subtype. parseStatusNotification first asks the parser context which
 * notification types are expected. If one of them maps to a Subtype whose parser accepts the data,
 * that Subtype is used. Otherwise the byte at offset 11 picks the Subtype through Subtype.byCode.
 * A zero byte means no notification, and an unmatched byte raises UnknownNotificationException.
 * Entries flagged mustBeExpected are only reachable through the expected-types path, because a
 * zero subtype byte returns before byCode is consulted.
 */
package com.zalnorel.cbygekit.services.devices.telink

import android.util.ArrayMap
import com.zalnorel.cbygekit.foundation.Logger
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.services.devices.exception.DeviceNotFoundException
import com.zalnorel.cbygekit.services.devices.exception.DeviceOperationException
import com.zalnorel.cbygekit.services.devices.exception.UnknownNotificationException
import com.zalnorel.cbygekit.services.devices.model.notification.FirmwareVersionNotification
import com.zalnorel.cbygekit.services.devices.model.notification.MotionSensorSettingsNotification
import com.zalnorel.cbygekit.services.devices.model.notification.OtaUpdateStatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotificationParser
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotificationParserContext
import com.zalnorel.cbygekit.services.devices.model.notification.SwitchSettingsNotification
import com.zalnorel.cbygekit.services.devices.model.notification.WifiConnectionStatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.WifiRssiAndIpNotification
import com.zalnorel.cbygekit.util.DataBytes
import java.io.IOException

internal object TelinkBaseNotificationParser : StatusNotificationParser {
    private val log: Logger = Logging.getLogger("TelinkBaseNotificationParser")

    /**
     * Only the motion sensor schedule types have a mapping. Any other expected type gives null,
     * and parseStatusNotification skips that type.
     */
    private fun getSubtype(type: StatusNotification.Type): Subtype? {
        return when (type) {
            StatusNotification.Type.MOTION_SENSOR_SCHEDULE, StatusNotification.Type.MOTION_SENSOR_SCHEDULE_MULTIPART -> Subtype.MOTION_SENSOR_SCHEDULE
            else -> null
        }
    }

    @Throws(
        DeviceNotFoundException::class,
        DeviceOperationException::class,
        UnknownNotificationException::class,
        IOException::class,
        CloneNotSupportedException::class
    )
    override suspend fun parseStatusNotification(
        data: DataBytes,
        parserContext: StatusNotificationParserContext
    ): StatusNotification? {
        // Stays null unless an expected type both maps to a Subtype and passes that Subtype's
        // checkNotificationType; null triggers the byte-based lookup below.
        var subtype: Subtype? = null

        // if we're not totally sure what kind of notification it is, but were expecting some then we check
        // upfront to determine the subtype
        val expectedNotificationTypes = parserContext.expectedNotificationTypes()
        if (!expectedNotificationTypes.isEmpty()) {
            // mapNotNull drops expected types that have no Subtype. firstOrNull keeps the
            // context's order and stops at the first parser that accepts the data. If
            // MOTION_SENSOR_SCHEDULE and MOTION_SENSOR_SCHEDULE_MULTIPART are both expected, both
            // map to the same Subtype, so its check may run twice.
            subtype = expectedNotificationTypes.mapNotNull(::getSubtype)
                .firstOrNull { e -> e.parser.checkNotificationType(data) }
        }

        if (subtype == null) {
            // extract just the subtype of the notification
            val subTypeCode: UByte = data.getUByte(11)

            if (subTypeCode.toInt() == 0) {
                // a zero subtype is not a real notification: return null, logging only if it carries non-zero bytes
                for (byteOffset in 12/*skip the header and subtype bytes*/ until data.size) {
                    if (data.getUByte(byteOffset).toInt() != 0) {
                        log.v("Unexpected notification with zero subtype: $data")
                        return null
                    }
                }
                return null
            }

            // based on the subtype, determine the next parser to convert the status notification to an object
            subtype = Subtype.byCode(code = subTypeCode)
                ?: throw UnknownNotificationException("Unknown subtype: $subTypeCode")
        }

        // Any failure is logged with the chosen subtype and rethrown unchanged, so callers still
        // receive the original exception type.
        return try {
            subtype.parser.parseStatusNotification(data, parserContext = parserContext)
        } catch (e: Throwable) {
            log.w("Can't parse notification: subtype=$subtype")
            throw e
        }

    }


    /**
     * byteCode is matched against the byte at offset 11. mustBeExpected defaults to false, and
     * when true the entry can only be chosen through the expected notification types.
     */
    enum class Subtype(
        val byteCode: UByte,
        val parser: StatusNotificationParser,
        val mustBeExpected: Boolean = false
    ) {
        SWITCH_SETTINGS(
            0x81.toUByte(),
            SwitchSettingsNotification.TelinkParser
        ),
        SET_SENSOR_SETTING_RESPONSE(
            0x82.toUByte(),
            MotionSensorSettingsNotification.TelinkBaseNotificationParser
        ),
        SENSOR_STATUS(
            0x83.toUByte(),
            StatusNotificationParser.NotImplemented
        ),
        MOTION_SENSOR_SCHEDULE(
            0.toUByte(), // special case, no byte code as we're expecting a particular notification
            TelinkMotionSensorScheduleNotificationParser,
            mustBeExpected = true // must be expected to interpret the notification
        ),
        FIRMWARE_VERSION(
            0x85.toUByte(),
            FirmwareVersionNotification.TelinkBaseNotificationParser
        ),
        OTA_UPDATE_STATUS(
            0x86.toUByte(),
            OtaUpdateStatusNotification.TelinkBaseNotificationParser
        ),
        WIFI_CONNECTION_STATUS(
            0x87.toUByte(),
            WifiConnectionStatusNotification.TelinkBaseNotificationParser
        ),
        QUERY_WIFI_RSSI_AND_IP(
            0x89.toUByte(),
            WifiRssiAndIpNotification.TelinkBaseNotificationParser
        ),
        ;

        /**
         * Enforces that a mustBeExpected entry uses byte code 0, which the byte-based path never
         * looks up. A violation makes the enum fail to initialise on first use.
         */
        init {
            if (mustBeExpected && byteCode != 0.toUByte()) {
                throw IllegalArgumentException("byteCode can't be used if mustBeExpected is true")
            }
        }

        companion object {
            /**
             * Every constant is keyed by its byteCode, including MOTION_SENSOR_SCHEDULE under 0.
             * The eight codes are distinct, so no entry overwrites another.
             */
            private val valueByCode: ArrayMap<UByte, Subtype> =
                ArrayMap<UByte, Subtype>().apply {
                    for (value in values()) {
                        set(value.byteCode, value)
                    }
                }

            fun byCode(code: UByte): Subtype? {
                return valueByCode[code]
            }
        }
    }
}
