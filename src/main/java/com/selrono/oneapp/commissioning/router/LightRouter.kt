/*
 * Sets the commissioning step order and tutorial screens for the Light classification, extending
 * BaseRouter. chooseStep adds two tutorials at the start. For an outdoor model it also adds a
 * Wi-Fi range screen after NameDevice, which leads to SelectWifi. Other sources fall back to
 * BaseRouter. buildRoute supplies routes for the three screens this router adds and delegates
 * every other destination.
 */
package com.selrono.oneapp.commissioning.router

import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.communication.BluetoothHelper
import com.selrono.oneapp.commissioning.communication.LocationHelper
import com.selrono.oneapp.commissioning.tutorial.CommissioningTutorialFragmentArgs
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.isOutdoor
import com.selrono.oneapp.domain.firmware.HasFirmwareUpdatesUseCase
import com.selrono.oneapp.domain.wifi.RetrieveWifiCredentialsUseCase
import com.selrono.oneapp.elements.ImageResource
import javax.inject.Inject

/**
 * The helpers are only handed to BaseRouter; this class never queries them itself.
 */
class LightRouter @Inject constructor(
    bluetoothHelper: BluetoothHelper,
    locationHelper: LocationHelper,
    hasFirmwareUpdatesUseCase: HasFirmwareUpdatesUseCase,
    retrieveWifiCredentialsUseCase: RetrieveWifiCredentialsUseCase
) : BaseRouter(
    bluetoothHelper,
    locationHelper,
    hasFirmwareUpdatesUseCase,
    retrieveWifiCredentialsUseCase,
    DeviceClassification.Light
) {

    override suspend fun chooseStep(
        source: Step?,
        direction: CommissioningDirection,
        currentDevice: CommissioningDevice?,
        commissionedDevices: List<Device>
    ): Step {
        // The step after Tutorial2 is left to BaseRouter, since there is no branch for it here.
        return when (source) {
            null -> Step.Tutorial1
            Step.Tutorial1 -> Step.Tutorial2
            // Leaving StayInRangeOfWifi always leads to SelectWifi, whatever the direction.
            Step.StayInRangeOfWifi -> Step.SelectWifi
            // The outdoor test is null-safe: a missing device or model compares as not true and
            // falls to the base step, so only a known outdoor model gets the extra screen.
            Step.NameDevice -> {
                if (currentDevice?.model?.isOutdoor == true) {
                    Step.StayInRangeOfWifi
                } else {
                    super.chooseStep(source, direction, currentDevice, commissionedDevices)
                }
            }
            else -> super.chooseStep(source, direction, currentDevice, commissionedDevices)
        }
    }

    override suspend fun buildRoute(
        source: Step?,
        destination: Step,
        currentDevice: CommissioningDevice?,
        commissionedDevices: List<Device>
    ): CommissioningRoute {
        // Each screen built here reuses the shared tutorial fragment with the step name as route
        // id, and only the header, body and animation differ. Example: NameDevice on an outdoor
        // model leads to StayInRangeOfWifi, built here with the outdoor range text, and then to
        // SelectWifi, built by the base.
        return when (destination) {
            Step.Tutorial1 -> {
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningTutorialFragment,
                    arguments = CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.lights,
                        header = R.string.lights_step_one_header,
                        body = R.string.lights_step_one_body,
                        tutorialImage = ImageResource.Animation(R.raw.animation_lights_install_your_lights_tutorial, false)
                    ).toBundle()
                )
            }
            // Built here for the extra outdoor step that chooseStep picks after NameDevice.
            Step.StayInRangeOfWifi -> {
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningTutorialFragment,
                    arguments = CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.lights,
                        header = R.string.stay_in_wifi_range,
                        body = R.string.stay_in_wifi_range_outdoor_light,
                        tutorialImage = ImageResource.Animation(R.raw.animation_lights_outdoor_stay_in_wifi_range, false)
                    ).toBundle()
                )
            }
            Step.Tutorial2 -> {
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningTutorialFragment,
                    arguments = CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.lights,
                        header = R.string.turn_lights_on,
                        body = R.string.lights_step_two_body,
                        tutorialImage = ImageResource.Animation(R.raw.animation_lights_turn_the_lights_on_tutorial, false)
                    ).toBundle()
                )
            }
            else -> super.buildRoute(source, destination, currentDevice, commissionedDevices)
        }
    }
}
