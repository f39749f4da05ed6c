/*
 * Reports the result code a hub returned for a command sent over Xlink. The notification data
 * holds only the result; the command it answers is not in the payload and comes from the parser
 * context.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.services.devices.xlink.XlinkStatusNotificationParserContext
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.util.DataBytes

data class HubCommandResultNotification(

    internal val commandCode: HubCommandCode,
    val resultCode: Int

) : AbstractStatusNotification() {

    override val type: StatusNotification.Type = StatusNotification.Type.HUB_COMMAND_RESULT

    internal object XlinkParser : StatusNotificationParser {

        override suspend fun parseStatusNotification(
            data: DataBytes,
            parserContext: StatusNotificationParserContext
        ): StatusNotification {
            // This unchecked cast throws ClassCastException for any other context type, so this
            // parser works only with Xlink contexts.
            val ctx = parserContext as XlinkStatusNotificationParserContext

            // The result is read from the first byte of the payload.
            return HubCommandResultNotification(ctx.commandCode, data.getByte(0).toInt())
        }
    }

    override fun toString() = "HubCommandResultNotification($commandCode, result=$resultCode)"
}
