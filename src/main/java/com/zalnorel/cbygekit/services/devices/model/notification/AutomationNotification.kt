/*
 * Reads a device's automation schedule ids from a Telink payload. Bytes 10 through 19 are ten
 * slots; each is read as unsigned, and empty slots are dropped.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.util.DataBytes

/**
 * 自动化调度信息通知
 */
data class AutomationNotification(
    /**
     * 自动化调度ID列表
     */
    val scheduleIds: List<Int>,
) : AbstractStatusNotification() {
    override val type = StatusNotification.Type.AUTOMATION

    internal object TelinkParser : StatusNotificationParser {
        /**
         * Zero marks an empty slot, so a schedule id of 0 can never appear in the list.
         */
        private const val NO_AUTOMATION_ASSIGNED = 0x0

        override suspend fun parseStatusNotification(
            data: DataBytes,
            parserContext: StatusNotificationParserContext,
        ): StatusNotification {
            // For example, slot bytes 03 00 FF with the rest zero give [3, 255].
            return AutomationNotification(
                scheduleIds = data.sliceArray(10..19)
                    .map { it.toInt() and 0xFF }
                    .filter { it != NO_AUTOMATION_ASSIGNED }
            )
        }
    }
}
