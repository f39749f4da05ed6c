/*
 * Adapts the shared BaseRouter flow for wireless switches by putting two tutorial screens in front
 * of it. chooseStep starts at Tutorial1 and moves on to Tutorial2. It then defers to BaseRouter
 * for every later transition, including the step after Tutorial2. buildRoute supplies the tutorial
 * fragment's toolbar title, header, body and animation for those two steps. It delegates every
 * other destination to BaseRouter, which is built with the WirelessSwitch classification.
 */
package com.selrono.oneapp.commissioning.router

import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.communication.BluetoothHelper
import com.selrono.oneapp.commissioning.communication.LocationHelper
import com.selrono.oneapp.commissioning.tutorial.CommissioningTutorialFragmentArgs
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.firmware.HasFirmwareUpdatesUseCase
import com.selrono.oneapp.domain.wifi.RetrieveWifiCredentialsUseCase
import com.selrono.oneapp.elements.ImageResource
import javax.inject.Inject

class WirelessSwitchRouter @Inject constructor(
        bluetoothHelper: BluetoothHelper,
        locationHelper: LocationHelper,
        hasFirmwareUpdatesUseCase: HasFirmwareUpdatesUseCase,
        retrieveWifiCredentialsUseCase: RetrieveWifiCredentialsUseCase
) : BaseRouter(bluetoothHelper, locationHelper, hasFirmwareUpdatesUseCase, retrieveWifiCredentialsUseCase, DeviceClassification.WirelessSwitch) {

    override suspend fun chooseStep(
        source: BaseRouter.Step?,
        direction: CommissioningDirection,
        currentDevice: CommissioningDevice?,
        commissionedDevices: List<Device>
    ) = when (source) {
        // A fresh flow always begins with the tutorials, whatever device or commissioned list is
        // passed in.
        null -> BaseRouter.Step.Tutorial1
        BaseRouter.Step.Tutorial1 -> BaseRouter.Step.Tutorial2
        else -> super.chooseStep(source, direction, currentDevice, commissionedDevices)
    }

    override suspend fun buildRoute(source: BaseRouter.Step?, destination: BaseRouter.Step, currentDevice: CommissioningDevice?, commissionedDevices: List<Device>) = when (destination) {
        // Both tutorial steps share one fragment id and differ only in their arguments and stepId.
        BaseRouter.Step.Tutorial1 -> CommissioningRoute(
            stepId = destination.name,
            fragmentResId = R.id.commissioningTutorialFragment,
            arguments = CommissioningTutorialFragmentArgs(
                toolbarTitle = R.string.wire_free_switches,
                header = R.string.wireless_switch_step_one_header,
                body = R.string.device_install_with_instructions,
                tutorialImage = ImageResource.Animation(R.raw.animation_switch_wire_free_install_your_switch_tutorial, false)
            ).toBundle()
        )
        // Its successor is chosen by BaseRouter.chooseStep, since only null and Tutorial1 are
        // overridden above.
        BaseRouter.Step.Tutorial2 -> CommissioningRoute(
            stepId = destination.name,
            fragmentResId = R.id.commissioningTutorialFragment,
            arguments = CommissioningTutorialFragmentArgs(
                toolbarTitle = R.string.wire_free_switches,
                header = R.string.place_in_setup_header,
                body = R.string.wireless_switch_step_two_body,
                tutorialImage = ImageResource.Animation(resId = R.raw.animation_switch_wire_free_place_in_setup_mode_tutorial)
            ).toBundle()
        )

        else -> super.buildRoute(source, destination, currentDevice, commissionedDevices)
    }

}
