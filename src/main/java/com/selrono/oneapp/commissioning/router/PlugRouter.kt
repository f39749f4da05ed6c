/*
 * Decides the order of screens in the plug commissioning flow and builds the navigation route for
 * each screen, as a CommissioningRouter keyed by its Step enum. chooseStep maps the current step,
 * the direction and the device to the next Step, checking Bluetooth, location, Wi-Fi and firmware
 * on the way. buildRoute turns that Step into a CommissioningRoute made of a fragment id, an
 * arguments bundle and nav options, using the step name as its id; mapIdToStep turns that id back
 * into a Step. performAction sends component updates from outlet screens into the Left or Right
 * child of currentDevice through withOutlet, and getOutlet reads those children back when later
 * routes are built. After Wi-Fi, outdoor models branch into a per-outlet flow and other models go
 * to room selection; after commissioning, the flow loops back to scanning until a Done direction
 * leads to the second update and the completion screen.
 */
package com.selrono.oneapp.commissioning.router

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.get
import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.commission.CommissionDeviceFragmentArgs
import com.selrono.oneapp.commissioning.communication.BluetoothHelper
import com.selrono.oneapp.commissioning.communication.LocationHelper
import com.selrono.oneapp.commissioning.communication.WifiHelper
import com.selrono.oneapp.commissioning.complete.CommissioningCompleteFragmentArgs
import com.selrono.oneapp.commissioning.firmware.CommissioningSecondFirmwareUpdatesFragmentArgs
import com.selrono.oneapp.commissioning.group.add.CommissioningAddGroupFragmentArgs
import com.selrono.oneapp.commissioning.group.select.CommissioningSelectGroupFragmentArgs
import com.selrono.oneapp.commissioning.name.CommissioningNameFragmentArgs
import com.selrono.oneapp.commissioning.room.add.CommissioningAddRoomFragmentArgs
import com.selrono.oneapp.commissioning.room.select.CommissioningSelectRoomFragmentArgs
import com.selrono.oneapp.commissioning.scan.ScanDevicesFragmentArgs
import com.selrono.oneapp.commissioning.tutorial.CommissioningTutorialCarouselFragmentArgs
import com.selrono.oneapp.commissioning.tutorial.CommissioningTutorialCarouselItem
import com.selrono.oneapp.commissioning.tutorial.CommissioningTutorialFragmentArgs
import com.selrono.oneapp.commissioning.wifi.connect.CommissioningWifiNetworkConnectingFragmentArgs
import com.selrono.oneapp.commissioning.wifi.password.CommissioningWifiNetworkPasswordFragmentArgs
import com.selrono.oneapp.commissioning.wifi.select.CommissioningSelectWifiNetworkFragmentArgs
import com.selrono.oneapp.common.extensions.updateItem
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.devices.nameRes
import com.selrono.oneapp.devices.suggestionsRes
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.DeviceModel
import com.selrono.oneapp.domain.devices.model.OutletPosition
import com.selrono.oneapp.domain.firmware.HasFirmwareUpdatesUseCase
import com.selrono.oneapp.domain.wifi.RetrieveWifiCredentialsUseCase
import com.selrono.oneapp.elements.ImageResource
import com.selrono.oneapp.extensions.defaultNavOptions
import com.selrono.oneapp.extensions.getSupportPageLink
import javax.inject.Inject

/**
 * The three injected helpers answer whether Bluetooth, location and Wi-Fi are on, and the firmware
 * use case decides whether the update screen appears. The Wi-Fi credentials use case goes only to
 * the base router, whose retrieveWiFiCredentials is called in the SelectWifi branch of chooseStep.
 */
class PlugRouter @Inject constructor(
    private val bluetoothHelper: BluetoothHelper,
    private val locationHelper: LocationHelper,
    private val wifiHelper: WifiHelper,
    private val hasFirmwareUpdatesUseCase: HasFirmwareUpdatesUseCase,
    retrieveWifiCredentialsUseCase: RetrieveWifiCredentialsUseCase
) : CommissioningRouter<PlugRouter.Step>(retrieveWifiCredentialsUseCase) {

    /**
     * Constant names double as route ids: buildRoute stores destination.name and mapIdToStep reads
     * it back with valueOf, so renaming a constant changes the id string for that step. The Left
     * and Right outlet steps are reached only when ConnectingWifi sees the GEPlugOutdoor model.
     */
    enum class Step {
        PlugInDevice,
        PlaceInSetupMode,
        EnableBluetooth,
        EnableLocation,
        EnableWifi,
        CheckUpdates,
        LocateDevicesTutorial,
        ScanDevices,
        NameDevice,
        SelectWifi,
        WifiPassword,
        AddWifi,
        ConnectingWifi,
        SelectRoom,
        AddRoom,
        SetupLeftOutlet,
        NameLeftOutlet,
        SelectLeftOutletRoom,
        AddLeftOutletRoom,
        SetupRightOutlet,
        NameRightOutlet,
        SelectRightOutletRoom,
        AddRightOutletRoom,
        SelectGroup,
        AddGroup,
        SelectLeftOutletGroup,
        AddLeftOutletGroup,
        SelectRightOutletGroup,
        AddRightOutletGroup,
        CommissionDevice,
        SecondUpdate,
        Complete
    }

    /**
     * valueOf is case-sensitive and throws IllegalArgumentException for any string that is not
     * exactly a constant name, so only ids built from Step.name convert back.
     */
    override fun mapIdToStep(id: String): Step {
        return Step.valueOf(id)
    }

    /**
     * Only UpdateComponent actions coming from the ten outlet steps are handled here. Every other
     * action, and any component update from another step or from a null source, is passed
     * unchanged to the base implementation.
     */
    override suspend fun performAction(source: Step?, action: CommissioningAction) {
        when (action) {
            // Component updates from outlet steps are applied to the matching outlet child device.
            is CommissioningAction.UpdateComponent -> when (source) {
                // On left-outlet screens the component goes to the child tagged Left instead of
                // the parent, so the parent keeps whatever it was given in the main flow.
                Step.NameLeftOutlet,
                Step.SelectLeftOutletRoom,
                Step.AddLeftOutletRoom,
                Step.SelectLeftOutletGroup,
                Step.AddLeftOutletGroup -> {
                    // withOutlet returns a new parent whose children list holds the updated
                    // outlet, and that parent replaces currentDevice. If currentDevice is null,
                    // the let is skipped and it stays null.
                    currentDevice = currentDevice?.let {
                        withOutlet(it, OutletPosition.Left) { device ->
                            device.update(action.component)
                        }
                    }
                }
                // This mirrors the left branch for the child tagged Right. withOutlet supplies a
                // fresh Right child for insertion when the parent does not yet hold one.
                Step.NameRightOutlet,
                Step.SelectRightOutletRoom,
                Step.AddRightOutletRoom,
                Step.SelectRightOutletGroup,
                Step.AddRightOutletGroup -> {
                    currentDevice = currentDevice?.let {
                        withOutlet(it, OutletPosition.Right) { device ->
                            device.update(action.component)
                        }
                    }
                }
                else -> super.performAction(source, action)
            }
            else -> super.performAction(source, action)
        }
    }

    /**
     * Each source step maps to exactly one destination or throws. Apart from the helper and
     * firmware checks, the result depends only on source, direction and currentDevice;
     * commissionedDevices is not read here.
     */
    override suspend fun chooseStep(source: Step?,
                                    direction: CommissioningDirection,
                                    currentDevice: CommissioningDevice?,
                                    commissionedDevices: List<Device>
    ): Step {
        return when (source) {
            // A null source means the flow is just starting.
            null -> Step.PlugInDevice
            Step.PlugInDevice -> Step.PlaceInSetupMode
            // The checks run in a fixed order and the first one that fails wins. Each enable
            // screen rechecks only the conditions after its own. For example, with Bluetooth on
            // and location and Wi-Fi off, this returns EnableLocation; from EnableLocation the
            // next step is EnableWifi, and only then is firmware checked. Bluetooth is not checked
            // again after EnableBluetooth.
            Step.PlaceInSetupMode -> {
                when {
                    !bluetoothHelper.isEnabled() -> Step.EnableBluetooth
                    !locationHelper.isEnabled() -> Step.EnableLocation
                    !wifiHelper.isEnabled() -> Step.EnableWifi
                    // In kotlin-result, get() returns the Ok value or null for an Err. A failed
                    // firmware lookup therefore does not equal true, and the flow goes straight to
                    // the locate tutorial.
                    hasFirmwareUpdatesUseCase().get() == true -> Step.CheckUpdates
                    else -> Step.LocateDevicesTutorial
                }
            }
            // Only the location, Wi-Fi and firmware checks remain after the Bluetooth screen.
            Step.EnableBluetooth -> {
                when {
                    !locationHelper.isEnabled() -> Step.EnableLocation
                    !wifiHelper.isEnabled() -> Step.EnableWifi
                    hasFirmwareUpdatesUseCase().get() == true -> Step.CheckUpdates
                    else -> Step.LocateDevicesTutorial
                }
            }
            // After the location screen, only the Wi-Fi and firmware checks remain.
            Step.EnableLocation -> {
                when {
                    !wifiHelper.isEnabled() -> Step.EnableWifi
                    hasFirmwareUpdatesUseCase().get() == true -> Step.CheckUpdates
                    else -> Step.LocateDevicesTutorial
                }
            }
            // Once all radios have been handled, the only remaining choice is whether firmware
            // updates exist.
            Step.EnableWifi -> when {
                hasFirmwareUpdatesUseCase().get() == true -> Step.CheckUpdates
                else -> Step.LocateDevicesTutorial
            }
            // The update screen always leads to the tutorial, whatever the direction.
            Step.CheckUpdates -> Step.LocateDevicesTutorial
            Step.LocateDevicesTutorial -> Step.ScanDevices
            // A Done direction from the scan screen ends the loop and goes to SecondUpdate. Any
            // other direction means a device was picked, so naming starts. Because
            // CommissionDevice returns here, each plug commissioned adds one pass through this
            // loop.
            Step.ScanDevices -> when (direction) {
                CommissioningDirection.Done -> Step.SecondUpdate
                else -> Step.NameDevice
            }
            Step.NameDevice -> Step.SelectWifi
            // Add opens manual network entry. Otherwise the result of the base
            // retrieveWiFiCredentials decides: Ok skips the password screen and goes straight to
            // connecting, while Err asks for the password.
            Step.SelectWifi -> {
                when (direction) {
                    CommissioningDirection.Add -> Step.AddWifi
                    else -> when (retrieveWiFiCredentials(source, currentDevice)) {
                        is Ok -> Step.ConnectingWifi
                        is Err -> Step.WifiPassword
                    }
                }
            }
            Step.WifiPassword -> Step.ConnectingWifi
            Step.AddWifi -> Step.ConnectingWifi
            // Next continues according to the model, and SectionStart goes back to network
            // selection. Any other direction throws IllegalStateException from error().
            Step.ConnectingWifi -> when (direction) {
                // A null currentDevice gives a null model, which falls to the else branch and
                // SelectRoom.
                CommissioningDirection.Next -> when (currentDevice?.model) {
                    // Outdoor plugs have two outlets, each of which is set up separately.
                    DeviceModel.GEPlugOutdoor -> Step.SetupLeftOutlet
                    else -> Step.SelectRoom
                }
                CommissioningDirection.SectionStart -> Step.SelectWifi
                else -> error("Don't know where to go from connecting wifi for $direction")
            }
            // Add opens room creation. Any other direction goes to group selection when
            // isGroupSupported is true for the device, and straight to commissioning otherwise.
            Step.SelectRoom -> when(direction) {
                CommissioningDirection.Add -> Step.AddRoom
                else -> when {
                    isGroupSupported(currentDevice) -> Step.SelectGroup
                    else -> Step.CommissionDevice
                }
            }
            // After a room is created, the flow does not return to the room list; it applies the
            // same group test as SelectRoom.
            Step.AddRoom -> when {
                isGroupSupported(currentDevice) -> Step.SelectGroup
                else -> Step.CommissionDevice
            }
            // Every direction except Add commissions the device.
            Step.SelectGroup -> when(direction) {
                CommissioningDirection.Add -> Step.AddGroup
                else -> Step.CommissionDevice
            }
            // The outlet flow is a fixed chain: left set-up, name, room and group, then the same
            // four steps for the right outlet, then CommissionDevice. Each Select step branches to
            // its Add step only for the Add direction.
            Step.SetupLeftOutlet -> Step.NameLeftOutlet
            Step.NameLeftOutlet -> Step.SelectLeftOutletRoom
            // Add opens the add-room screen for the left outlet; any other direction moves on to
            // the left outlet's group.
            Step.SelectLeftOutletRoom -> when (direction) {
                CommissioningDirection.Add -> Step.AddLeftOutletRoom
                else -> Step.SelectLeftOutletGroup
            }
            // Each Add outlet step rejoins the chain at the next Select step instead of returning
            // to its own list.
            Step.AddLeftOutletRoom -> Step.SelectLeftOutletGroup
            Step.SelectLeftOutletGroup -> when (direction) {
                CommissioningDirection.Add -> Step.AddLeftOutletGroup
                else -> Step.SetupRightOutlet
            }
            // Once the left outlet's group is added, the flow moves on to the right outlet's
            // tutorial.
            Step.AddLeftOutletGroup -> Step.SetupRightOutlet
            Step.SetupRightOutlet -> Step.NameRightOutlet
            Step.NameRightOutlet -> Step.SelectRightOutletRoom
            // Add opens the add-room screen for the right outlet; any other direction moves on to
            // the right outlet's group.
            Step.SelectRightOutletRoom -> when (direction) {
                CommissioningDirection.Add -> Step.AddRightOutletRoom
                else -> Step.SelectRightOutletGroup
            }
            Step.AddRightOutletRoom -> Step.SelectRightOutletGroup
            // Once the right outlet's group is chosen, the whole device, with both children, is
            // commissioned.
            Step.SelectRightOutletGroup -> when (direction) {
                CommissioningDirection.Add -> Step.AddRightOutletGroup
                else -> Step.CommissionDevice
            }
            Step.AddRightOutletGroup -> Step.CommissionDevice
            Step.AddGroup -> Step.CommissionDevice
            // After commissioning, the flow returns to scanning so another plug can be added.
            // buildRoute treats this source specially and pops back to the existing scan screen.
            Step.CommissionDevice -> Step.ScanDevices
            Step.SecondUpdate -> Step.Complete
            // Complete is terminal, and asking for its successor throws IllegalStateException.
            Step.Complete -> error("No destination for $source")
        }
    }

    /**
     * Every route uses destination.name as its stepId. Arguments are bundles from the generated
     * Args classes. Several destinations read data that earlier steps must have stored on
     * currentDevice and throw IllegalStateException when it is missing. source changes the result
     * only for ScanDevices and SelectWifi.
     */
    override suspend fun buildRoute(source: Step?,
                                    destination: Step,
                                    currentDevice: CommissioningDevice?,
                                    commissionedDevices: List<Device>
    ): CommissioningRoute {
        return when (destination) {
            // reservedNames holds the parent's name when one is set and is an empty array
            // otherwise.
            Step.NameLeftOutlet -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningNameFragment,
                arguments = CommissioningNameFragmentArgs(
                    titleResId = R.string.name_left_outlet,
                    hintResId = R.string.name_left_outlet_hint,
                    defaultNameResId = R.string.left_outlet,
                    suggestionsResId = R.array.outdoor_plugs_name_suggestions,
                    reservedNames = listOfNotNull(
                        // Attempt to retrieve the device name from the component and pass to suggestions.
                        currentDevice?.get(CommissioningComponent.Name.Key)?.name
                    ).toTypedArray()
                ).toBundle()
            )
            // The left outlet's room list gets no arguments, unlike the right outlet's room list,
            // which receives the left outlet's unsaved room.
            Step.SelectLeftOutletRoom -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningSelectRoomFragment,
            )
            // The left outlet and the whole device share one add-room screen with no arguments.
            Step.AddLeftOutletRoom,
            Step.AddRoom -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningAddRoomFragment,
            )
            // roomId comes from the room already chosen for the device whose group is being
            // picked: the Left child in the outlet flow and the parent for SelectGroup. It is null
            // when there is no device, no Left child or no room.
            Step.SelectLeftOutletGroup,
            Step.SelectGroup -> {
                // The error branch cannot be reached, because the outer when admits only these two
                // steps.
                val device = when (destination) {
                    Step.SelectLeftOutletGroup -> currentDevice?.let { getOutlet(it, OutletPosition.Left) }
                    Step.SelectGroup -> currentDevice
                    else -> error("Unsupported step")
                }
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningSelectGroupFragment,
                    arguments = CommissioningSelectGroupFragmentArgs(
                        roomId = device?.get(CommissioningComponent.Room.Key)?.id
                    ).toBundle()
                )
            }
            // This works the same way as the select-group case, but opens the add-group screen.
            Step.AddLeftOutletGroup,
            Step.AddGroup -> {
                val device = when (destination) {
                    Step.AddLeftOutletGroup -> currentDevice?.let { getOutlet(it, OutletPosition.Left) }
                    Step.AddGroup -> currentDevice
                    else -> error("Unsupported step")
                }
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningAddGroupFragment,
                    arguments = CommissioningAddGroupFragmentArgs(
                        roomId = device?.get(CommissioningComponent.Room.Key)?.id
                    ).toBundle()
                )
            }
            // reservedNames holds up to two names: the parent's and the left outlet's, with
            // missing ones dropped. For example, a parent named "Porch" and a left outlet named
            // "Lights" give ["Porch", "Lights"]; if the left outlet has not been named yet, the
            // result is ["Porch"].
            Step.NameRightOutlet -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningNameFragment,
                arguments = CommissioningNameFragmentArgs(
                    titleResId = R.string.name_right_outlet,
                    hintResId = R.string.name_right_outlet_hint,
                    defaultNameResId = R.string.right_outlet,
                    suggestionsResId = R.array.outdoor_plugs_name_suggestions,
                    reservedNames = listOfNotNull(
                        // Attempt to retrieve device name from the parent.
                        currentDevice?.get(CommissioningComponent.Name.Key)?.name,
                        // Attempt to retrieve the name from the left (already made) unit.
                        (currentDevice?.let {
                            // The Left child is found through getOutlet, so a missing child or a
                            // child with no Name component simply adds nothing to the list.
                            getOutlet(it, OutletPosition.Left)?.let { device ->
                                device.get(CommissioningComponent.Name.Key)
                            }
                        })?.name
                    ).toTypedArray()
                ).toBundle()
            )
            // newRooms holds the left outlet's room name only when that room has a null id. A room
            // that has an id, or a left outlet with no room, gives an empty array. For example, a
            // left room with id null and name "Patio" gives ["Patio"].
            Step.SelectRightOutletRoom -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningSelectRoomFragment,
                arguments = CommissioningSelectRoomFragmentArgs(
                    newRooms = listOfNotNull(
                        // Exclude the left outlet's room if it has no id.
                        currentDevice?.let {
                            val room = getOutlet(it, OutletPosition.Left)?.let { device ->
                                device.get(CommissioningComponent.Room.Key)
                            }
                            // If room itself is null, room?.id is also null, so this branch yields
                            // room?.name, which is null and is then dropped by listOfNotNull.
                            if (room?.id == null) room?.name else null
                        }
                    ).toTypedArray()
                ).toBundle()
            )
            // The same rule as for newRooms applies: an id-less room name from the left outlet is
            // passed on, here as a reserved name for the add-room screen.
            Step.AddRightOutletRoom -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningAddRoomFragment,
                arguments = CommissioningAddRoomFragmentArgs(
                    reservedNames = listOfNotNull(
                        // Exclude the left outlet's room if it has no id.
                        currentDevice?.let {
                            val room = getOutlet(it, OutletPosition.Left)?.let { device ->
                                device.get(CommissioningComponent.Room.Key)
                            }
                            if (room?.id == null) room?.name else null
                        }
                    ).toTypedArray()
                ).toBundle()
            )
            // roomId comes from the right outlet's room. The left outlet's group name is reserved
            // only when both outlets' rooms are equal under == and that group has no id.
            Step.AddRightOutletGroup -> {
                val leftDevice = currentDevice?.let { getOutlet(it, OutletPosition.Left) }
                val rightDevice = currentDevice?.let { getOutlet(it, OutletPosition.Right) }
                val leftRoom = leftDevice?.get(CommissioningComponent.Room.Key)
                val rightRoom = rightDevice?.get(CommissioningComponent.Room.Key)
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningAddGroupFragment,
                    arguments = CommissioningAddGroupFragmentArgs(
                        roomId = rightRoom?.id,
                        reservedNames = mutableListOf<String>().apply {
                            // The left and right unit have the same room.
                            if (rightRoom == leftRoom) {
                                val group = leftDevice?.get(CommissioningComponent.Group.Key)
                                // A group that already has an id is never added, so the array is
                                // empty in that case.
                                if (group != null && group.id == null) add(group.name)
                            }
                        }.toTypedArray()
                    ).toBundle()
                )
            }
            // This uses the same test as AddRightOutletGroup, but the left outlet's id-less group
            // is passed to the select screen as newGroups.
            Step.SelectRightOutletGroup -> {
                val leftDevice = currentDevice?.let { getOutlet(it, OutletPosition.Left) }
                val rightDevice = currentDevice?.let { getOutlet(it, OutletPosition.Right) }
                val leftRoom = leftDevice?.get(CommissioningComponent.Room.Key)
                val rightRoom = rightDevice?.get(CommissioningComponent.Room.Key)
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningSelectGroupFragment,
                    arguments = CommissioningSelectGroupFragmentArgs(
                        roomId = rightRoom?.id,
                        newGroups = mutableListOf<String>().apply {
                            // The left and right unit have the same room.
                            if (rightRoom == leftRoom) {
                                val group = leftDevice?.get(CommissioningComponent.Group.Key)
                                if (group != null && group.id == null) add(group.name)
                            }
                        }.toTypedArray()
                    ).toBundle()
                )
            }
            // Both pages, indoor and outdoor, are always shown, because this route does not read
            // currentDevice.
            Step.PlaceInSetupMode -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningTutorialCarouselFragment,
                arguments = CommissioningTutorialCarouselFragmentArgs(
                    toolbarTitle = R.string.plugs,
                    commissioningTutorials = arrayOf(
                        CommissioningTutorialCarouselItem(
                            header = R.string.plugs_step_two_indoor_header,
                            body = R.string.plugs_step_two_indoor_body,
                            tutorialImage = ImageResource.Animation(R.raw.animation_plug_indoor_place_in_setup_mode_tutorial, false)
                        ),
                        CommissioningTutorialCarouselItem(
                            header = R.string.plugs_step_two_outdoor_header,
                            body = R.string.plugs_step_two_outdoor_body,
                            tutorialImage = ImageResource.Animation(R.raw.animation_plug_outdoor_in_setup_mode_tutorial, false)
                        )
                    )
                ).toBundle()
            )
            // This is the first screen of the flow. As the most recent
            // commissioningTutorialFragment entry, it is the one that LocateDevicesTutorial later
            // pops back to.
            Step.PlugInDevice -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningTutorialFragment,
                arguments = CommissioningTutorialFragmentArgs(
                    toolbarTitle = R.string.plugs,
                    header = R.string.plugs_step_one_header,
                    body = R.string.plugs_step_one_body,
                    tutorialImage = ImageResource.Animation(R.raw.animation_plug_in_your_device_tutorial, false)
                ).toBundle()
            )
            // The three enable screens take no arguments; chooseStep alone decides which of them
            // appear.
            Step.EnableBluetooth -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.enableBluetoothFragment
            )
            Step.EnableLocation -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.enableLocationFragment
            )
            Step.EnableWifi -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.enableWifiFragment
            )
            Step.CheckUpdates -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningFirmwareUpdatesFragment
            )
            // The left and right set-up screens differ only in their text and animation resources.
            Step.SetupLeftOutlet -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningTutorialFragment,
                arguments = CommissioningTutorialFragmentArgs(
                    toolbarTitle = R.string.plugs,
                    header = R.string.setup_left_outlet_header,
                    body = R.string.setup_left_outlet_body,
                    tutorialImage = ImageResource.Animation(R.raw.animation_plug_outdoor_left_outlet)
                ).toBundle()
            )
            Step.SetupRightOutlet -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningTutorialFragment,
                arguments = CommissioningTutorialFragmentArgs(
                    toolbarTitle = R.string.plugs,
                    header = R.string.setup_right_outlet_header,
                    body = R.string.setup_right_outlet_body,
                    tutorialImage = ImageResource.Animation(R.raw.animation_plug_outdoor_right_outlet)
                ).toBundle()
            )
            // The toolbar title comes from the Plug classification rather than from a device
            // model, because no device has been scanned yet.
            Step.LocateDevicesTutorial -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningTutorialFragment,
                arguments = CommissioningTutorialFragmentArgs(
                    toolbarTitle = DeviceClassification.Plug.nameRes,
                    header = R.string.locate_your_devices_header,
                    body = R.string.locate_your_devices_body,
                    tutorialImage = ImageResource.Animation(R.raw.animation_locate_your_devices_tutorial, false)
                ).toBundle(),
                navOptions = defaultNavOptions {
                    // A non-inclusive popUpTo goes back to the most recent tutorial entry, which
                    // is the PlugInDevice screen. This removes the carousel, enable and update
                    // screens above it, so Back from here returns to the plug-in instructions.
                    setPopUpTo(R.id.commissioningTutorialFragment, false)
                }
            )
            // When coming from CommissionDevice, the route carries fragment id 0 and only a
            // non-inclusive popUpTo the scan screen. This clears the name, Wi-Fi, room, group and
            // commission screens and returns to the scan screen already on the stack, instead of
            // opening a new one. Any other source opens a new scan screen for plugs.
            Step.ScanDevices -> when (source) {
                Step.CommissionDevice -> CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = 0,
                    navOptions = defaultNavOptions {
                        setPopUpTo(R.id.scanDevicesFragment, false)
                    }
                )
                else -> CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.scanDevicesFragment,
                    arguments = ScanDevicesFragmentArgs(
                        classification = DeviceClassification.Plug,
                        helpLink = DeviceClassification.Plug.getSupportPageLink()
                    ).toBundle()
                )
            }
            // This needs currentDevice.model and throws if no device was chosen. A null
            // suggestionsRes becomes 0 in the arguments.
            Step.NameDevice -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningNameFragment,
                arguments = (currentDevice?.model)?.let { model ->
                    CommissioningNameFragmentArgs(
                        defaultNameResId = model.nameRes,
                        suggestionsResId = model.suggestionsRes ?: 0
                    ).toBundle()
                } ?: error("Device must be selected in prior step"),
                navOptions = defaultNavOptions {
                    // The name screen uses modal-style animations: it slides in from the bottom,
                    // fades in and out behind other screens, and slides back down when popped.
                    setEnterAnim(R.anim.modal_in_bottom)
                    setExitAnim(R.anim.modal_fade_out)
                    setPopEnterAnim(R.anim.modal_fade_in)
                    setPopExitAnim(R.anim.modal_out_bottom)
                }
            )
            // The device id is required and is wrapped in DeviceIdParcel; if currentDevice or its
            // id is missing, error() throws before any arguments are built.
            Step.SelectWifi -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningSelectWifiNetworkFragment,
                arguments = (
                        currentDevice?.id?.let { deviceId ->
                            DeviceIdParcel(deviceId)
                        } ?: error("Device must be selected in prior step")
                ).let { deviceId ->
                    CommissioningSelectWifiNetworkFragmentArgs(
                        deviceId = deviceId,
                        selectWifiTitleTextId = R.string.wifi_network_title,
                        selectWifiHeaderTextId = R.string.select_wifi_description
                    ).toBundle()
                },
                navOptions = defaultNavOptions {
                    // When coming from ConnectingWifi (the SectionStart direction), the stack is
                    // popped non-inclusively to the name screen. This removes the old
                    // select-network, password and connecting entries before the new select screen
                    // is opened; when coming from NameDevice, nothing is popped.
                    when (source) {
                        // Coming back from ConnectingWifi, pop the back stack up to the name screen.
                        Step.ConnectingWifi -> setPopUpTo(R.id.commissioningNameFragment, false)
                        else -> {}
                    }
                }
            )
            // Only the SSID from the WifiCredentials component is passed. error() throws if that
            // component or its SSID is missing.
            Step.WifiPassword -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningWifiNetworkPasswordFragment,
                arguments = (
                        currentDevice?.get(CommissioningComponent.WifiCredentials.Key)
                            ?.credentials?.ssid ?: error("WiFi network must be selected in prior step before collecting password")
                        ).let { network ->
                            CommissioningWifiNetworkPasswordFragmentArgs(ssid = network).toBundle()
                        }
            )
            Step.AddWifi -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningAddWifiNetworkFragment
            )
            // The full credentials are passed along with the device id. currentDevice is treated
            // as non-null inside let, because the elvis would have thrown if it were null.
            Step.ConnectingWifi -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningWifiNetworkConnectingFragment,
                arguments = (
                        currentDevice?.get(CommissioningComponent.WifiCredentials.Key)
                            ?.credentials ?: error("WiFi credentials must be collected in prior step before connecting")
                        ).let { credentials ->
                            CommissioningWifiNetworkConnectingFragmentArgs(
                                deviceId = DeviceIdParcel(currentDevice.id),
                                ssid = credentials.ssid,
                                password = credentials.password
                            ).toBundle()
                        }
            )
            // The room list takes no arguments; the room chosen here ends up on the parent through
            // the base performAction.
            Step.SelectRoom -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningSelectRoomFragment,
                navOptions = defaultNavOptions {
                    // A non-inclusive popUpTo the select-network screen removes the password,
                    // add-network and connecting screens, so Back from the room list returns to
                    // network selection.
                    setPopUpTo(R.id.commissioningSelectWifiNetworkFragment, false)
                }
            )
            // The route carries CommissionCurrentDevice in navActions. The help link comes from
            // getSupportPageLink, which takes a nullable model receiver.
            Step.CommissionDevice -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissionDeviceFragment,
                arguments = CommissionDeviceFragmentArgs(
                    helpLink = currentDevice?.model.getSupportPageLink()
                ).toBundle(),
                navActions = listOf(CommissioningAction.CommissionCurrentDevice)
            )
            // deviceIds lists every entry of commissionedDevices, in list order; an empty list
            // gives an empty array.
            Step.SecondUpdate -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningSecondFirmwareUpdatesFragment,
                arguments = CommissioningSecondFirmwareUpdatesFragmentArgs(
                    deviceIds = commissionedDevices.map { commissionedDevice ->
                        DeviceIdParcel(commissionedDevice.id)
                    }.toTypedArray(),
                    helpLink = currentDevice?.model.getSupportPageLink()
                ).toBundle()
            )
            // The title uses the Plug classification name, not the name of the last device.
            Step.Complete -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningCompleteFragment,
                arguments = CommissioningCompleteFragmentArgs(
                    title = DeviceClassification.Plug.nameRes
                ).toBundle(),
                navOptions = defaultNavOptions {
                    // A non-inclusive popUpTo the scan screen removes SecondUpdate first, so Back
                    // from the completion screen lands on the scan screen.
                    setPopUpTo(R.id.scanDevicesFragment, false)
                }
            )
        }
    }

    /**
     * Indexes the parent's children by outlet position, lets updateItem apply reducer at the
     * requested position, and writes the whole list back as a new Children component on the
     * parent.
     */
    private fun withOutlet(device: CommissioningDevice,
                           position: OutletPosition,
                           reducer: (CommissioningDevice) -> CommissioningDevice?
    ): CommissioningDevice? {
        // A missing Children component becomes an empty map. Children with no OutletPosition are
        // keyed under null, and children that share a position collapse to the last one, because
        // associateBy keeps the last value for a key.
        val outlets = device[CommissioningComponent.Children.Key]?.devices?.let { devices ->
            devices.associateBy { outlet ->
                outlet[CommissioningComponent.OutletPosition.Key]?.position
            }
        }.orEmpty()
        // The insert lambda builds a GEPlugOutdoor child that carries only its OutletPosition, for
        // updateItem to use when no child holds that key. The map's values become the new children
        // list.
        return device.update(CommissioningComponent.Children(
            devices = outlets.updateItem(
                key = position,
                insert = { CommissioningDevice(
                    model = DeviceModel.GEPlugOutdoor,
                    CommissioningComponent.OutletPosition(position) ) },
                reducer = reducer
            ).values.toList()
        ))
    }

    /**
     * Returns the first child whose OutletPosition matches, or null when there is no Children
     * component or no match. Unlike withOutlet, it never creates a child.
     */
    private fun getOutlet(device: CommissioningDevice,
                          position: OutletPosition
    ): CommissioningDevice? = device[CommissioningComponent.Children.Key]?.devices?.find { outlet ->
        outlet[CommissioningComponent.OutletPosition.Key]?.position == position
    }

    /**
     * The is-check matches GEPlugOutdoor; a null device or any other model gives false.
     */
    private fun isGroupSupported(device: CommissioningDevice?): Boolean = when (device?.model) {
        // Groups are only supported by outdoor plugs.
        is DeviceModel.GEPlugOutdoor -> true
        else -> false
    }
}
