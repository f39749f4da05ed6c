/*
 * Pairs a standalone-device map keyed by id with a room map keyed by group id and returns both
 * unchanged, the same shape that observeAllGeData's combine emits.
 */
package com.selrono.oneapp.data.devices.tuya

import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceId
import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceModel
import com.zalnorel.cbygekit.services.groups.GroupId
import com.zalnorel.cbygekit.services.groups.GroupModel

private class ObserveAllGeDataPairing {
    suspend operator fun invoke(
        geDevices: Map<StandaloneDeviceId, StandaloneDeviceModel>,
        geGroups: Map<GroupId, GroupModel>
    ): Pair<Map<StandaloneDeviceId, StandaloneDeviceModel>, Map<GroupId, GroupModel>> = geDevices to geGroups
}
