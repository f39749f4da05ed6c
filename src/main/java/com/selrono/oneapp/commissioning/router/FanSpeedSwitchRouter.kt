/*
 * Sets the commissioning step order for the FanSpeedSwitch classification on top of BaseRouter.
 * chooseStep picks the step that follows a given source, and buildRoute turns a destination step
 * into a screen route with its arguments bundle. Two tutorial screens come first. The router then
 * walks through Bluetooth, location and Wi-Fi checks, offering to enable whichever is off, and
 * then checks for firmware updates. Every step not handled here goes to BaseRouter. The helpers
 * are kept as fields because chooseStep queries them directly, while the Wi-Fi credentials use
 * case only passes through to the base.
 */
package com.selrono.oneapp.commissioning.router

import com.github.michaelbull.result.get
import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.communication.BluetoothHelper
import com.selrono.oneapp.commissioning.communication.LocationHelper
import com.selrono.oneapp.commissioning.communication.WifiHelper
import com.selrono.oneapp.commissioning.tutorial.CommissioningTutorialFragmentArgs
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.firmware.HasFirmwareUpdatesUseCase
import com.selrono.oneapp.domain.wifi.RetrieveWifiCredentialsUseCase
import com.selrono.oneapp.elements.ImageResource
import javax.inject.Inject

class FanSpeedSwitchRouter @Inject constructor(
    private val bluetoothHelper: BluetoothHelper,
    private val locationHelper: LocationHelper,
    private val wifiHelper: WifiHelper,
    private val hasFirmwareUpdatesUseCase: HasFirmwareUpdatesUseCase,
    retrieveWifiCredentialsUseCase: RetrieveWifiCredentialsUseCase
) : BaseRouter(
    bluetoothHelper,
    locationHelper,
    hasFirmwareUpdatesUseCase,
    retrieveWifiCredentialsUseCase,
    DeviceClassification.FanSpeedSwitch
) {

    /**
     * Direction is not read in the branches handled here and is only passed on to the base, so the
     * result for these sources is the same whatever direction is given.
     */
    override suspend fun chooseStep(
        source: Step?,
        direction: CommissioningDirection,
        currentDevice: CommissioningDevice?,
        commissionedDevices: List<Device>
    ): Step {
        return when (source) {
            null -> Step.Tutorial1
            Step.Tutorial1 -> Step.Tutorial2
            // After Tutorial2 the checks run in a fixed order and the first failing one wins. For
            // example, with Bluetooth on and location off the next step is EnableLocation, even if
            // Wi-Fi is also off.
            Step.Tutorial2 -> {
                when {
                    !bluetoothHelper.isEnabled() -> Step.EnableBluetooth
                    !locationHelper.isEnabled() -> Step.EnableLocation
                    !wifiHelper.isEnabled() -> Step.EnableWifi
                    // get() on the Result yields null on an error, and comparing with true treats
                    // that null like false, as no updates, so a failed check goes straight to
                    // LocateDevicesTutorial.
                    hasFirmwareUpdatesUseCase().get() == true -> Step.CheckUpdates
                    else -> Step.LocateDevicesTutorial
                }
            }
            // Each Enable step resumes the cascade just past its own check and does not test it
            // again. So leaving EnableBluetooth with Bluetooth still off continues to the location
            // check.
            Step.EnableBluetooth -> {
                when {
                    !locationHelper.isEnabled() -> Step.EnableLocation
                    !wifiHelper.isEnabled() -> Step.EnableWifi
                    hasFirmwareUpdatesUseCase().get() == true -> Step.CheckUpdates
                    else -> Step.LocateDevicesTutorial
                }
            }
            Step.EnableLocation -> {
                when {
                    !wifiHelper.isEnabled() -> Step.EnableWifi
                    hasFirmwareUpdatesUseCase().get() == true -> Step.CheckUpdates
                    else -> Step.LocateDevicesTutorial
                }
            }
            // Once Wi-Fi has been handled, only the firmware check remains before locating
            // devices.
            Step.EnableWifi -> {
                when {
                    hasFirmwareUpdatesUseCase().get() == true -> Step.CheckUpdates
                    else -> Step.LocateDevicesTutorial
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
        // Only the two tutorial screens are built here. Both reuse the shared tutorial fragment
        // with the step name as route id, and they differ only in header, body and animation.
        return when (destination) {
            Step.Tutorial1 -> {
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningTutorialFragment,
                    arguments = CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.fan_speed_switches,
                        header = R.string.install_your_switch,
                        body = R.string.install_your_switch_body,
                        tutorialImage = ImageResource.Animation(R.raw.animation_switch_fan_speed_install_your_switch_tutorial, false)
                    ).toBundle()
                )
            }
            Step.Tutorial2 -> {
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningTutorialFragment,
                    arguments = CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.fan_speed_switches,
                        header = R.string.place_in_setup_header,
                        body = R.string.place_in_setup_fss_body,
                        tutorialImage = ImageResource.Animation(R.raw.animation_switch_fan_speed_place_in_setup_mode_tutorial, false)
                    ).toBundle()
                )
            }
            else -> super.buildRoute(source, destination, currentDevice, commissionedDevices)
        }
    }
}
