/*
 * Builds and posts a hub request that deletes one schedule, writing the schedule ID as two bytes
 * and framing it with a message ID and the DELETE_SCHEDULE code.
 */
package com.zalnorel.cbygekit.services.devices.command

import com.zalnorel.cbygekit.product.MeshAddress
import com.zalnorel.cbygekit.services.devices.xlink.XlinkCommandDelegate
import com.zalnorel.cbygekit.services.devices.xlink.legacy.HubCommandCode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.WriteBuffer
import com.zalnorel.cbygekit.services.devices.xlink.legacy.byteEncode
import com.zalnorel.cbygekit.services.devices.xlink.legacy.XlinkUtils
import com.zalnorel.cbygekit.services.scenes.ScheduleId

internal data class DeleteScheduleHubCommand(val scheduleId: ScheduleId) : UnitDeviceCommand() {

    override val supportsDeviceElements = false

    /**
     * Uses the shared set with WIFI, so unlike the group and scene deletions this command is also
     * offered over routing, BLE, BLE proxy and WIFI proxy.
     */
    override val supportedConnectionTypes = SUPPORTED_CONNECTION_TYPES_WITH_WIFI

    override suspend fun XlinkCommandDelegate.executeXlinkCommand(
        destination: MeshAddress,
    ) {
        WriteBuffer(2).apply {
            // toShort keeps only the low 16 bits of the schedule value.
            writeBytes(XlinkUtils.shortToByteArray(scheduleId.value.toShort()))
        }.run {
            this@executeXlinkCommand.postCommand(
                byteEncode(
                    this@executeXlinkCommand.acquireMessageId(),
                    HubCommandCode.DELETE_SCHEDULE.byte,
                    this,
                ).array()
            )
        }
    }

    override fun duplicate(): DeleteScheduleHubCommand = copy()
}
