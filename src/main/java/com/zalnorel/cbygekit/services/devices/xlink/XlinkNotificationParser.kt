/*
 * Turns raw Xlink bytes into a StatusNotification in four steps. First the bytes are decoded into
 * a Frame, then a parser is picked by the frame's command code, then the command body is parsed
 * with a context built from the shared parserContext plus the frame's direction flag and command.
 * Last, the result is stamped with the SELF address, the frame's message id and its announce flag.
 * Undecodable frames and unmapped codes give null, while parse or stamping failures surface as
 * DeviceNotificationException. Several codes share one parser, so the command carried in the
 * context is the only thing that tells them apart.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import androidx.collection.ArrayMap

import com.zalnorel.cbygekit.foundation.LogLevel
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.exception.DeviceNotificationException
import com.zalnorel.cbygekit.services.devices.model.notification.AbstractStatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.DeviceTimeNotification
import com.zalnorel.cbygekit.services.devices.model.notification.HubCommandResultNotification
import com.zalnorel.cbygekit.services.devices.model.notification.HubCreateGroupNotification
import com.zalnorel.cbygekit.services.devices.model.notification.HubCreateSceneNotification
import com.zalnorel.cbygekit.services.devices.model.notification.HubCreateScheduleNotification
import com.zalnorel.cbygekit.services.devices.model.notification.HubDeviceListNotification
import com.zalnorel.cbygekit.services.devices.model.notification.HubDeviceSearchStatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.HubFirmwareUpdateStatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.HubFirmwareUpdatesNotification
import com.zalnorel.cbygekit.services.devices.model.notification.HubInfoNotification
import com.zalnorel.cbygekit.services.devices.model.notification.HubLocationUpgradeNotification
import com.zalnorel.cbygekit.services.devices.model.notification.HubMeshNameAndPasswordNotification
import com.zalnorel.cbygekit.services.devices.model.notification.MeshStatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.SetAmazonTokenNotification
import com.zalnorel.cbygekit.services.devices.model.notification.SolConfigNotification
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotificationParser
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotificationParserContext
import com.zalnorel.cbygekit.services.devices.xlink.legacy.Frame
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode.*
import com.zalnorel.cbygekit.util.DataBytes

/**
 * Converts raw Xlink frames into status notifications.
 */
internal class XlinkNotificationParser(private val parserContext: StatusNotificationParserContext) {
    /**
     * One logger shared by all instances; it is used only to report unsupported command codes.
     */
    companion object {
        private val log = Logging.getLogger("XlinkNotificationParser")
    }

    /**
     * Mapping xlink opcodes to target notification parsers
     */
    private val parserMap = ArrayMap<HubCommandCode, StatusNotificationParser>().apply {
        // Any code that is not a key here makes parseStatusNotification return null rather than
        // throw.
        put(DEVICE_STATUS, MeshStatusNotification.XlinkParsers.DeviceStatusParser)
        put(QUERY_DEVICE_STATUS_PAGES, MeshStatusNotification.XlinkParsers.DeviceStatusPagesParser)
        put(QUERY_HUB_MESH_NAME_AND_PASSWORD, HubMeshNameAndPasswordNotification.XlinkParser)
        put(QUERY_HUB_INFO, HubInfoNotification.XlinkParser)
        put(QUERY_DEVICE_INFO_PAGES, HubDeviceListNotification.XlinkParser)
        put(PLACE_UPGRADE, HubLocationUpgradeNotification.XlinkParser)
        put(CREATE_GROUP, HubCreateGroupNotification.XlinkParser)
        put(CREATE_SCENE, HubCreateSceneNotification.XlinkParser)
        put(CREATE_SCHEDULE, HubCreateScheduleNotification.XlinkParser)
        // CONTROL_DEVICE_GROUP, SET_POWER_STATE, SET_BRIGHTNESS, SET_COLOR, DELETE_DEVICE and
        // SET_HUB_TIME all share this result parser.
        put(CONTROL_DEVICE_GROUP, HubCommandResultNotification.XlinkParser)
        put(CHECK_UPDATE, HubFirmwareUpdatesNotification.XlinkParser)
        put(ENSURE_UPDATE, HubFirmwareUpdateStatusNotification.XlinkParser)
        put(SEARCH_DEVICES, HubDeviceSearchStatusNotification.XlinkParser)
        put(SET_POWER_STATE, HubCommandResultNotification.XlinkParser)
        put(SET_BRIGHTNESS, HubCommandResultNotification.XlinkParser)
        put(SET_COLOR, HubCommandResultNotification.XlinkParser)
        put(DELETE_DEVICE, HubCommandResultNotification.XlinkParser)
        put(TIME_QUERY, DeviceTimeNotification.XlinkParser)
        put(SET_HUB_TIME, HubCommandResultNotification.XlinkParser)
        put(GET_SOL_LED_CONFIG, SolConfigNotification.XlinkParser)
        // Both token codes map to the same parser, so a SET_AVS_REFRESH_TOKEN frame is parsed just
        // like an access-token frame.
        put(SET_AVS_ACCESS_TOKEN, SetAmazonTokenNotification.XlinkParser)
        put(SET_AVS_REFRESH_TOKEN, SetAmazonTokenNotification.XlinkParser)
    }

    /**
     * Parses the notification from raw byte array of binary data
     */
    @Throws(DeviceNotificationException::class)
    suspend fun parseStatusNotification(data: DataBytes): StatusNotification? {
        //Trying to parse the raw data as a frame
        val frame = Frame.Factory.fromRaw(data.bytes) ?: return null

        //Getting the parser for the given notification type
        val parser = parserMap[frame.command] ?: run {
            // The message is built only if VERBOSE is loggable for this tag, and nothing is logged
            // when formatMessage gives null.
            val level = LogLevel.VERBOSE
            val tag = log.tag
            if (log.isLoggable(tag, level)) {
                log.formatMessage("Unsupported notification code: ${frame.command}", null)?.let {
                    log.log(level, tag, it, null)
                }
            }

            // Returns from parseStatusNotification itself, not just from run, so an unknown code
            // ends parsing quietly with null.
            return null
        }

        //Getting the argument array of bytes
        val argBytes = DataBytes(frame.commandBody.pack())

        //Actual parsing takes place here..
        return try {
            // A new context is made for each frame, which gives a shared parser the actual command
            // code and direction of this frame.
            val context = XlinkStatusNotificationParserContext(parserContext, frame.flag, frame.command)

            // A null from the parser skips the stamping and becomes the function's result;
            // otherwise the same object is changed in place and returned.
            parser.parseStatusNotification(argBytes, context)?.also {
                //The notification is attributed to SELF and gets the frame's message id and announce flag;
                //only AbstractStatusNotification can carry these
                if (it is AbstractStatusNotification) {
                    it.sourceAddress = MeshAddress.SELF;
                    it.messageId = frame.messageId;
                    // True only when the flag is the ANNOUNCE instance; every other direction
                    // gives false.
                    it.isAnnounce = frame.flag === Frame.Direction.ANNOUNCE;
                } else {
                    // Thrown inside the try, so the caller gets it wrapped as a
                    // DeviceNotificationException rather than as a bare RuntimeException.
                    throw RuntimeException("Notification doesn't inherit AbstractStatusNotification")
                }
            }
        } catch (err: Throwable) {
            // Frame decoding and parser lookup run before the try, so only parsing and stamping
            // errors are wrapped here, with the command code in the message and the original error
            // kept as the cause.
            throw DeviceNotificationException("Can't parse notification: type=${frame.command}", err)
        }
    }
}
