/*
 * Wraps the outcome of adding a device to a subgroup as a function that produces log text, built
 * on each invoke rather than at construction.
 */
package com.zalnorel.cbygekit.services.groups

import com.zalnorel.cbygekit.foundation.GEError
import com.zalnorel.cbygekit.services.devices.model.DeviceModel
import com.github.michaelbull.result.Result

private class AddDeviceToSubgroupLog(
    private val id: SubgroupId,
    private val device: DeviceModel,
    private val result: Result<Unit, GEError>
) : () -> String {
    /**
     * The subgroup id, device and result print through their own toString.
     */
    override fun invoke(): String {
        return "addDeviceToSubgroup id = $id, device = $device, res = $result"
    }
}
