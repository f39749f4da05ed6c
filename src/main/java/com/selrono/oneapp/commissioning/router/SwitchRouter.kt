/*
 * Drives the wired-switch commissioning flow. chooseStep maps the step just left and the user's
 * direction to the next step, and buildRoute turns a step into the fragment id and argument bundle
 * to show. Both handle only switch-specific steps and hand every other step to BaseRouter, which
 * receives the same helpers and the Switch classification. After the three tutorial screens,
 * checks run in a fixed order (Bluetooth, location, Wi-Fi, then firmware updates), and each enable
 * step resumes the chain just after its own check. Room selection leads to bulb type and then to
 * commissioning the device.
 */
package com.selrono.oneapp.commissioning.router

import com.github.michaelbull.result.get
import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.ExternalLink
import com.selrono.oneapp.commissioning.bulbtype.CommissioningBulbTypeFragmentArgs
import com.selrono.oneapp.commissioning.communication.BluetoothHelper
import com.selrono.oneapp.commissioning.communication.LocationHelper
import com.selrono.oneapp.commissioning.communication.WifiHelper
import com.selrono.oneapp.commissioning.router.BaseRouter.Step
import com.selrono.oneapp.commissioning.router.BaseRouter.Step.*
import com.selrono.oneapp.commissioning.tutorial.CommissioningTutorialFragmentArgs
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.hasNeutralWire
import com.selrono.oneapp.domain.devices.model.isFourWireOnOff
import com.selrono.oneapp.domain.firmware.HasFirmwareUpdatesUseCase
import com.selrono.oneapp.domain.wifi.RetrieveWifiCredentialsUseCase
import com.selrono.oneapp.elements.ImageResource
import javax.inject.Inject

/**
 * The Bluetooth helper, location helper and firmware use case are kept as fields for this class's
 * own checks and are also passed to the base router; wifiHelper is used only here.
 */
class SwitchRouter @Inject constructor(
    private val bluetoothHelper: BluetoothHelper,
    private val locationHelper: LocationHelper,
    private val wifiHelper: WifiHelper,
    private val hasFirmwareUpdatesUseCase: HasFirmwareUpdatesUseCase,
    retrieveWifiCredentialsUseCase: RetrieveWifiCredentialsUseCase
) : BaseRouter(bluetoothHelper, locationHelper, hasFirmwareUpdatesUseCase, retrieveWifiCredentialsUseCase, DeviceClassification.Switch) {

    /**
     * Returns the step that follows source; a null source means the flow is just starting.
     */
    override suspend fun chooseStep(
        source: Step?,
        direction: CommissioningDirection,
        currentDevice: CommissioningDevice?,
        commissionedDevices: List<Device>
    ): Step = when(source) {
        null -> Tutorial1
        // Only Next and Link are accepted from the first tutorial; any other direction throws
        // IllegalArgumentException naming both the direction and the step.
        Tutorial1 -> when(direction) {
            CommissioningDirection.Next -> Tutorial2
            CommissioningDirection.Link -> OpenExternalLink
            else -> throw IllegalArgumentException("No $direction for $source")
        }
        Tutorial2 -> Tutorial3
        // The first failing check wins, so a phone with Bluetooth and Wi-Fi both off goes to
        // EnableBluetooth first, and Wi-Fi is not checked at this point.
        Tutorial3 -> when {
            !bluetoothHelper.isEnabled() -> EnableBluetooth
            !locationHelper.isEnabled() -> EnableLocation
            !wifiHelper.isEnabled() -> EnableWifi
            // get() gives null when the use case returns an error, so comparing with true treats
            // an error as no updates and falls through to LocateDevicesTutorial.
            hasFirmwareUpdatesUseCase().get() == true -> CheckUpdates
            else -> LocateDevicesTutorial
        }
        // Resumes the chain after the Bluetooth check; Bluetooth is not checked again from here.
        EnableBluetooth -> when {
            !locationHelper.isEnabled() -> EnableLocation
            !wifiHelper.isEnabled() -> EnableWifi
            hasFirmwareUpdatesUseCase().get() == true -> CheckUpdates
            else -> LocateDevicesTutorial
        }
        EnableLocation -> when {
            !wifiHelper.isEnabled() -> EnableWifi
            hasFirmwareUpdatesUseCase().get() == true -> CheckUpdates
            else -> LocateDevicesTutorial
        }
        EnableWifi -> when {
            hasFirmwareUpdatesUseCase().get() == true -> CheckUpdates
            else -> LocateDevicesTutorial
        }
        // Add leads to room creation; every other direction, Next included, goes straight to the
        // bulb type.
        SelectRoom -> when(direction) {
            CommissioningDirection.Add -> AddRoom
            else -> BulbType
        }
        AddRoom -> BulbType
        // Bulb type is the last choice before the device itself is commissioned.
        BulbType -> CommissionDevice
        else -> super.chooseStep(source, direction, currentDevice, commissionedDevices)
    }

    /**
     * Maps a destination step to its fragment and arguments; source and commissionedDevices are
     * used only when the step is passed on to the base router.
     */
    override suspend fun buildRoute(
        source: Step?,
        destination: Step,
        currentDevice: CommissioningDevice?,
        commissionedDevices: List<Device>
    ): CommissioningRoute = when(destination) {
        // All three tutorial steps reuse one tutorial fragment and differ only in strings and
        // image; only this first one carries a link, which matches the Link direction that
        // chooseStep accepts from Tutorial1.
        Tutorial1 -> CommissioningRoute(
            stepId = destination.name,
            fragmentResId = R.id.commissioningTutorialFragment,
            arguments = CommissioningTutorialFragmentArgs(
                toolbarTitle = R.string.wired_switches,
                header = R.string.switch_step_one_header,
                body = R.string.switch_step_one_body,
                link = R.string.switch_step_one_link,
                tutorialImage = ImageResource.Drawable(R.drawable.switch_step_1)
            ).toBundle()
        )
        Tutorial2 -> CommissioningRoute(
            stepId = destination.name,
            fragmentResId = R.id.commissioningTutorialFragment,
            arguments = CommissioningTutorialFragmentArgs(
                toolbarTitle = R.string.wired_switches,
                header = R.string.install_your_switch,
                body = R.string.install_your_switch_body,
                tutorialImage = ImageResource.Animation(
                    resId = R.raw.animation_switch_wired_install_your_switch_tutorial,
                    false
                )
            ).toBundle()
        )
        Tutorial3 -> CommissioningRoute(
            stepId = destination.name,
            fragmentResId = R.id.commissioningTutorialFragment,
            arguments = CommissioningTutorialFragmentArgs(
                toolbarTitle = R.string.wired_switches,
                header = R.string.place_in_setup_header,
                body = R.string.switch_step_three_body,
                tutorialImage = ImageResource.Animation(
                    resId = R.raw.animation_switch_wired_place_in_setup_mode_tutorial
                )
            ).toBundle()
        )
        // Both flags are false when there is no current device or no model, so the bulb type
        // screen then behaves as if neither wiring feature were present.
        BulbType -> CommissioningRoute(
            stepId = destination.name,
            fragmentResId = R.id.commissioningBulbTypeFragment,
            arguments = CommissioningBulbTypeFragmentArgs(
                hasNeutralWire = currentDevice?.model?.hasNeutralWire == true,
                fourWireOnOff = currentDevice?.model?.isFourWireOnOff == true
            ).toBundle()
        )
        // External links carry no destination fragment
        OpenExternalLink -> CommissioningRoute(
            stepId = destination.name,
            fragmentResId = 0,
            arguments = ExternalLink(R.string.support_link_wire_switch_adaptor).toBundle()
        )
        else -> super.buildRoute(source, destination, currentDevice, commissionedDevices)
    }
}
