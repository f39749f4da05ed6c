/*
 * Wraps a base StatusNotificationParserContext by interface delegation, forwarding all its members
 * to baseContext, and adds a frame Direction and a HubCommandCode as read-only properties.
 */
package com.zalnorel.cbygekit.services.devices.xlink

import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotificationParserContext
import com.zalnorel.cbygekit.services.devices.xlink.legacy.Frame
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode

internal class XlinkStatusNotificationParserContext(
    baseContext: StatusNotificationParserContext,
    val flag: Frame.Direction,
    val commandCode: HubCommandCode
) : StatusNotificationParserContext by baseContext
