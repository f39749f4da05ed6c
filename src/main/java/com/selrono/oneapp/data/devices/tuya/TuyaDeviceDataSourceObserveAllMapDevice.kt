package com.selrono.oneapp.data.devices.tuya

import com.zalnorel.cbygekit.services.devices.model.StandaloneDeviceModel
import com.zalnorel.cbygekit.services.groups.GroupId
import com.zalnorel.cbygekit.services.groups.GroupModel
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.tuyasdk.common.TuyaBeanBag
import com.selrono.tuyasdk.device.TuyaDeviceState
import com.selrono.tuyasdk.device.TuyaDpsState

/**
 * Puts the arguments in mapStateToDevice's order and returns its result as is.
 */
internal suspend fun TuyaDeviceDataSource.observeAllMapDevice(
    groups: Map<GroupId, GroupModel>,
    geDevice: StandaloneDeviceModel,
    geDeviceState: TuyaDeviceState,
    dpsState: TuyaDpsState,
    pointBean: TuyaBeanBag
): Device = mapStateToDevice(geDeviceState, dpsState, pointBean, groups, geDevice)
