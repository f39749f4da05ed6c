/*
 * Runs the thermostat commissioning wizard as a state machine over the Step enum. chooseStep picks
 * the next step from the step being left, the user's CommissioningDirection, the device data
 * collected so far and the devices already commissioned. buildRoute then turns that step into a
 * CommissioningRoute: a navigation destination, its argument bundle and any back-stack options.
 * performAction stores what the screens report, either in currentDevice or, during the sensor
 * steps, in currentSensor. Private state written while choosing steps is read later by both
 * methods, so steps must be chosen in flow order. That state is the installed flag, isPekRequired
 * and the paired sensors.
 */
package com.selrono.oneapp.commissioning.router

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.get
import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.ExternalLink
import com.selrono.oneapp.commissioning.commission.CommissionDeviceFragmentArgs
import com.selrono.oneapp.commissioning.communication.BluetoothHelper
import com.selrono.oneapp.commissioning.communication.LocationHelper
import com.selrono.oneapp.commissioning.communication.WifiHelper
import com.selrono.oneapp.commissioning.complete.CommissioningCompleteFragmentArgs
import com.selrono.oneapp.commissioning.directionselection.CommissioningDirectionSelectionFragmentArgs
import com.selrono.oneapp.commissioning.firmware.CommissioningFirmwareUpdatesFragmentArgs
import com.selrono.oneapp.commissioning.firmware.CommissioningSecondFirmwareUpdatesFragmentArgs
import com.selrono.oneapp.commissioning.name.CommissioningNameFragmentArgs
import com.selrono.oneapp.commissioning.scan.ScanDevicesFragmentArgs
import com.selrono.oneapp.commissioning.thermostat.CommissioningCaptureWiringFragmentArgs
import com.selrono.oneapp.commissioning.thermostat.heattype.HeatTypeFragmentArgs
import com.selrono.oneapp.commissioning.thermostat.overviewtutorial.CommissioningOverviewEntryItem
import com.selrono.oneapp.commissioning.thermostat.overviewtutorial.CommissioningOverviewTutorialFragmentArgs
import com.selrono.oneapp.commissioning.thermostat.schedules.AddThermostatScheduleSetpointCommissioningFragmentArgs
import com.selrono.oneapp.commissioning.thermostat.schedules.ReviewThermostatScheduleCommissioningFragmentArgs
import com.selrono.oneapp.commissioning.thermostat.schedules.SaveThermostatSchedulesFragmentArgs
import com.selrono.oneapp.commissioning.thermostat.schedules.TimeOfDay
import com.selrono.oneapp.commissioning.thermostat.sensor.name.SensorNameFragmentArgs
import com.selrono.oneapp.commissioning.thermostat.sensor.pairing.ThermostatSensorPairingFragmentArgs
import com.selrono.oneapp.commissioning.thermostat.sensor.pin.ThermostatSensorPinFragmentArgs
import com.selrono.oneapp.commissioning.tutorial.CommissioningTutorialFragmentArgs
import com.selrono.oneapp.commissioning.wifi.connect.CommissioningWifiNetworkConnectingFragmentArgs
import com.selrono.oneapp.commissioning.wifi.password.CommissioningWifiNetworkPasswordFragmentArgs
import com.selrono.oneapp.commissioning.wifi.select.CommissioningSelectWifiNetworkFragmentArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.devices.TemperatureUtils
import com.selrono.oneapp.devices.nameRes
import com.selrono.oneapp.devices.suggestionsRes
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.DeviceModel
import com.selrono.oneapp.domain.devices.model.ThermostatMode
import com.selrono.oneapp.domain.devices.thermostat.ThermostatSystemType
import com.selrono.oneapp.domain.devices.thermostat.ThermostatWire
import com.selrono.oneapp.domain.devices.thermostat.allowedModes
import com.selrono.oneapp.domain.devices.thermostat.hasNoCWire
import com.selrono.oneapp.domain.devices.thermostat.systemType
import com.selrono.oneapp.domain.firmware.HasFirmwareUpdatesUseCase
import com.selrono.oneapp.domain.wifi.RetrieveWifiCredentialsUseCase
import com.selrono.oneapp.elements.ImageResource
import com.selrono.oneapp.extensions.defaultNavOptions
import com.selrono.oneapp.extensions.getSupportPageLink
import timber.log.Timber
import javax.inject.Inject
import kotlin.properties.Delegates

/**
 * Router for the thermostat flow. The Bluetooth, location and Wi-Fi helpers and the firmware use
 * case are read only by the network-setup branches of chooseStep. The credentials use case is not
 * stored here and is only handed to the CommissioningRouter constructor. An instance carries the
 * state of one wizard run in its private fields: pairedSensors is only ever added to in this
 * class, and thermostatNotInstalled keeps its last value until CheckInstalled is left again.
 */
class ThermostatRouter @Inject constructor(
    private val bluetoothHelper: BluetoothHelper,
    private val locationHelper: LocationHelper,
    private val wifiHelper: WifiHelper,
    private val hasFirmwareUpdatesUseCase: HasFirmwareUpdatesUseCase,
    retrieveWifiCredentialsUseCase: RetrieveWifiCredentialsUseCase
) : CommissioningRouter<ThermostatRouter.Step>(retrieveWifiCredentialsUseCase) {

    /**
     * Starts as a fixed thermostat model that declares the Wires and TemperatureUnit capabilities
     * and already holds a TemperatureUnit component with the platform default units.
     * SetCurrentDevice swaps in a new device but keeps these components on top of it, so the
     * default unit survives that merge. Inside chooseStep and buildRoute a parameter with the same
     * name shadows this property, so those methods read whatever device they are given, not this
     * field.
     */
    override var currentDevice: CommissioningDevice? = CommissioningDevice(
            model = DeviceModel.GEThermostatGenI,
            capabilities = setOf(
                CommissioningComponent.Wires.Key,
                CommissioningComponent.TemperatureUnit.Key
            ),
            CommissioningComponent.TemperatureUnit(TemperatureUtils.getDefaultTemperatureUnits())
        )

    /**
     * Sensors that have finished pairing, keyed by DeviceId. Entries are added only in the
     * SensorPairing branch of chooseStep. They are read when building the NameSensor and
     * AddPinNumber routes, where their names and pins become reserved values. A sensor arriving
     * with an id that is already present replaces the earlier entry rather than adding a second
     * one.
     */
    private val pairedSensors = hashMapOf<DeviceId, CommissioningDevice>()
    /**
     * Starting point for every new remote sensor, built from the sensor model and the pin-code
     * capability only. Each sensor round begins from a copy of it, so values entered for one
     * sensor are not carried into the next.
     */
    private val sensorTemplate = CommissioningDevice(
        DeviceModel.GEThermostatSensorSavantGenI,
        setOf(
            CommissioningComponent.ThermostatSensorPinCode.Key
        )
    )
    /**
     * The sensor being set up right now. UpdateComponent actions sent from NameSensor,
     * AddPinNumber or SensorPairing are applied here instead of to the thermostat. Once the sensor
     * has an Id, chooseStep moves it into pairedSensors and replaces it with a new copy of the
     * template.
     */
    private var currentSensor = sensorTemplate.copy()
    /**
     * Defaults to true and is overwritten when CheckInstalled is left, ending up true only if the
     * answer was No. It selects the branch after TutorialOverview and where SelectWires and the
     * heat-type screens lead. It also selects the overview items and the text and image of the
     * network, sensor and schedule tutorials built in buildRoute.
     */
    private var thermostatNotInstalled = true

    /* Keeps track of the route selected when confirming the extra C wire. In later steps, the route
     * will use PEK or not PEK based on this flag.
     */
    private var isPekRequired by Delegates.notNull<Boolean>()

    /**
     * All screens of the wizard, roughly in flow order. buildRoute uses each value's name as the
     * route id, and mapIdToStep parses that name back, so renaming a value changes the ids the
     * routes carry. The when in buildRoute has no else arm, so the compiler forces a route for any
     * new value. chooseStep does have an else arm, so a missing transition there only fails at run
     * time with IllegalArgumentException.
     */
    enum class Step {
        // Entry step: chooseStep returns it when there is no source step at all.
        CheckInstalled,
        TutorialOverview,
        SelectWires,
        SelectChargeOverValveType,
        SelectFurnaceType,
        SelectAuxFurnaceType,
        InstalledIdentifyYourWires,
        InstalledRemoveFace,
        InstalledAttachFace,
        NotInstalledPreparation,
        NotInstalledPrepare,
        NotInstalledTurnOff,
        NotInstalledRemoveFace,
        NotInstalledCheckCompatibility,
        NotInstalledCaptureWiring,
        NotInstalledIdentifyWires,
        NotInstalledRemoveJumper,
        NotInstalledLabelWires,
        PekCheckExtraWire,
        PekNeededTimeNotice,
        PekLabelExtraWire,
        PekOpenHvacCoverForCWire,
        PekConnectCWire,
        PekIntroduction,
        PekInstall,
        PekDescription,
        PekOpenHvacCoverForPanel,
        PekTakePhotoOfWiring,
        PekLabelWires,
        PekDisconnectWires,
        PekConnectWiresToTerminals,
        PekConnectWiresToHvacTerminals,
        PekWiresCheck,
        ConnectCyncThermostat,
        CtRemoveOldBaseAndDisconnect,
        CtInstallNewBase,
        CtPushLabeledWiresPek,
        CtPushLabeledWiresNoPek,
        CtAttachNewFace,
        CtTurnPowerBack,
        BootupTutorial,
        SetupNetworkTutorial,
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
        CommissionDevice,
        SecondUpdate,
        Complete,
        SetupSensorsTutorial,
        SettingUpRemoteSensorsPrompt,
        NameSensor,
        AddPinNumber,
        SensorPairing,
        OpenExternalLink,
        SetupScheduleTutorial,
        AutoSchedulePrompt,
        HeatSchedulePrompt,
        CoolSchedulePrompt,
        WakeUpAutoSchedule,
        LeaveHomeAutoSchedule,
        ArriveHomeAutoSchedule,
        SleepAutoSchedule,
        WakeUpHeatSchedule,
        LeaveHomeHeatSchedule,
        ArriveHomeHeatSchedule,
        SleepHeatSchedule,
        WakeUpCoolSchedule,
        LeaveHomeCoolSchedule,
        ArriveHomeCoolSchedule,
        SleepCoolSchedule,
        SaveThermostatSchedules,
        ReviewSchedules
    }

    /**
     * Inverse of destination.name in buildRoute. Step.valueOf needs the exact, case-sensitive
     * constant name and throws IllegalArgumentException for any other string, including an empty
     * one.
     */
    override fun mapIdToStep(id: String) = Step.valueOf(id)

    /**
     * Applies one action reported by a screen. SetCurrentDevice is handled fully here.
     * UpdateComponent is handled here only when it comes from a sensor step; from any other step
     * it is logged if it carries wires and then passed on. Every other action type goes straight
     * to the base class.
     */
    override suspend fun performAction(
        source: Step?,
        action: CommissioningAction
    ) {
        if (action is CommissioningAction.SetCurrentDevice) {
            // The device picked on the scan screen arrives here. It replaces the thermostat model
            // and fields, but not the components gathered before scanning, such as wires and
            // temperature unit.
            val resetDevice = action.device

            // Kotlin map plus lets the right-hand map win on duplicate keys, so components already
            // held by currentDevice override the incoming device's ones. Example: incoming {Id,
            // TemperatureUnit A} and current {Wires, TemperatureUnit B} give {Id, Wires,
            // TemperatureUnit B} with the incoming model. If currentDevice is null, only the
            // incoming components remain.
            currentDevice = resetDevice.copy(
                    components = resetDevice.components + (currentDevice?.components ?: mapOf())
            )
        } else if (action is CommissioningAction.UpdateComponent) {
            // The source step decides which device owns the component: the three sensor screens
            // write into currentSensor, and every other step goes to the thermostat through the
            // base class.
            when (source) {
                Step.NameSensor,
                Step.AddPinNumber,
                Step.SensorPairing -> {
                    // The returned device replaces currentSensor. currentDevice is not touched on
                    // this path, so a sensor's name or pin does not overwrite the thermostat's own
                    // Name or other components.
                    currentSensor = currentSensor.update(action.component)
                }
                else -> {
                    // Logs the system type derived from the chosen wire set. SelectWires later
                    // uses the same systemType to choose between the furnace and changeover-valve
                    // screens. This is logging only; the component is still stored by the call to
                    // super below.
                    if (action.component is CommissioningComponent.Wires) {
                        val wires = action.component.wires
                        Timber.i("Parsed user system ${wires.systemType.name} for wires $wires")
                    }
                    super.performAction(source, action)
                }
            }
        } else super.performAction(source, action)
    }

    /**
     * True only when a ThermostatScheduleSetup component exists and its setup flag is true. A null
     * device, a missing component or setup false all give false. False sends the schedule prompts
     * to Complete instead of SaveThermostatSchedules.
     */
    private fun getHasSchedule(device: CommissioningDevice?): Boolean {
        return device?.get<CommissioningComponent.ThermostatScheduleSetup>(
            CommissioningComponent.ThermostatScheduleSetup.Key
        )?.setup == true
    }

    /**
     * Null when the device has no Wires component. The SelectWires and NotInstalledLabelWires
     * branches of chooseStep turn that null into an IllegalStateException, while
     * getSupportedThermostatModes turns it into an empty set.
     */
    private fun getWires(device: CommissioningDevice): Set<ThermostatWire>? =
        device[CommissioningComponent.Wires.Key]?.wires

    /**
     * Derives the schedulable modes from the wiring: wire set, then systemType, then allowedModes.
     * A null device or missing wires returns an empty set. With an empty set SetupScheduleTutorial
     * goes straight to Complete and the heat prompt never offers cooling.
     */
    private fun getSupportedThermostatModes(device: CommissioningDevice?): Set<ThermostatMode> {
        val thermostatType = device?.let { currentDevice ->
            getWires(currentDevice)?.systemType
        } ?: return setOf()
        return thermostatType.allowedModes
    }

    /**
     * Chooses the step after source. It reads the direction, the currentDevice parameter (which
     * shadows the property), commissionedDevices and the private flags. It is not free of side
     * effects: some branches write thermostatNotInstalled, isPekRequired, pairedSensors or
     * currentSensor, so calling it twice for one source repeats those writes. Several branches
     * throw when a direction or required data is not what they expect.
     */
    override suspend fun chooseStep(source: Step?, direction: CommissioningDirection, currentDevice: CommissioningDevice?, commissionedDevices: List<Device>) : Step {
        return when (source) {
            // A null source means the flow is just starting.
            null -> Step.CheckInstalled
            Step.CheckInstalled -> {
                // Any answer other than No, for example Yes or Next, marks the thermostat as
                // installed.
                thermostatNotInstalled = direction == CommissioningDirection.No
                Step.TutorialOverview
            }
            // Example: answering No at CheckInstalled leads from here to NotInstalledPreparation.
            // The four-screen installed path then never runs, and NotInstalledPreparation
            // continues through the not-installed preparation chain.
            Step.TutorialOverview -> if (thermostatNotInstalled) Step.NotInstalledPreparation else Step.InstalledIdentifyYourWires
            Step.SelectWires -> {
                // Both the installed and the not-installed paths reach SelectWires. A Wires
                // component must already be on the device passed in, or this throws before the
                // direction is looked at, even for Link.
                val userSelectedSystem = currentDevice?.let {
                    getWires(it)?.systemType
                } ?: throw IllegalStateException("Wires must be selected by this point")
                // The checks run in order. Link wins first, and conventional heating is tested
                // before heat pump, so a system type in both sets would get the furnace screen. A
                // type in neither set skips the heat-type screens and goes straight to labelling
                // or face attachment.
                when {
                    direction == CommissioningDirection.Link -> Step.OpenExternalLink
                    ThermostatSystemType.conventionalHeatingTypes.contains(userSelectedSystem) -> Step.SelectFurnaceType
                    ThermostatSystemType.heatPumpTypes.contains(userSelectedSystem) -> Step.SelectChargeOverValveType
                    thermostatNotInstalled -> Step.NotInstalledLabelWires
                    else -> Step.InstalledAttachFace
                }
            }
            // Heat-pump systems always get the auxiliary furnace question after the
            // changeover-valve screen, unless the user opens the support link.
            Step.SelectChargeOverValveType -> {
                when (direction) {
                    CommissioningDirection.Link -> Step.OpenExternalLink
                    else -> Step.SelectAuxFurnaceType
                }
            }
            // Both heat-type screens rejoin here. The installed flag chosen at CheckInstalled
            // picks wire labelling for a new installation or reattaching the face for an installed
            // thermostat.
            Step.SelectFurnaceType, Step.SelectAuxFurnaceType -> when {
                direction == CommissioningDirection.Link -> Step.OpenExternalLink
                thermostatNotInstalled -> Step.NotInstalledLabelWires
                else -> Step.InstalledAttachFace
            }
            /* INSTALLED */
            Step.InstalledIdentifyYourWires -> Step.InstalledRemoveFace
            // On the installed path wires are chosen right after the face is removed, with no
            // compatibility or jumper steps.
            Step.InstalledRemoveFace -> Step.SelectWires
            // The installed path skips the C-wire check and all PEK and connect-thermostat
            // screens, so isPekRequired is never written on it. Delegates.notNull throws
            // IllegalStateException on a read before any write, so CtInstallNewBase must stay
            // unreachable from here unless the flag is set first.
            Step.InstalledAttachFace -> Step.BootupTutorial
            /* NOT INSTALLED */
            Step.NotInstalledPreparation -> Step.NotInstalledPrepare
            Step.NotInstalledPrepare -> Step.NotInstalledTurnOff
            Step.NotInstalledTurnOff -> Step.NotInstalledRemoveFace
            Step.NotInstalledRemoveFace -> Step.NotInstalledCheckCompatibility
            // Link on the compatibility screen opens the support page; any other answer carries on
            // to capturing the existing wiring.
            Step.NotInstalledCheckCompatibility -> {
                when (direction) {
                    CommissioningDirection.Link -> Step.OpenExternalLink
                    else -> Step.NotInstalledCaptureWiring
                }
            }
            Step.NotInstalledCaptureWiring -> Step.NotInstalledIdentifyWires
            Step.NotInstalledIdentifyWires -> Step.NotInstalledRemoveJumper
            // After the jumper is removed the not-installed path joins SelectWires, sharing the
            // wire and heat-type screens with the installed path.
            Step.NotInstalledRemoveJumper -> Step.SelectWires
            Step.NotInstalledLabelWires -> {
                // Reads the wires from the device parameter; a device without a Wires component
                // fails with the same message as the empty-set case below.
                val wires =
                    currentDevice?.let { getWires(it) } ?: throw IllegalStateException("Wires must be selected by this point")

                // An empty wire set fails here just like a missing Wires component. Only a
                // non-empty set reaches the C-wire test; a set lacking a C wire goes to the PEK
                // confirmation, and any other set needs no PEK and goes straight to
                // ConnectCyncThermostat.
                if (wires.isEmpty()) {
                    throw IllegalStateException("Wires must be selected by this point")
                } else if (wires.hasNoCWire) {
                    Step.PekCheckExtraWire
                } else {
                    isPekRequired = false
                    Step.ConnectCyncThermostat
                }
            }
            /* PEK CONFIRMATION */
            Step.PekCheckExtraWire -> {
                // Only Yes and No are valid answers to the extra-wire question. Link, Next or any
                // other direction throws IllegalArgumentException, so the screen built for this
                // step must offer exactly those two choices.
                when (direction) {
                    CommissioningDirection.Yes -> {
                        isPekRequired = false
                        Step.PekNeededTimeNotice
                    }
                    CommissioningDirection.No -> {
                        isPekRequired = true
                        Step.PekIntroduction
                    }
                    else -> throw IllegalArgumentException("Unsupported direction $direction")
                }
            }
            /* PEK (Generic)(no C wire detected) */
            Step.PekNeededTimeNotice -> {
                // Link opens the support page. Any other answer starts the generic C-wire route:
                // label the extra wire, open the HVAC cover, connect the C wire.
                when (direction) {
                    CommissioningDirection.Link -> Step.OpenExternalLink
                    else -> Step.PekLabelExtraWire
                }
            }
            Step.PekLabelExtraWire -> Step.PekOpenHvacCoverForCWire
            Step.PekOpenHvacCoverForCWire -> Step.PekConnectCWire
            // The generic route rejoins the connect-thermostat section here, like PekWiresCheck
            // and the direct case where a C wire was already present.
            Step.PekConnectCWire -> Step.ConnectCyncThermostat
            /* PEK (Semi-generic) */
            Step.PekIntroduction ->  {
                when (direction) {
                    CommissioningDirection.Link -> Step.OpenExternalLink
                    else -> Step.PekInstall
                }
            }
            Step.PekInstall -> Step.PekDescription
            Step.PekDescription -> Step.PekOpenHvacCoverForPanel
            Step.PekOpenHvacCoverForPanel -> Step.PekTakePhotoOfWiring
            Step.PekTakePhotoOfWiring -> Step.PekLabelWires
            Step.PekLabelWires -> Step.PekDisconnectWires
            Step.PekDisconnectWires -> Step.PekConnectWiresToTerminals
            Step.PekConnectWiresToTerminals -> Step.PekConnectWiresToHvacTerminals
            Step.PekConnectWiresToHvacTerminals -> Step.PekWiresCheck
            // End of the semi-generic route, which joins the same connect-thermostat section as
            // the generic one.
            Step.PekWiresCheck -> Step.ConnectCyncThermostat
            /* CONNECT THERMOSTAT */
            Step.ConnectCyncThermostat -> Step.CtRemoveOldBaseAndDisconnect
            Step.CtRemoveOldBaseAndDisconnect -> Step.CtInstallNewBase
            Step.CtInstallNewBase -> {
                // NotInstalledLabelWires sets this flag to false for wires with a C wire, and
                // PekCheckExtraWire sets it otherwise: answering Yes sets it to false and selects
                // the NoPek wiring screen; answering No sets it to true and selects the Pek screen.
                if (isPekRequired) {
                    Step.CtPushLabeledWiresPek
                } else {
                    Step.CtPushLabeledWiresNoPek
                }
            }
            // Both wiring variants continue with the same face attachment and power-on screens.
            Step.CtPushLabeledWiresPek, Step.CtPushLabeledWiresNoPek -> Step.CtAttachNewFace
            Step.CtAttachNewFace -> Step.CtTurnPowerBack
            // The new-installation path joins the installed path at BootupTutorial, and from there
            // the flow is shared.
            Step.CtTurnPowerBack -> Step.BootupTutorial
            /* SHARED */
            Step.BootupTutorial -> Step.SetupNetworkTutorial
            // Checks run in a fixed order: Bluetooth, then location, then Wi-Fi, then firmware
            // updates, and the first one that fails chooses the screen. Example: Bluetooth on and
            // location off gives EnableLocation. Wi-Fi is then checked only when EnableLocation is
            // left.
            Step.SetupNetworkTutorial -> when {
                // The helper state is read fresh on every call, so a setting changed outside the
                // app between screens is noticed here.
                !bluetoothHelper.isEnabled() -> Step.EnableBluetooth
                !locationHelper.isEnabled() -> Step.EnableLocation
                !wifiHelper.isEnabled() -> Step.EnableWifi
                // kotlin-result get() gives the Ok value or null for Err. Comparing with true
                // therefore treats a failed update lookup like having no updates and continues to
                // LocateDevicesTutorial.
                hasFirmwareUpdatesUseCase().get() == true -> Step.CheckUpdates
                else -> Step.LocateDevicesTutorial
            }
            // Each Enable step re-checks only the settings after it in the order. The setting
            // whose screen was just left is not tested again.
            Step.EnableBluetooth -> when {
                !locationHelper.isEnabled() -> Step.EnableLocation
                !wifiHelper.isEnabled() -> Step.EnableWifi
                hasFirmwareUpdatesUseCase().get() == true -> Step.CheckUpdates
                else -> Step.LocateDevicesTutorial
            }
            // Leaving the location screen tests only Wi-Fi and firmware updates.
            Step.EnableLocation -> when {
                !wifiHelper.isEnabled() -> Step.EnableWifi
                hasFirmwareUpdatesUseCase().get() == true -> Step.CheckUpdates
                else -> Step.LocateDevicesTutorial
            }
            // After Wi-Fi only the firmware check is left.
            Step.EnableWifi -> when {
                hasFirmwareUpdatesUseCase().get() == true -> Step.CheckUpdates
                else -> Step.LocateDevicesTutorial
            }
            // The firmware screen continues to device location whatever direction it reports.
            Step.CheckUpdates -> Step.LocateDevicesTutorial
            Step.LocateDevicesTutorial -> Step.ScanDevices
            // Scanning always leads to naming. CommissionDevice can send the flow back here when
            // nothing was commissioned.
            Step.ScanDevices -> Step.NameDevice
            Step.NameDevice -> Step.SelectWifi
            // Add leads to manual network entry. Otherwise the credential lookup decides: Ok
            // connects straight away and Err asks for the password. The ConnectingWifi route still
            // needs a WifiCredentials component on the device and throws without one.
            Step.SelectWifi -> when (direction) {
                CommissioningDirection.Add -> Step.AddWifi
                else -> when (retrieveWiFiCredentials(source, currentDevice)) {
                    is Ok -> Step.ConnectingWifi
                    is Err -> Step.WifiPassword
                }
            }
            // Both the password screen and the manual-entry screen lead to the connection attempt.
            Step.WifiPassword -> Step.ConnectingWifi
            Step.AddWifi -> Step.ConnectingWifi
            // Next continues to commissioning. SectionStart goes back to network selection, where
            // that route pops the earlier selection screen. Any other direction throws
            // IllegalStateException.
            Step.ConnectingWifi -> when (direction) {
                CommissioningDirection.Next -> Step.CommissionDevice
                CommissioningDirection.SectionStart -> Step.SelectWifi
                else -> throw IllegalStateException("Don't know where to go from connecting wifi for $direction")
            }
            // An empty list means nothing was commissioned, so the flow returns to scanning. The
            // ScanDevices route built for this source pops back to the existing scan screen rather
            // than pushing a new one. Any commissioned device moves on to SecondUpdate.
            Step.CommissionDevice -> when {
                commissionedDevices.isEmpty() -> Step.ScanDevices
                else -> Step.SecondUpdate
            }
            // After the second firmware screen the sensor tutorial always follows.
            Step.SecondUpdate -> Step.SetupSensorsTutorial
            Step.SetupSensorsTutorial -> Step.SettingUpRemoteSensorsPrompt
            // Only Yes starts naming a remote sensor; No or any other answer skips sensors and
            // goes to schedules.
            Step.SettingUpRemoteSensorsPrompt -> when (direction) {
                CommissioningDirection.Yes -> Step.NameSensor
                else -> Step.SetupScheduleTutorial
            }
            // Each sensor round is name, then pin, then pairing. The order matters because the
            // SensorPairing route reads both the name and the pin from currentSensor with !! and
            // fails if either is missing.
            Step.NameSensor -> Step.AddPinNumber
            Step.AddPinNumber -> Step.SensorPairing
            Step.SensorPairing -> {
                //Add the newly paired sensor to the map of paired sensors only once it has been assigned an id
                if (currentSensor[CommissioningComponent.Id.Key] != null) {
                    // Keyed by the sensor's id, so pairing a sensor with an id already in the map
                    // replaces that entry. Without an Id the sensor stays in currentSensor and is
                    // not added.
                    pairedSensors[currentSensor.id] = currentSensor
                    // A new copy of the template means the next NameSensor round starts from the
                    // blank sensor rather than the one just paired.
                    currentSensor = sensorTemplate.copy()
                }

                // Yes loops back to pair another sensor; No and Next both move on to schedules;
                // other directions throw. Example: after the first sensor is paired, Yes leads to
                // NameSensor again, whose route now lists the first sensor's name as reserved.
                when (direction) {
                    CommissioningDirection.Yes -> Step.NameSensor
                    CommissioningDirection.No -> Step.SetupScheduleTutorial
                    CommissioningDirection.Next -> Step.SetupScheduleTutorial
                    else -> throw IllegalStateException("Don't know where to go from sensor pairing for $direction")
                }
            }
            Step.SetupScheduleTutorial -> {
                // Modes come from the wires on the device parameter, so the schedule prompts match
                // the wired system type.
                val thermostatModes = getSupportedThermostatModes(currentDevice)
                // Priority is AUTO, then HEAT, then COOL. Example: allowed modes {HEAT, COOL}
                // start at HeatSchedulePrompt, {COOL} alone starts at CoolSchedulePrompt, and an
                // empty set ends the flow at Complete without any schedule screens.
                when {
                    thermostatModes.contains(ThermostatMode.AUTO) -> Step.AutoSchedulePrompt
                    thermostatModes.contains(ThermostatMode.HEAT) -> Step.HeatSchedulePrompt
                    thermostatModes.contains(ThermostatMode.COOL) -> Step.CoolSchedulePrompt
                    else -> Step.Complete
                }
            }
            // Yes walks the four auto setpoints. Any other answer moves on to the heat prompt
            // without checking whether HEAT is among the allowed modes.
            Step.AutoSchedulePrompt -> when (direction) {
                CommissioningDirection.Yes -> Step.WakeUpAutoSchedule
                else -> Step.HeatSchedulePrompt
            }
            Step.WakeUpAutoSchedule -> Step.LeaveHomeAutoSchedule
            Step.LeaveHomeAutoSchedule -> Step.ArriveHomeAutoSchedule
            Step.ArriveHomeAutoSchedule -> Step.SleepAutoSchedule
            // After the auto setpoints the heat prompt follows in every case.
            Step.SleepAutoSchedule -> Step.HeatSchedulePrompt
            // Yes walks the four heat setpoints. On any other answer, cooling is offered next only
            // if COOL is allowed. Otherwise the flow saves when a schedule was set up and finishes
            // when none was.
            Step.HeatSchedulePrompt -> when (direction) {
                CommissioningDirection.Yes -> Step.WakeUpHeatSchedule
                else -> when {
                    // Modes are computed again here rather than carried over from
                    // SetupScheduleTutorial, giving the same result as long as the wires have not
                    // changed.
                    getSupportedThermostatModes(currentDevice).contains(ThermostatMode.COOL) -> Step.CoolSchedulePrompt
                    getHasSchedule(currentDevice) -> Step.SaveThermostatSchedules
                    else -> Step.Complete
                }
            }
            Step.WakeUpHeatSchedule -> Step.LeaveHomeHeatSchedule
            Step.LeaveHomeHeatSchedule -> Step.ArriveHomeHeatSchedule
            Step.ArriveHomeHeatSchedule -> Step.SleepHeatSchedule
            // After the heat setpoints the exits are the same as for declining the heat prompt.
            Step.SleepHeatSchedule -> when {
                getSupportedThermostatModes(currentDevice).contains(ThermostatMode.COOL) -> Step.CoolSchedulePrompt
                getHasSchedule(currentDevice) -> Step.SaveThermostatSchedules
                else -> Step.Complete
            }
            // Cooling is the last mode offered. Yes walks its four setpoints; declining goes to
            // saving or to Complete, depending on getHasSchedule.
            Step.CoolSchedulePrompt -> when (direction) {
                CommissioningDirection.Yes -> Step.WakeUpCoolSchedule
                else -> when {
                    // Only a device whose ThermostatScheduleSetup flag is true reaches the save
                    // screen.
                    getHasSchedule(currentDevice) -> Step.SaveThermostatSchedules
                    else -> Step.Complete
                }
            }
            Step.WakeUpCoolSchedule -> Step.LeaveHomeCoolSchedule
            Step.LeaveHomeCoolSchedule -> Step.ArriveHomeCoolSchedule
            Step.ArriveHomeCoolSchedule -> Step.SleepCoolSchedule
            // After the last cool setpoint the flow saves or finishes, using the same
            // getHasSchedule test.
            Step.SleepCoolSchedule -> when {
                getHasSchedule(currentDevice) -> Step.SaveThermostatSchedules
                else -> Step.Complete
            }
            // Cancel skips straight to Complete; any other direction, including Next, shows
            // ReviewSchedules.
            Step.SaveThermostatSchedules -> when (direction) {
                CommissioningDirection.Cancel -> Step.Complete
                else -> Step.ReviewSchedules
            }
            // ReviewSchedules always ends the flow.
            Step.ReviewSchedules -> Step.Complete
            // Complete is terminal, so asking for a step after it throws. The else arm after this
            // one is reached only by OpenExternalLink, which therefore must never be used as a
            // source.
            Step.Complete -> throw IllegalStateException("No destination for $source")
            else -> throw IllegalArgumentException("Choose step source=$source should be handled by subclass.")
        }
    }

    /**
     * Builds the route for one destination step: the route id is destination.name, followed by a
     * navigation destination id, an optional argument bundle and optional navOptions or
     * navActions. It only reads state. Here too the currentDevice parameter shadows the property.
     * Source affects only ScanDevices, SelectWifi and NameSensor, where it changes back-stack
     * handling. Several branches throw when data an earlier step should have stored is missing.
     */
    override suspend fun buildRoute(
        source: Step?,
        destination: Step,
        currentDevice: CommissioningDevice?,
        commissionedDevices: List<Device>
    ): CommissioningRoute {
        // An exhaustive when over the enum with no else, so each Step value must have a branch
        // here.
        return when(destination) {
            // A direction-selection screen. The user's answer comes back to chooseStep as the
            // direction, where No marks the thermostat as not installed.
            Step.CheckInstalled -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningDirectionSelectionTutorialFragment,
                    CommissioningDirectionSelectionFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_step_one_header,
                        body = R.string.thermostat_step_one_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_check_installed)
                    ).toBundle()
                )
            }
            Step.TutorialOverview -> {
                // The flag set when CheckInstalled was left picks which overview list and body
                // text are shown.
                val args = if (thermostatNotInstalled) {
                    // Entries appear in this order on the overview. The second one passes an extra
                    // number that the other entries do not.
                    val overviewItems = arrayOf(
                        CommissioningOverviewEntryItem(R.string.thermostat_not_installed_overview_step1, 5),
                        CommissioningOverviewEntryItem(R.string.thermostat_not_installed_overview_step2, 10, 25),
                        CommissioningOverviewEntryItem(R.string.thermostat_not_installed_overview_step3, 7),
                        CommissioningOverviewEntryItem(R.string.thermostat_not_installed_overview_step4, 2),
                        CommissioningOverviewEntryItem(R.string.thermostat_not_installed_overview_step5, 3),
                        CommissioningOverviewEntryItem(R.string.thermostat_not_installed_overview_step6, 3)
                    )
                    CommissioningOverviewTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_overview_header,
                        body = R.string.thermostat_not_installed_overview_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_installed_overview),
                        tutorialSectionItems = overviewItems
                    )
                } else {
                    // The installed overview has four entries against six for a new installation.
                    val overviewItems = arrayOf(
                        CommissioningOverviewEntryItem(R.string.thermostat_installed_overview_step1, 2),
                        CommissioningOverviewEntryItem(R.string.thermostat_installed_overview_step2, 2),
                        CommissioningOverviewEntryItem(R.string.thermostat_installed_overview_step3, 3),
                        CommissioningOverviewEntryItem(R.string.thermostat_installed_overview_step4, 3)
                    )
                    CommissioningOverviewTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_overview_header,
                        body = R.string.thermostat_installed_overview_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_not_installed_overview),
                        tutorialSectionItems = overviewItems
                    )
                }

                // Both variants use the same overview fragment; only the arguments differ.
                CommissioningRoute(destination.name, R.id.commissioningOverviewTutorialFragment, args.toBundle())
            }
            // The wire screen takes no arguments. chooseStep requires a Wires component on the
            // device when SelectWires is left.
            Step.SelectWires -> {
                CommissioningRoute(destination.name, R.id.thermostatWiresFragment)
            }
            // The changeover-valve screen is reached only for heat-pump system types and takes no
            // arguments.
            Step.SelectChargeOverValveType -> {
                CommissioningRoute(destination.name, R.id.valveTypeSelection)
            }
            // SelectFurnaceType and SelectAuxFurnaceType share one fragment, and this boolean
            // argument is the only difference: false here and true for the auxiliary variant.
            Step.SelectFurnaceType -> {
                CommissioningRoute(destination.name, R.id.heatTypeSelection, HeatTypeFragmentArgs(false).toBundle())
            }
            // Reached only after the changeover-valve screen, which is on the heat-pump path.
            Step.SelectAuxFurnaceType -> {
                CommissioningRoute(destination.name, R.id.heatTypeSelection, HeatTypeFragmentArgs(true).toBundle())
            }
            /* INSTALLED */
            Step.InstalledIdentifyYourWires -> {
                // Plain tutorial screens use this pattern: toolbar title, header, body and image
                // on the shared commissioningTutorialFragment. Most branches below follow it and
                // differ only in their strings and drawable.
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_installed_identify_your_wires_header,
                        body = R.string.thermostat_installed_identify_your_wires_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_not_installed_identify_your_wires)
                    ).toBundle()
                )
            }
            Step.InstalledRemoveFace -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_installed_remove_face_header,
                        body = R.string.thermostat_installed_remove_face_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_installed_remove_face)
                    ).toBundle()
                )
            }
            // The same strings and image are reused by CtAttachNewFace on the new-installation
            // path.
            Step.InstalledAttachFace -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_installed_attach_face_header,
                        body = R.string.thermostat_installed_attach_face_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_installed_attach_face)
                    ).toBundle()
                )
            }
            /* NOT INSTALLED */
            Step.NotInstalledPreparation -> {
                // First screen of the new-installation path; the screens that follow it are plain
                // tutorials in a fixed order.
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_not_installed_preparation_header,
                        body = R.string.thermostat_not_installed_preparation_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_not_installed_preparation)
                    ).toBundle()
                )
            }
            Step.NotInstalledPrepare -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_not_installed_prepare_header,
                        body = R.string.thermostat_not_installed_prepare_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_not_installed_prepare)
                    ).toBundle()
                )
            }
            Step.NotInstalledTurnOff -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_not_installed_turn_off_header,
                        body = R.string.thermostat_not_installed_turn_off_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_not_installed_turn_off)
                    ).toBundle()
                )
            }
            Step.NotInstalledRemoveFace -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_not_installed_remove_face_header,
                        body = R.string.thermostat_not_installed_remove_face_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_not_installed_remove_face)
                    ).toBundle()
                )
            }
            Step.NotInstalledCheckCompatibility -> {
                // The only not-installed screen that carries a link string. A Link answer from it
                // leads chooseStep to OpenExternalLink.
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_not_installed_check_compatibility_header,
                        body = R.string.thermostat_not_installed_check_compatibility_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_not_installed_check_compatibility),
                        link = R.string.thermostat_not_installed_check_compatibility_link
                    ).toBundle()
                )
            }
            // Uses the capture-wiring fragment instead of the plain tutorial; PekTakePhotoOfWiring
            // reuses it with its own strings.
            Step.NotInstalledCaptureWiring -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningCaptureWiringFragment,
                    CommissioningCaptureWiringFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_capture_existing_wiring_header,
                        body = R.string.thermostat_capture_existing_wiring_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_not_installed_capture_wiring)
                    ).toBundle()
                )
            }
            Step.NotInstalledIdentifyWires -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_not_installed_connect_extra_wire_header,
                        body = R.string.thermostat_not_installed_connect_extra_wire_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_not_installed_connect_extra_wire)
                    ).toBundle()
                )
            }
            Step.NotInstalledRemoveJumper -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_not_installed_remove_jumper_header,
                        body = R.string.thermostat_not_installed_remove_jumper_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_not_installed_remove_jumper)
                    ).toBundle()
                )
            }
            // Last screen before the C-wire check. Leaving it makes chooseStep inspect the wire
            // set and either ask about an extra wire or skip the PEK screens.
            Step.NotInstalledLabelWires -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_not_installed_label_wires_header,
                        body = R.string.thermostat_not_installed_label_wires_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_not_installed_label_wires)
                    ).toBundle()
                )
            }
            /* PEK CONFIRMATION */
            Step.PekCheckExtraWire -> {
                // Yes/No screen. chooseStep accepts only those two answers here, and they select
                // the generic or the semi-generic PEK route.
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningDirectionSelectionTutorialFragment,
                    CommissioningDirectionSelectionFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_pek_extra_wire_confirmation_header,
                        body = R.string.thermostat_pek_extra_wire_confirmation_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_pek_extra_wire_confirmation)
                    ).toBundle()
                )
            }
            /* PEK (Generic) EXTRA C WIRE */
            Step.PekNeededTimeNotice -> {
                // The link string lets the user choose Link. The OpenExternalLink route is built
                // from the support page for the device model, whichever screen offered the link.
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_pek_needed_time_notice_header,
                        body = R.string.thermostat_pek_needed_time_notice_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_pek_needed_time_notice),
                        link = R.string.hire_a_professional_electrician
                    ).toBundle()
                )
            }
            Step.PekLabelExtraWire -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_pek_label_extra_wire_header,
                        body = R.string.thermostat_pek_label_extra_wire_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_pek_label_extra_wire)
                    ).toBundle()
                )
            }
            Step.PekOpenHvacCoverForCWire -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_pek_open_hvac_cover_for_c_wire_header,
                        body = R.string.thermostat_pek_open_hvac_cover_for_c_wire_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_pek_open_hvac_cover_for_c_wire)
                    ).toBundle()
                )
            }
            Step.PekConnectCWire -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_pek_connect_c_wire_header,
                        body = R.string.thermostat_pek_connect_c_wire_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_pek_connect_c_wire)
                    ).toBundle()
                )
            }
            /* PEK INTRO */
            Step.PekIntroduction -> {
                // Entry of the semi-generic route, with the same link handling as the time notice.
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_pek_introduction_header,
                        body = R.string.thermostat_pek_introduction_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_pek_introduction),
                        link = R.string.hire_a_professional_electrician
                    ).toBundle()
                )
            }
            /* PEK (Semi-Generic) */
            Step.PekInstall -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_pek_install_header,
                        body = R.string.thermostat_pek_install_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_pek_install)
                    ).toBundle()
                )
            }
            Step.PekDescription -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_pek_description_header,
                        body = R.string.thermostat_pek_description_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_pek_description)
                    ).toBundle()
                )
            }
            Step.PekOpenHvacCoverForPanel -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_pek_open_hvac_cover_for_panel_header,
                        body = R.string.thermostat_pek_open_hvac_cover_for_panel_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_pek_open_hvac_cover_for_panel)
                    ).toBundle()
                )
            }
            // Second use of the capture-wiring fragment, inside the semi-generic route.
            Step.PekTakePhotoOfWiring -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningCaptureWiringFragment,
                    CommissioningCaptureWiringFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_pek_take_photo_of_wiring_header,
                        body = R.string.thermostat_pek_take_photo_of_wiring_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_pek_take_photo_of_wiring)
                    ).toBundle()
                )
            }
            Step.PekLabelWires -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_pek_label_wires_header,
                        body = R.string.thermostat_pek_label_wires_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_pek_label_wires)
                    ).toBundle()
                )
            }
            Step.PekDisconnectWires -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_pek_disconnect_wires_header,
                        body = R.string.thermostat_pek_disconnect_wires_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_pek_disconnect_wires)
                    ).toBundle()
                )
            }
            Step.PekConnectWiresToTerminals -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_pek_connect_wires_to_terminals_header,
                        body = R.string.thermostat_pek_connect_wires_to_terminals_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_pek_connect_wires_to_terminals)
                    ).toBundle()
                )
            }
            Step.PekConnectWiresToHvacTerminals -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_pek_connect_wires_to_hvac_terminals_header,
                        body = R.string.thermostat_pek_connect_wires_to_hvac_terminals_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_pek_connect_wires_to_hvac_terminals)
                    ).toBundle()
                )
            }
            Step.PekWiresCheck -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_pek_wires_check_header,
                        body = R.string.thermostat_pek_wires_check_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_pek_wires_check)
                    ).toBundle()
                )
            }
            /* CONNECT THERMOSTAT */
            Step.ConnectCyncThermostat -> {
                // Shared by the generic route, the semi-generic route and the direct case with a C
                // wire already present.
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_pek_connect_cync_thermostat_header,
                        body = R.string.thermostat_pek_connect_cync_thermostat_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_pek_connect_cync_thermostat)
                    ).toBundle()
                )
            }
            Step.CtRemoveOldBaseAndDisconnect -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_ct_remove_old_base_and_disconnect_header,
                        body = R.string.thermostat_ct_remove_old_base_and_disconnect_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_ct_remove_old_base_and_disconnect)
                    ).toBundle()
                )
            }
            Step.CtInstallNewBase -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_ct_install_new_base_header,
                        body = R.string.thermostat_ct_install_new_base_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_ct_install_new_base)
                    ).toBundle()
                )
            }
            // Chosen by chooseStep only when isPekRequired is true, meaning No was answered at the
            // extra-wire question.
            Step.CtPushLabeledWiresPek -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_ct_push_labeled_wires_pek_header,
                        body = R.string.thermostat_ct_push_labeled_wires_pek_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_ct_push_labeled_wires_pek)
                    ).toBundle()
                )
            }
            // Chosen when isPekRequired is false: a C wire was found, or Yes was answered at the
            // extra-wire question.
            Step.CtPushLabeledWiresNoPek -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_ct_push_labeled_wires_no_pek_header,
                        body = R.string.thermostat_ct_push_labeled_wires_no_pek_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_ct_push_labeled_wires_no_pek)
                    ).toBundle()
                )
            }
            // Reuses the installed path's attach-face strings and image, so changing those
            // resources affects both paths.
            Step.CtAttachNewFace -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_installed_attach_face_header,
                        body = R.string.thermostat_installed_attach_face_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_installed_attach_face)
                    ).toBundle()
                )
            }
            Step.CtTurnPowerBack -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_ct_turn_power_back_header,
                        body = R.string.thermostat_ct_turn_power_back_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_ct_turn_power_back)
                    ).toBundle()
                )
            }
            /* SHARED */
            Step.BootupTutorial -> {
                // First screen shared by every path; from here on the flow no longer depends on
                // the wiring branch.
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_bootup_header,
                        body = R.string.thermostat_bootup_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_boot_up)
                    ).toBundle()
                )
            }
            // Same fragment for both variants; only the header, body and image follow the
            // installed flag.
            Step.SetupNetworkTutorial -> {
                val args = if (thermostatNotInstalled) {
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_not_installed_setup_network_tutorial_header,
                        body = R.string.thermostat_not_installed_setup_network_tutorial_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_not_installed_setup_network_tutorial)
                    )
                } else {
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_installed_setup_network_tutorial_header,
                        body = R.string.thermostat_installed_setup_network_tutorial_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_installed_setup_network_tutorial)
                    )
                }

                CommissioningRoute(destination.name, R.id.commissioningTutorialFragment, args.toBundle())
            }
            // The enable screens carry no arguments. chooseStep reads the helper state again when
            // each one is left.
            Step.EnableBluetooth -> CommissioningRoute(destination.name, R.id.enableBluetoothFragment)
            Step.EnableLocation -> CommissioningRoute(destination.name, R.id.enableLocationFragment)
            Step.EnableWifi -> CommissioningRoute(destination.name, R.id.enableWifiFragment)
            // currentDevice?.model passes null when no device is given.
            Step.CheckUpdates -> CommissioningRoute(
                destination.name,
                R.id.commissioningFirmwareUpdatesFragment,
                CommissioningFirmwareUpdatesFragmentArgs(
                    getSupportPageLink(forDevice = currentDevice?.model)
                ).toBundle()
            )
            // Pops the back stack up to and including the commissioning graph before showing this
            // screen. Earlier wiring and tutorial screens are therefore no longer on the back
            // stack.
            Step.LocateDevicesTutorial -> CommissioningRoute(
                destination.name,
                R.id.commissioningTutorialFragment,
                arguments = CommissioningTutorialFragmentArgs(
                    toolbarTitle = DeviceClassification.Thermostat.nameRes,
                    header = R.string.locate_your_devices_header,
                    body = R.string.locate_your_devices_body,
                    tutorialImage = ImageResource.Animation(R.raw.animation_locate_your_devices_tutorial, false)
                ).toBundle(),
                navOptions = defaultNavOptions { setPopUpTo(R.id.commissioning_graph, true) }
            )
            Step.ScanDevices -> {
                // Returning from a commissioning attempt that produced no devices. Destination id
                // 0 is passed, and the pop options remove the existing scan screen and everything
                // above it.
                if (source == Step.CommissionDevice) {
                    CommissioningRoute(
                        destination.name,
                        0,
                        navOptions = defaultNavOptions { setPopUpTo(R.id.scanDevicesFragment, true) }
                    )
                } else {
                    // Normal entry to scanning, filtered by the thermostat classification and
                    // carrying its support link.
                    CommissioningRoute(
                        destination.name,
                        R.id.scanDevicesFragment,
                        ScanDevicesFragmentArgs(DeviceClassification.Thermostat, DeviceClassification.Thermostat.getSupportPageLink()).toBundle()
                    )
                }
            }
            Step.NameDevice -> {
                // Requires a device, normally set from the scan screen through SetCurrentDevice.
                // The default name comes from the model, and the suggestions id falls back to 0
                // when the model has no suggestions resource.
                val naming = currentDevice?.let { device ->
                    CommissioningNameFragmentArgs(
                        defaultNameResId = device.model.nameRes,
                        suggestionsResId = device.model.suggestionsRes ?: 0
                    ).toBundle()
                } ?: throw IllegalStateException("Device must be selected in prior step")

                // Pops any earlier name screen on the stack, together with everything above it, so
                // a retry through ScanDevices does not stack two name screens.
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningNameFragment,
                    naming,
                    navOptions = defaultNavOptions { setPopUpTo(R.id.commissioningNameFragment, true) }
                )
            }
            Step.SelectWifi -> {
                // Requires a device with an id; a null device fails with the same
                // IllegalStateException.
                val deviceIdParcel = currentDevice?.id?.let { DeviceIdParcel(it) } ?: throw IllegalStateException("Device must be selected in prior step")
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningSelectWifiNetworkFragment,
                    CommissioningSelectWifiNetworkFragmentArgs(
                        deviceId = deviceIdParcel,
                        selectWifiTitleTextId = R.string.wifi_network_title,
                        selectWifiHeaderTextId = R.string.select_wifi_description
                    ).toBundle(),
                    navOptions = defaultNavOptions {
                        // Only when coming back from ConnectingWifi through SectionStart: the
                        // previous selection screen is popped so the stack keeps just one.
                        if (source == Step.ConnectingWifi) {
                            setPopUpTo(R.id.commissioningSelectWifiNetworkFragment, true)
                        }
                    }
                )
            }
            Step.WifiPassword -> {
                // Requires stored WifiCredentials with credentials present; only the SSID is
                // passed, since the password is what this screen collects.
                currentDevice?.get<CommissioningComponent.WifiCredentials>(CommissioningComponent.WifiCredentials.Key)?.credentials?.let {
                    val passwordArgs = CommissioningWifiNetworkPasswordFragmentArgs(ssid = it.ssid)
                    CommissioningRoute(destination.name, R.id.commissioningWifiNetworkPasswordFragment, passwordArgs.toBundle())
                } ?: throw IllegalStateException("WiFi network must be selected in prior step before collecting password")
            }
            Step.AddWifi -> CommissioningRoute(destination.name, R.id.commissioningAddWifiNetworkFragment)
            Step.ConnectingWifi -> {
                currentDevice?.get<CommissioningComponent.WifiCredentials>(CommissioningComponent.WifiCredentials.Key)?.credentials?.let {
                    // currentDevice is smart-cast to non-null here because the safe-call chain
                    // already reached this let block; both SSID and password are passed on.
                    val connectingArgs = CommissioningWifiNetworkConnectingFragmentArgs(deviceId = currentDevice.id.let { DeviceIdParcel(it) }, ssid = it.ssid, password = it.password)
                    CommissioningRoute(destination.name, R.id.commissioningWifiNetworkConnectingFragment, connectingArgs.toBundle())
                } ?: throw IllegalStateException("WiFi credentials must be collected in prior step before connecting")
            }
            // Besides navigating, the route carries a CommissionCurrentDevice action in
            // navActions.
            Step.CommissionDevice -> CommissioningRoute(
                destination.name,
                R.id.commissionDeviceFragment,
                CommissionDeviceFragmentArgs(getSupportPageLink(forDevice = currentDevice?.model)).toBundle(),
                navActions = listOf(CommissioningAction.CommissionCurrentDevice)
            )
            // Passes the ids of every commissioned device. chooseStep picks this step only from
            // CommissionDevice with a non-empty list, and this screen is popped if it is already
            // on the stack.
            Step.SecondUpdate -> CommissioningRoute(
                destination.name,
                R.id.commissioningSecondFirmwareUpdatesFragment,
                CommissioningSecondFirmwareUpdatesFragmentArgs(
                    deviceIds = commissionedDevices.map { DeviceIdParcel(it.id) }.toTypedArray(),
                    helpLink = getSupportPageLink(forDevice = currentDevice?.model)
                ).toBundle(),
                navOptions = defaultNavOptions { setPopUpTo(R.id.commissioningSecondFirmwareUpdatesFragment, true) }
            )
            // Same fragment for both variants; the text and image follow the installed flag.
            Step.SetupSensorsTutorial -> {
                val args = if (thermostatNotInstalled) {
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_not_installed_setup_sensors_header,
                        body = R.string.thermostat_not_installed_setup_sensors_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_not_installed_setup_sensors)
                    )
                } else {
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_setup_sensors_tutorial_header,
                        body = R.string.thermostat_setup_sensors_tutorial_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_setup_sensors_tutorial)
                    )
                }
                CommissioningRoute(destination.name, R.id.commissioningTutorialFragment, args.toBundle())
            }
            // Yes starts the sensor rounds; any other answer skips to schedules.
            Step.SettingUpRemoteSensorsPrompt -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningDirectionSelectionTutorialFragment,
                    CommissioningDirectionSelectionFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_setting_up_remote_sensors_check_header,
                        body = R.string.thermostat_setting_up_remote_sensors_check_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_setting_up_remote_sensors_check)
                    ).toBundle()
                )
            }
            Step.NameSensor -> {
                // The id is the thermostat's, taken from the device parameter; !! throws
                // NullPointerException when no device or id is present.
                val deviceIdParcel = DeviceIdParcel(currentDevice?.id!!)
                val naming = SensorNameFragmentArgs(
                    deviceId = deviceIdParcel,
                    defaultNameResId = DeviceModel.GEThermostatSensorSavantGenI.nameRes,
                    suggestionsResId = DeviceModel.GEThermostatSensorSavantGenI.suggestionsRes ?: 0,
                    reservedNames = pairedSensors.values.mapNotNull {
                        // Only paired sensors that have a Name component contribute, since
                        // mapNotNull drops the others. Example: sensors named A and B give
                        // reserved names [A, B]. The sensor being named is not in pairedSensors,
                        // so its own name is never reserved.
                        it[CommissioningComponent.Name.Key]?.name
                    }.toTypedArray()
                ).toBundle()
                CommissioningRoute(
                    destination.name,
                    R.id.thermostatSensorNameFragment,
                    naming,
                    navOptions = defaultNavOptions {
                        // When looping from SensorPairing, the previous name screen and the pin
                        // and pairing screens above it are popped, so the back stack holds one
                        // sensor round at a time.
                        if (source == Step.SensorPairing) {
                            setPopUpTo(R.id.thermostatSensorNameFragment, true)
                        }
                    }
                )
            }
            Step.AddPinNumber -> {
                val deviceIdParcel = DeviceIdParcel(currentDevice?.id!!)
                val pinSelection = ThermostatSensorPinFragmentArgs(
                    deviceId = deviceIdParcel,
                    toolbarTitle = R.string.thermostat_setup,
                    reservedPins = pairedSensors.values.mapNotNull {
                        // Pins already used by paired sensors are reserved, in the same way as
                        // names, so two paired sensors cannot end up with the same pin through
                        // this screen.
                        it[CommissioningComponent.ThermostatSensorPinCode.Key]?.pin
                    }.toTypedArray()
                ).toBundle()
                CommissioningRoute(
                    destination.name,
                    R.id.thermostatSensorPinFragment,
                    pinSelection
                )
            }
            Step.SensorPairing -> {
                val deviceIdParcel = DeviceIdParcel(currentDevice?.id!!)
                // The name and pin are read from currentSensor, where UpdateComponent from
                // NameSensor and AddPinNumber stored them; either one missing throws
                // NullPointerException.
                val sensorName =
                    currentSensor[CommissioningComponent.Name.Key]?.name!!
                val sensorPin =
                    currentSensor[CommissioningComponent.ThermostatSensorPinCode.Key]?.pin!!

                // Pairing is always built as a single-device step that is not the last one, with
                // both flags fixed to false.
                val sensorPairingArgs = ThermostatSensorPairingFragmentArgs(
                    deviceId = deviceIdParcel,
                    name = sensorName,
                    pin = sensorPin,
                    toolbarTitle = R.string.thermostat_setup,
                    isMultiDevice = false,
                    isLastStep = false
                ).toBundle()
                CommissioningRoute(destination.name, R.id.thermostatSensorPairing, sensorPairingArgs)
            }
            // The body text is the same for both variants; only the header and image follow the
            // installed flag.
            Step.SetupScheduleTutorial -> {
                val args = if (thermostatNotInstalled) {
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_not_installed_setup_schedule_header,
                        body = R.string.thermostat_setup_schedule_tutorial_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_not_installed_setup_schedule)
                    )
                } else {
                    CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_setup_schedule_tutorial_header,
                        body = R.string.thermostat_setup_schedule_tutorial_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.thermostat_setup_schedule_tutorial)
                    )
                }

                CommissioningRoute(
                    destination.name,
                    R.id.commissioningTutorialFragment,
                    args.toBundle()
                )
            }
            // Yes/No prompt whose answer chooseStep reads to enter or skip the auto setpoints.
            Step.AutoSchedulePrompt -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningDirectionSelectionTutorialFragment,
                    CommissioningDirectionSelectionFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_setup_schedule_auto_header,
                        body = R.string.thermostat_setup_schedule_auto_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.content_setup_schedule_prompt)
                    ).toBundle()
                )
            }
            // All twelve setpoint steps share one fragment and differ only in scheduleMode and
            // timeOfDay. Wake-up, leave, arrive and sleep match the order chooseStep walks for
            // each mode, and each step needs the thermostat id.
            Step.WakeUpAutoSchedule -> {
                val scheduleSetpoint = AddThermostatScheduleSetpointCommissioningFragmentArgs(
                    deviceId = DeviceIdParcel(currentDevice?.id!!),
                    scheduleMode = ThermostatMode.AUTO,
                    timeOfDay = TimeOfDay.WAKE_UP
                ).toBundle()
                CommissioningRoute(
                    destination.name,
                    R.id.addThermostatScheduleSetpointFragment,
                    scheduleSetpoint
                )
            }
            Step.LeaveHomeAutoSchedule -> {
                val scheduleSetpoint = AddThermostatScheduleSetpointCommissioningFragmentArgs(
                    deviceId = DeviceIdParcel(currentDevice?.id!!),
                    scheduleMode = ThermostatMode.AUTO,
                    timeOfDay = TimeOfDay.LEAVE
                ).toBundle()
                CommissioningRoute(
                    destination.name,
                    R.id.addThermostatScheduleSetpointFragment,
                    scheduleSetpoint
                )
            }
            Step.ArriveHomeAutoSchedule -> {
                val scheduleSetpoint = AddThermostatScheduleSetpointCommissioningFragmentArgs(
                    deviceId = DeviceIdParcel(currentDevice?.id!!),
                    scheduleMode = ThermostatMode.AUTO,
                    timeOfDay = TimeOfDay.ARRIVE
                ).toBundle()
                CommissioningRoute(
                    destination.name,
                    R.id.addThermostatScheduleSetpointFragment,
                    scheduleSetpoint
                )
            }
            Step.SleepAutoSchedule -> {
                val scheduleSetpoint = AddThermostatScheduleSetpointCommissioningFragmentArgs(
                    deviceId = DeviceIdParcel(currentDevice?.id!!),
                    scheduleMode = ThermostatMode.AUTO,
                    timeOfDay = TimeOfDay.SLEEP
                ).toBundle()
                CommissioningRoute(
                    destination.name,
                    R.id.addThermostatScheduleSetpointFragment,
                    scheduleSetpoint
                )
            }
            // The heat prompt shares its body text with the cool prompt; only the header differs.
            Step.HeatSchedulePrompt -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningDirectionSelectionTutorialFragment,
                    CommissioningDirectionSelectionFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_setup_schedule_heat_header,
                        body = R.string.thermostat_setup_schedule_heat_cool_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.content_setup_schedule_prompt)
                    ).toBundle()
                )
            }
            // Heat setpoints, built in the same way as the auto ones with scheduleMode HEAT.
            Step.WakeUpHeatSchedule -> {
                val scheduleSetpoint = AddThermostatScheduleSetpointCommissioningFragmentArgs(
                    deviceId = DeviceIdParcel(currentDevice?.id!!),
                    scheduleMode = ThermostatMode.HEAT,
                    timeOfDay = TimeOfDay.WAKE_UP
                ).toBundle()
                CommissioningRoute(
                    destination.name,
                    R.id.addThermostatScheduleSetpointFragment,
                    scheduleSetpoint
                )
            }
            Step.LeaveHomeHeatSchedule -> {
                val scheduleSetpoint = AddThermostatScheduleSetpointCommissioningFragmentArgs(
                    deviceId = DeviceIdParcel(currentDevice?.id!!),
                    scheduleMode = ThermostatMode.HEAT,
                    timeOfDay = TimeOfDay.LEAVE
                ).toBundle()
                CommissioningRoute(
                    destination.name,
                    R.id.addThermostatScheduleSetpointFragment,
                    scheduleSetpoint
                )
            }
            Step.ArriveHomeHeatSchedule -> {
                val scheduleSetpoint = AddThermostatScheduleSetpointCommissioningFragmentArgs(
                    deviceId = DeviceIdParcel(currentDevice?.id!!),
                    scheduleMode = ThermostatMode.HEAT,
                    timeOfDay = TimeOfDay.ARRIVE
                ).toBundle()
                CommissioningRoute(
                    destination.name,
                    R.id.addThermostatScheduleSetpointFragment,
                    scheduleSetpoint
                )
            }
            Step.SleepHeatSchedule -> {
                val scheduleSetpoint = AddThermostatScheduleSetpointCommissioningFragmentArgs(
                    deviceId = DeviceIdParcel(currentDevice?.id!!),
                    scheduleMode = ThermostatMode.HEAT,
                    timeOfDay = TimeOfDay.SLEEP
                ).toBundle()
                CommissioningRoute(
                    destination.name,
                    R.id.addThermostatScheduleSetpointFragment,
                    scheduleSetpoint
                )
            }
            // The last mode prompt; declining it leads to saving or to Complete.
            Step.CoolSchedulePrompt -> {
                CommissioningRoute(
                    destination.name,
                    R.id.commissioningDirectionSelectionTutorialFragment,
                    CommissioningDirectionSelectionFragmentArgs(
                        toolbarTitle = R.string.thermostat_setup,
                        header = R.string.thermostat_setup_schedule_cool_header,
                        body = R.string.thermostat_setup_schedule_heat_cool_body,
                        tutorialImage = ImageResource.Drawable(R.drawable.content_setup_schedule_prompt)
                    ).toBundle()
                )
            }
            // Cool setpoints, built in the same way with scheduleMode COOL.
            Step.WakeUpCoolSchedule -> {
                CommissioningRoute(
                    destination.name,
                    R.id.addThermostatScheduleSetpointFragment,
                    AddThermostatScheduleSetpointCommissioningFragmentArgs(
                        deviceId = DeviceIdParcel(currentDevice?.id!!),
                        scheduleMode = ThermostatMode.COOL,
                        timeOfDay = TimeOfDay.WAKE_UP
                    ).toBundle()
                )
            }
            Step.LeaveHomeCoolSchedule -> {
                CommissioningRoute(
                    destination.name,
                    R.id.addThermostatScheduleSetpointFragment,
                    AddThermostatScheduleSetpointCommissioningFragmentArgs(
                        deviceId = DeviceIdParcel(currentDevice?.id!!),
                        scheduleMode = ThermostatMode.COOL,
                        timeOfDay = TimeOfDay.LEAVE
                    ).toBundle()
                )
            }
            Step.ArriveHomeCoolSchedule -> CommissioningRoute(
                destination.name,
                R.id.addThermostatScheduleSetpointFragment,
                AddThermostatScheduleSetpointCommissioningFragmentArgs(
                    deviceId = DeviceIdParcel(currentDevice?.id!!),
                    scheduleMode = ThermostatMode.COOL,
                    timeOfDay = TimeOfDay.ARRIVE
                ).toBundle()
            )
            Step.SleepCoolSchedule -> {
                CommissioningRoute(
                    destination.name,
                    R.id.addThermostatScheduleSetpointFragment,
                    AddThermostatScheduleSetpointCommissioningFragmentArgs(
                        deviceId = DeviceIdParcel(currentDevice?.id!!),
                        scheduleMode = ThermostatMode.COOL,
                        timeOfDay = TimeOfDay.SLEEP
                    ).toBundle()
                )
            }
            // Reached only when getHasSchedule is true for the device, and requires its id.
            Step.SaveThermostatSchedules -> {
                CommissioningRoute(
                    destination.name,
                    R.id.saveThermostatSchedulesFragment,
                    SaveThermostatSchedulesFragmentArgs(DeviceIdParcel(currentDevice?.id!!)).toBundle()
                )
            }
            // Shows the saved schedules for the same thermostat id; chooseStep ends the flow after
            // it.
            Step.ReviewSchedules -> CommissioningRoute(
                destination.name,
                R.id.reviewThermostatScheduleFragment,
                ReviewThermostatScheduleCommissioningFragmentArgs(
                    DeviceIdParcel(currentDevice?.id!!)
                ).toBundle()
            )
            // The completion screen is titled with the thermostat classification name rather than
            // the model name.
            Step.Complete -> CommissioningRoute(
                destination.name,
                R.id.commissioningCompleteFragment,
                CommissioningCompleteFragmentArgs(
                    title = DeviceClassification.Thermostat.nameRes
                ).toBundle()
            )
            // Destination id 0 with an ExternalLink bundle holding the support page for the device
            // model. chooseStep has no branch for this step as a source.
            Step.OpenExternalLink -> CommissioningRoute(
                destination.name,
                0,
                arguments = ExternalLink(getSupportPageLink(forDevice = currentDevice?.model)).toBundle()
            )
        }
    }
}
