/*
 * Commands sent to a commissioning router through performAction; the base router handles only
 * SetCurrentDevice and UpdateComponent and logs a warning for any other action, unless a subclass
 * overrides performAction.
 */
package com.selrono.oneapp.commissioning.router

import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.model.DeviceId

sealed class CommissioningAction {

    data class SetCurrentDevice(val device: CommissioningDevice) : CommissioningAction()

    data class SetParentDeviceId(val deviceId: DeviceId) : CommissioningAction()

    data class UpdateComponent(val component: CommissioningComponent) : CommissioningAction()

    object CommissionCurrentDevice : CommissioningAction()

    object SleepDevices : CommissioningAction()
}
