/*
 * Drives a device commissioning flow step by step. chooseStep takes the step just left, the user's
 * direction and the current device's collected components, and picks the next Step. buildRoute
 * turns that Step into a CommissioningRoute: a navigation destination id, an argument bundle,
 * back-stack and animation options, and any actions to run. Every route uses the Step name as its
 * stepId, so mapIdToStep can turn a stored id back into a Step. Steps these methods do not handle
 * fall to an else branch that throws, leaving them to subclasses that override these methods.
 */
package com.selrono.oneapp.commissioning.router

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.get
import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.commission.CommissionDeviceFragmentArgs
import com.selrono.oneapp.commissioning.communication.BluetoothHelper
import com.selrono.oneapp.commissioning.communication.LocationHelper
import com.selrono.oneapp.commissioning.complete.CommissioningCompleteFragmentArgs
import com.selrono.oneapp.commissioning.firmware.CommissioningFirmwareUpdatesFragmentArgs
import com.selrono.oneapp.commissioning.firmware.CommissioningSecondFirmwareUpdatesFragmentArgs
import com.selrono.oneapp.commissioning.group.add.CommissioningAddGroupFragmentArgs
import com.selrono.oneapp.commissioning.group.select.CommissioningSelectGroupFragmentArgs
import com.selrono.oneapp.commissioning.name.CommissioningNameFragmentArgs
import com.selrono.oneapp.commissioning.scan.ScanDevicesFragmentArgs
import com.selrono.oneapp.commissioning.tutorial.CommissioningTutorialFragmentArgs
import com.selrono.oneapp.commissioning.wifi.connect.CommissioningWifiNetworkConnectingFragmentArgs
import com.selrono.oneapp.commissioning.wifi.password.CommissioningWifiNetworkPasswordFragmentArgs
import com.selrono.oneapp.commissioning.wifi.select.CommissioningSelectWifiNetworkFragmentArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.devices.nameRes
import com.selrono.oneapp.devices.suggestionsRes
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.firmware.HasFirmwareUpdatesUseCase
import com.selrono.oneapp.domain.wifi.RetrieveWifiCredentialsUseCase
import com.selrono.oneapp.elements.ImageResource
import com.selrono.oneapp.extensions.defaultNavOptions
import com.selrono.oneapp.extensions.getSupportPageLink

/**
 * Shared routing for one DeviceClassification. The Bluetooth, location and firmware helpers are
 * only read when leaving the tutorial and enable screens. The classification picks the toolbar
 * titles, the scan filter and the scan help link. The Wi-Fi credentials use case is passed to
 * CommissioningRouter, whose retrieveWiFiCredentials is called when leaving SelectWifi.
 */
abstract class BaseRouter(
    private val bluetoothHelper: BluetoothHelper,
    private val locationHelper: LocationHelper,
    private val hasFirmwareUpdatesUseCase: HasFirmwareUpdatesUseCase,
    retrieveWifiCredentialsUseCase: RetrieveWifiCredentialsUseCase,
    private val classification: DeviceClassification
) : CommissioningRouter<BaseRouter.Step>(retrieveWifiCredentialsUseCase) {
    /**
     * One value per screen or decision point in the flow. The names must stay stable, because
     * buildRoute stores them as step ids and mapIdToStep parses them back.
     */
    enum class Step {
        Tutorial1,
        Tutorial2,
        Tutorial3,
        LocateDevicesTutorial,
        OpenExternalLink,
        CheckUpdates,
        SecondUpdate,
        ScanDevices,
        EnableBluetooth,
        EnableWifi,
        StayInRangeOfWifi,
        EnableLocation,
        SelectWifi,
        WifiPassword,
        AddWifi,
        ConnectingWifi,
        NameDevice,
        SelectRoom,
        AddRoom,
        SelectGroup,
        AddGroup,
        BulbType,
        CommissionDevice,
        Complete
    }

    /**
     * Works because every route's stepId is destination.name. Enum valueOf throws
     * IllegalArgumentException for a name that is not a Step, so ids must come from buildRoute. It
     * is final so subclasses cannot break this round trip.
     */
    final override fun mapIdToStep(id: String): Step {
        return Step.valueOf(id)
    }

    /**
     * A null source, such as the very first step, falls to the else branch and throws. Subclasses
     * must pick the entry step themselves and handle any source not listed here.
     */
    override suspend fun chooseStep(
        source: Step?,
        direction: CommissioningDirection,
        currentDevice: CommissioningDevice?,
        commissionedDevices: List<Device>
    ): Step {
        return when (source) {
            // Prerequisites are checked in a fixed order: Bluetooth, then location, then firmware
            // updates. For example, with Bluetooth on and location off, any tutorial leads to
            // EnableLocation. The branches that follow skip checks already passed.
            Step.Tutorial1, Step.Tutorial2, Step.Tutorial3 -> when {
                !bluetoothHelper.isEnabled() -> Step.EnableBluetooth
                !locationHelper.isEnabled() -> Step.EnableLocation
                // Result.get() returns null for an Err. A failed update check therefore counts as
                // no updates and goes straight to LocateDevicesTutorial.
                hasFirmwareUpdatesUseCase().get() == true -> Step.CheckUpdates
                else -> Step.LocateDevicesTutorial
            }
            // Bluetooth is not checked again here. Leaving this screen is taken to mean it was
            // just turned on.
            Step.EnableBluetooth -> when {
                !locationHelper.isEnabled() -> Step.EnableLocation
                hasFirmwareUpdatesUseCase().get() == true -> Step.CheckUpdates
                else -> Step.LocateDevicesTutorial
            }
            Step.EnableLocation -> when {
                hasFirmwareUpdatesUseCase().get() == true -> Step.CheckUpdates
                else -> Step.LocateDevicesTutorial
            }
            Step.CheckUpdates -> Step.LocateDevicesTutorial
            Step.LocateDevicesTutorial -> Step.ScanDevices
            // Done ends the scanning loop and leads on to SecondUpdate and then Complete. Any
            // other direction means a device was picked and starts naming it.
            Step.ScanDevices -> when (direction) {
                CommissioningDirection.Done -> Step.SecondUpdate
                else -> Step.NameDevice
            }
            Step.NameDevice -> {
                // A null device or one with no capabilities gives an empty list, so the flow goes
                // straight to SelectRoom without Wi-Fi setup.
                val capabilities = currentDevice?.capabilities ?: emptyList()
                when {
                    // Only devices that advertise the WifiCredentials component pass through the
                    // Wi-Fi screens before room selection.
                    capabilities.contains(CommissioningComponent.WifiCredentials.Key) -> Step.SelectWifi
                    else -> Step.SelectRoom
                }
            }
            // The Add direction opens the create-room screen. AddRoom always goes on to
            // SelectGroup, so a new room never returns to the room list.
            Step.SelectRoom -> when (direction) {
                CommissioningDirection.Add -> Step.AddRoom
                else -> Step.SelectGroup
            }
            Step.AddRoom -> Step.SelectGroup
            // Same pattern as rooms: Add opens group creation, and any other direction goes on to
            // commissioning.
            Step.SelectGroup -> when (direction) {
                CommissioningDirection.Add -> Step.AddGroup
                else -> Step.CommissionDevice
            }
            Step.AddGroup -> Step.CommissionDevice
            Step.SelectWifi -> when {
                // Add is checked first, so adding a network never looks up stored credentials.
                direction == CommissioningDirection.Add -> Step.AddWifi
                // Known credentials skip the password screen
                else -> when (retrieveWiFiCredentials(source, currentDevice)) {
                    is Ok -> Step.ConnectingWifi
                    is Err -> Step.WifiPassword
                }
            }
            Step.WifiPassword, Step.AddWifi -> Step.ConnectingWifi
            // Next, after a successful connection, goes to rooms. SectionStart restarts Wi-Fi
            // selection. Any other direction is treated as an impossible state and throws.
            Step.ConnectingWifi -> when (direction) {
                CommissioningDirection.Next -> Step.SelectRoom
                CommissioningDirection.SectionStart -> Step.SelectWifi
                else -> throw IllegalStateException("Don't know where to go from connecting wifi for $direction")
            }
            // Loops back to scanning so several devices can be commissioned in one session.
            // buildRoute pops back to the existing scan screen for this source.
            Step.CommissionDevice -> Step.ScanDevices
            Step.SecondUpdate -> Step.Complete
            // Complete is terminal. Asking for a step after it is a logic error.
            Step.Complete -> throw IllegalStateException("No destination for $source")
            else -> throw IllegalArgumentException("Choose step source=$source should be handled by subclass.")
        }
    }

    /**
     * Maps a destination to its screen. Arguments come from currentDevice components that earlier
     * steps must already have filled in. A required component that is missing fails fast through
     * error(), which throws IllegalStateException.
     */
    override suspend fun buildRoute(
        source: Step?,
        destination: Step,
        currentDevice: CommissioningDevice?,
        commissionedDevices: List<Device>
    ): CommissioningRoute {
        return when (destination) {
            Step.EnableBluetooth -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.enableBluetoothFragment
            )
            Step.EnableLocation -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.enableLocationFragment
            )
            Step.CheckUpdates -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningFirmwareUpdatesFragment,
                arguments = CommissioningFirmwareUpdatesFragmentArgs(
                    helpLink = currentDevice?.model.getSupportPageLink()
                ).toBundle()
            )
            // Pops back to the tutorial fragment without removing it. Any enable-Bluetooth,
            // enable-location or firmware screens pushed after it leave the back stack, so Back
            // from the locate tutorial skips them.
            Step.LocateDevicesTutorial -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningTutorialFragment,
                arguments = CommissioningTutorialFragmentArgs(
                    toolbarTitle = classification.nameRes,
                    header = R.string.locate_your_devices_header,
                    body = R.string.locate_your_devices_body,
                    tutorialImage = ImageResource.Animation(R.raw.animation_locate_your_devices_tutorial, false)
                ).toBundle(),
                navOptions = defaultNavOptions { setPopUpTo(R.id.commissioningTutorialFragment, false) }
            )
            Step.ScanDevices -> {
                when (source) {
                    Step.CommissionDevice -> {
                        // No new destination; pop back to the existing scan screen
                        CommissioningRoute(
                            stepId = destination.name,
                            fragmentResId = 0,
                            navOptions = defaultNavOptions {
                                setPopUpTo(R.id.scanDevicesFragment, false)
                            }
                        )
                    }
                    else -> {
                        // From any other source a fresh scan screen is pushed, filtered by this
                        // router's classification.
                        CommissioningRoute(
                            stepId = destination.name,
                            fragmentResId = R.id.scanDevicesFragment,
                            arguments = ScanDevicesFragmentArgs(
                                classification = classification,
                                helpLink = classification.getSupportPageLink()
                            ).toBundle()
                        )
                    }
                }
            }
            Step.NameDevice -> {
                // Naming needs a chosen device model. A model with no suggestions passes 0 as the
                // suggestions resource id.
                val nameArgs = with(currentDevice ?: error("Device must be selected in prior step")) {
                    CommissioningNameFragmentArgs(
                        defaultNameResId = model.nameRes,
                        suggestionsResId = model.suggestionsRes ?: 0
                    ).toBundle()
                }
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningNameFragment,
                    arguments = nameArgs,
                    navOptions = defaultNavOptions {
                        setEnterAnim(R.anim.modal_in_bottom)
                        setExitAnim(R.anim.modal_fade_out)
                        setPopEnterAnim(R.anim.modal_fade_in)
                        setPopExitAnim(R.anim.modal_out_bottom)
                    }
                )
            }
            Step.SelectRoom -> {
                val options = defaultNavOptions {
                    // The pop target depends on the path taken. From NameDevice the name screen
                    // stays under the room list. From ConnectingWifi the stack pops to the Wi-Fi
                    // list, dropping the password and connecting screens. Any other source throws,
                    // so a subclass that routes here from elsewhere must build this route itself.
                    val popUpTo = when (source) {
                        Step.NameDevice -> R.id.commissioningNameFragment
                        Step.ConnectingWifi -> R.id.commissioningSelectWifiNetworkFragment
                        else -> throw IllegalStateException("Don't know where to go back from select room for $source")
                    }
                    setPopUpTo(popUpTo, false)
                }
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningSelectRoomFragment,
                    navOptions = options
                )
            }
            Step.AddRoom -> {
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningAddRoomFragment
                )
            }
            Step.SelectGroup -> {
                // roomId is null when no Room component has been recorded yet.
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningSelectGroupFragment,
                    arguments = CommissioningSelectGroupFragmentArgs(
                        roomId = currentDevice?.get(CommissioningComponent.Room.Key)?.id
                    ).toBundle()
                )
            }
            Step.AddGroup -> {
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningAddGroupFragment,
                    arguments = CommissioningAddGroupFragmentArgs(
                        roomId = currentDevice?.get(CommissioningComponent.Room.Key)?.id
                    ).toBundle()
                )
            }
            Step.SelectWifi -> {
                // Wi-Fi selection is per device, so it requires the device id chosen in the scan
                // step.
                val parcel = currentDevice?.id?.let { DeviceIdParcel(it) }
                    ?: error("Device must be selected in prior step")
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningSelectWifiNetworkFragment,
                    arguments = CommissioningSelectWifiNetworkFragmentArgs(
                        deviceId = parcel,
                        selectWifiTitleTextId = R.string.wifi_network_title,
                        selectWifiHeaderTextId = R.string.select_wifi_description
                    ).toBundle(),
                    navOptions = defaultNavOptions {
                        // Only on a SectionStart return from ConnectingWifi is the stack popped
                        // back to the name screen first. This removes the old Wi-Fi list, password
                        // and connecting screens before a new list is pushed.
                        if (source == Step.ConnectingWifi) {
                            setPopUpTo(R.id.commissioningNameFragment, false)
                        }
                    }
                )
            }
            Step.WifiPassword -> {
                // The password screen only shows the SSID. That SSID must already be stored in the
                // device's WifiCredentials component by the Wi-Fi selection screen.
                val wifi = currentDevice
                    ?.get(CommissioningComponent.WifiCredentials.Key)
                    ?.credentials
                    ?: error("WiFi network must be selected in prior step before collecting password")
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningWifiNetworkPasswordFragment,
                    arguments = CommissioningWifiNetworkPasswordFragmentArgs(
                        ssid = wifi.ssid
                    ).toBundle()
                )
            }
            Step.AddWifi -> {
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningAddWifiNetworkFragment
                )
            }
            Step.ConnectingWifi -> {
                // The elvis error() also smart-casts currentDevice to non-null, which is why
                // currentDevice.id is used below without a safe call.
                val credentials = currentDevice
                    ?.get(CommissioningComponent.WifiCredentials.Key)
                    ?.credentials
                    ?: error("WiFi credentials must be collected in prior step before connecting")
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningWifiNetworkConnectingFragment,
                    arguments = CommissioningWifiNetworkConnectingFragmentArgs(
                        deviceId = DeviceIdParcel(currentDevice.id),
                        ssid = credentials.ssid,
                        password = credentials.password
                    ).toBundle()
                )
            }
            Step.CommissionDevice -> {
                // The CommissionCurrentDevice action is attached to this route. Routing from this
                // step goes back to scanning.
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissionDeviceFragment,
                    arguments = CommissionDeviceFragmentArgs(
                        helpLink = currentDevice?.model.getSupportPageLink()
                    ).toBundle(),
                    navActions = listOf(CommissioningAction.CommissionCurrentDevice)
                )
            }
            Step.SecondUpdate -> {
                // Passes the ids of every device commissioned in this session. With no devices the
                // array is empty.
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningSecondFirmwareUpdatesFragment,
                    arguments = CommissioningSecondFirmwareUpdatesFragmentArgs(
                        deviceIds = commissionedDevices.map { DeviceIdParcel(it.id) }.toTypedArray(),
                        helpLink = currentDevice?.model.getSupportPageLink()
                    ).toBundle()
                )
            }
            Step.Complete -> {
                // Pops back to the scan fragment before showing completion, clearing the
                // per-device screens above it. The SleepDevices action is attached to this route.
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningCompleteFragment,
                    arguments = CommissioningCompleteFragmentArgs(
                        title = classification.nameRes
                    ).toBundle(),
                    navOptions = defaultNavOptions {
                        setPopUpTo(R.id.scanDevicesFragment, false)
                    },
                    navActions = listOf(CommissioningAction.SleepDevices)
                )
            }
            Step.EnableWifi -> {
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.enableWifiFragment
                )
            }
            else -> throw IllegalArgumentException("Build route for destination=$destination should be handled by subclass.")
        }
    }
}
