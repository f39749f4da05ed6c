/*
 * Runs the camera commissioning flow as a set of steps. chooseStep picks the next Step from the
 * current step, the direction of travel, and whether Wi-Fi and location are on. buildRoute turns
 * the chosen Step into a CommissioningRoute that names the fragment, its argument bundle and any
 * nav options. Both methods read the shared CommissioningDevice, and several routes throw unless
 * earlier steps have already stored Wi-Fi credentials or an activation code on it. When the QR
 * scan or connection fails, the stored credentials for the selected ssid are removed before the
 * flow routes to ConnectionFailed.
 */
package com.selrono.oneapp.commissioning.router

import com.github.michaelbull.result.Ok
import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.camera.connection.CommissioningCameraConnectingFragmentArgs
import com.selrono.oneapp.commissioning.camera.connection.CommissioningCameraConnectionFailedFragmentArgs
import com.selrono.oneapp.commissioning.camera.qr.CommissioningCameraQrFragmentArgs
import com.selrono.oneapp.commissioning.camera.qr.CommissioningCameraQrInstructionsFragmentArgs
import com.selrono.oneapp.commissioning.commission.CommissionDeviceFragmentArgs
import com.selrono.oneapp.commissioning.communication.LocationHelper
import com.selrono.oneapp.commissioning.communication.WifiHelper
import com.selrono.oneapp.commissioning.complete.CommissioningCompleteFragmentArgs
import com.selrono.oneapp.commissioning.firmware.CommissioningSecondFirmwareUpdatesFragmentArgs
import com.selrono.oneapp.commissioning.name.CommissioningNameFragmentArgs
import com.selrono.oneapp.commissioning.tutorial.CommissioningTutorialFragmentArgs
import com.selrono.oneapp.commissioning.wifi.password.CommissioningWifiNetworkPasswordFragmentArgs
import com.selrono.oneapp.commissioning.wifi.select.CommissioningSelectWifiNetworkFragmentArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.devices.nameRes
import com.selrono.oneapp.devices.suggestionsRes
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.DeviceModel
import com.selrono.oneapp.domain.wifi.RemoveWifiCredentialsUseCase
import com.selrono.oneapp.domain.wifi.RetrieveWifiCredentialsUseCase
import com.selrono.oneapp.elements.ImageResource
import com.selrono.oneapp.extensions.defaultNavOptions
import com.selrono.oneapp.extensions.supportPageLink
import javax.inject.Inject

/**
 * The location and Wi-Fi helpers and the remove use case are kept for chooseStep.
 * retrieveWifiCredentialsUseCase is only handed to the CommissioningRouter superclass, which uses
 * it in retrieveWiFiCredentials.
 */
class CameraRouter @Inject constructor(
    private val locationHelper: LocationHelper,
    private val wifiHelper: WifiHelper,
    private val removeWifiCredentialsUseCase: RemoveWifiCredentialsUseCase,
    retrieveWifiCredentialsUseCase: RetrieveWifiCredentialsUseCase,
) : CommissioningRouter<CameraRouter.Step>(
    retrieveWifiCredentialsUseCase = retrieveWifiCredentialsUseCase
) {
    /**
     * The device starts preset to the GEIndoorCamera model with four component keys: Id, Name,
     * Room and WifiCredentials. The ActivationCode key that the Connecting route reads is not
     * among them.
     */
    override var currentDevice: CommissioningDevice? = CommissioningDevice(
        DeviceModel.GEIndoorCamera,
        setOf(
            CommissioningComponent.Id.Key,
            CommissioningComponent.Name.Key,
            CommissioningComponent.Room.Key,
            CommissioningComponent.WifiCredentials.Key,
        )
    )
        /**
         * Only this class and its subclasses can replace the device; other code can only read it.
         */
        protected set

    /**
     * A null source means the flow is starting, so the first step is Install. ConnectionFailed and
     * Complete have no onward step and throw IllegalStateException through error().
     */
    override suspend fun chooseStep(
        source: Step?,
        direction: CommissioningDirection,
        currentDevice: CommissioningDevice?,
        commissionedDevices: List<Device>
    ): Step {
        return when (source) {
            null -> Step.Install
            Step.Install -> Step.PlaceInSetupMode
            Step.PlaceInSetupMode -> {
                // Wi-Fi is checked first. With Wi-Fi on and location off the result is
                // EnableLocation. With Wi-Fi off the result is EnableWifi whatever the location
                // state, so a user with both off passes through EnableWifi and then
                // EnableLocation.
                when {
                    wifiHelper.isEnabled() && locationHelper.isEnabled() -> Step.SelectWifi
                    wifiHelper.isEnabled() && locationHelper.isEnabled().not() -> Step.EnableLocation
                    else -> Step.EnableWifi
                }
            }
            // After one setting is enabled, the other is checked again. The user bounces between
            // the two enable steps until both are on, and only then reaches SelectWifi.
            Step.EnableLocation -> {
                if (wifiHelper.isEnabled()) Step.SelectWifi else Step.EnableWifi
            }
            Step.EnableWifi -> {
                if (locationHelper.isEnabled()) Step.SelectWifi else Step.EnableLocation
            }
            Step.SelectWifi -> {
                // Add means the user chose to enter a network by hand, which goes to AddWifi. Any
                // other direction looks up saved credentials for the selected network.
                if (direction == CommissioningDirection.Add) {
                    Step.AddWifi
                } else {
                    // Check to see if credentials exist for this network
                    val result = retrieveWiFiCredentials(source, currentDevice)
                    // Stored credentials skip the password screen and go straight to the QR
                    // instructions.
                    if (result is Ok) {
                        Step.QrCodeInstructions
                    } else {
                        // No credentials, collect password
                        Step.WifiPassword
                    }
                }
            }
            // The password and manual-add paths rejoin here, so both reach QrCodeInstructions.
            Step.WifiPassword -> Step.QrCodeInstructions
            Step.AddWifi -> Step.QrCodeInstructions
            Step.QrCodeInstructions -> Step.QrCodeScanning
            Step.QrCodeScanning -> {
                // Only Next and Failure are handled; any other direction throws. On Failure a
                // missing ssid throws before any removal happens, and otherwise the removal
                // finishes before ConnectionFailed is returned.
                when (direction) {
                    CommissioningDirection.Next -> Step.Connecting
                    CommissioningDirection.Failure -> {
                        // Remove the credentials
                        val ssid = currentDevice?.get(CommissioningComponent.WifiCredentials.Key)?.credentials?.ssid
                            ?: error("Wifi ssid should have been selected before navigating")
                        removeWifiCredentialsUseCase(RemoveWifiCredentialsUseCase.Params(ssid))

                        // Navigate
                        Step.ConnectionFailed
                    }
                    else -> error("Don't know where to go from scan qr for $direction")
                }
            }
            Step.Connecting -> {
                // Same branching as QrCodeScanning. Next leads to naming the camera, and Failure
                // removes the stored credentials for the ssid before routing to ConnectionFailed.
                when (direction) {
                    CommissioningDirection.Next -> Step.NameCamera
                    CommissioningDirection.Failure -> {
                        // Remove the credentials
                        val ssid = currentDevice?.get(CommissioningComponent.WifiCredentials.Key)?.credentials?.ssid
                            ?: error("Wifi ssid should have been selected before navigating")
                        removeWifiCredentialsUseCase(RemoveWifiCredentialsUseCase.Params(ssid))

                        // Navigate
                        Step.ConnectionFailed
                    }
                    else -> error("Don't know where to go from connecting for $direction")
                }
            }
            // ConnectionFailed is a dead end for forward navigation; leaving that screen has to
            // happen some other way than chooseStep.
            Step.ConnectionFailed -> error("No destination for $source")
            Step.NameCamera -> Step.SelectRoom
            Step.SelectRoom -> {
                // Add leads to creating a new room. Any other direction skips room creation and
                // goes to user access.
                if (direction == CommissioningDirection.Add) {
                    Step.AddRoom
                } else {
                    Step.ConfirmUserAccess
                }
            }
            Step.AddRoom -> Step.ConfirmUserAccess
            // From user access the flow is linear: storage, commissioning, second firmware update,
            // then Complete.
            Step.ConfirmUserAccess -> Step.ChooseStorage
            Step.ChooseStorage -> Step.CommissionCamera
            Step.CommissionCamera -> Step.SecondUpdate
            Step.SecondUpdate -> Step.Complete
            Step.Complete -> error("No destination for $source")
        }
    }

    /**
     * Every route uses destination.name as its stepId, and mapIdToStep turns that id back into a
     * Step. The source parameter is not read here; only the destination and the device data decide
     * the route.
     */
    override suspend fun buildRoute(
        source: Step?,
        destination: Step,
        currentDevice: CommissioningDevice?,
        commissionedDevices: List<Device>
    ): CommissioningRoute {
        return when (destination) {
            // The shared tutorial fragment serves Install, PlaceInSetupMode and ChooseStorage,
            // each with its own strings and animation.
            Step.Install ->
                // Very first step, take user to an explanation of how to install the device
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningTutorialFragment,
                    arguments = CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.add_devices,
                        header = R.string.camera_step_one_header,
                        body = R.string.camera_step_one_body,
                        tutorialImage = ImageResource.Animation(R.raw.animation_camera_install_your_camera_tutorial)
                    ).toBundle()
                )
            Step.PlaceInSetupMode ->
                // Instruct user to get the camera into setup mode
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningTutorialFragment,
                    arguments = CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.add_devices,
                        header = R.string.place_in_setup_header,
                        body = R.string.camera_place_in_setup_body,
                        tutorialImage = ImageResource.Animation(R.raw.animation_camera_place_in_setup_mode_tutorial, false)
                    ).toBundle()
                )
            // Routes built with two positional arguments carry no argument bundle.
            Step.EnableLocation -> CommissioningRoute(destination.name, R.id.enableLocationFragment)
            Step.EnableWifi -> CommissioningRoute(destination.name, R.id.enableWifiFragment)
            Step.SelectWifi -> {
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningSelectWifiNetworkFragment,
                    arguments = CommissioningSelectWifiNetworkFragmentArgs(
                        selectWifiTitleTextId = R.string.select_wifi_network,
                        selectWifiHeaderTextId = R.string.camera_select_wifi_description
                    ).toBundle()
                )
            }
            // The password screen needs the ssid picked in SelectWifi. Without stored credentials
            // the build throws instead of showing the screen.
            Step.WifiPassword -> {
                // Get the ssid for passing into the password fragment
                val ssid = currentDevice?.get(CommissioningComponent.WifiCredentials.Key)?.credentials?.ssid
                    ?: error("WiFi network must be selected in prior step before collecting password")
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningWifiNetworkPasswordFragment,
                    arguments = CommissioningWifiNetworkPasswordFragmentArgs(ssid).toBundle()
                )
            }
            Step.AddWifi -> CommissioningRoute(destination.name, R.id.commissioningAddWifiNetworkFragment)
            // The QR instructions only need the ssid, but they still require the credentials
            // component to be present.
            Step.QrCodeInstructions -> {
                // Get the ssid for passing into the instructions fragment
                val ssid = currentDevice?.get(CommissioningComponent.WifiCredentials.Key)?.credentials?.ssid
                    ?: error("WiFi credentials must be collected before qr scan step")
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningQrCodeInstructionsFragment,
                    arguments = CommissioningCameraQrInstructionsFragmentArgs(ssid).toBundle()
                )
            }
            // The ssid and password are read together from the credentials into a pair and then
            // destructured.
            Step.QrCodeScanning -> {
                // Get the ssid and password for passing into the qr scan fragment
                val (ssid, password) = currentDevice?.get(CommissioningComponent.WifiCredentials.Key)?.credentials?.let { it.ssid to it.password }
                    ?: error("WiFi credentials must be collected before qr scan step")
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningCameraQrFragment,
                    arguments = CommissioningCameraQrFragmentArgs(ssid, password).toBundle(),
                    navOptions = defaultNavOptions {
                        // Reset the stack to only include back until the wifi network selection.
                        setPopUpTo(R.id.commissioningSelectWifiNetworkFragment, false)
                    }
                )
            }
            Step.Connecting -> {
                // Get the ssid, password, and activation code for passing into the connecting fragment
                val credentials = currentDevice?.get(CommissioningComponent.WifiCredentials.Key)?.credentials
                // The activation code comes from a component outside the device's initial key set,
                // so it has to be added to the device before this step.
                val code = currentDevice?.get(CommissioningComponent.ActivationCode.Key)?.code
                // After this check Kotlin smart-casts both values to non-null, which lets the
                // arguments below read credentials.ssid directly.
                if (credentials == null || code == null)
                    error("WiFi network should have been selected and activation code created")
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningCameraConnectingFragment,
                    arguments = CommissioningCameraConnectingFragmentArgs(credentials.ssid, credentials.password, code).toBundle()
                )
            }
            Step.ConnectionFailed -> {
                // Get the ssid for passing into the connection failed fragment
                val ssid = currentDevice?.get(CommissioningComponent.WifiCredentials.Key)?.credentials?.ssid
                    ?: error("WiFi network should have been selected before connection failed")
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningCameraConnectionFailedFragment,
                    arguments = CommissioningCameraConnectionFailedFragmentArgs(ssid).toBundle(),
                    navOptions = defaultNavOptions {
                        // Reset the stack to only include back until the wifi network selection.
                        setPopUpTo(R.id.commissioningSelectWifiNetworkFragment, false)
                    }
                )
            }
            Step.NameCamera -> {
                // let returns the route when the device exists; a null device falls through to
                // error().
                currentDevice?.let {
                    // Set the device name
                    CommissioningRoute(
                        stepId = destination.name,
                        fragmentResId = R.id.commissioningNameFragment,
                        arguments = CommissioningNameFragmentArgs(
                            defaultNameResId = it.model.nameRes,
                            suggestionsResId = it.model.suggestionsRes ?: 0
                        ).toBundle()
                    )
                } ?: error("Current device not set, this shouldn't happen")
            }
            // The room picker gets no argument bundle; it only names the destination and its
            // fragment.
            Step.SelectRoom ->
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningSelectRoomFragment,
                )
            Step.AddRoom -> CommissioningRoute(destination.name, R.id.commissioningAddRoomFragment)
            Step.ConfirmUserAccess -> CommissioningRoute(destination.name, R.id.cameraUserAccessFragment)
            // Storage reuses the tutorial fragment with an empty toolbar title and free-trial
            // copy.
            Step.ChooseStorage -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningTutorialFragment,
                arguments = CommissioningTutorialFragmentArgs(
                    toolbarTitle = R.string.empty,
                    header = R.string.camera_free_trial_enabled_header,
                    body = R.string.camera_free_trial_enabled_body,
                    tutorialImage = ImageResource.Animation(R.raw.animation_choose_camera_storage)
                ).toBundle()
            )
            // supportPageLink is read on a possibly null model, so a null device still builds this
            // route. The CommissionCurrentDevice action travels with the route in navActions.
            Step.CommissionCamera -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissionDeviceFragment,
                arguments = CommissionDeviceFragmentArgs(currentDevice?.model.supportPageLink).toBundle(),
                navActions = listOf(CommissioningAction.CommissionCurrentDevice)
            )
            Step.SecondUpdate -> {
                // Every commissioned device id is wrapped as a DeviceIdParcel. An empty list gives
                // an empty array rather than an error.
                val parcels = commissionedDevices.map { DeviceIdParcel(it.id) }.toTypedArray()
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningSecondFirmwareUpdatesFragment,
                    arguments = CommissioningSecondFirmwareUpdatesFragmentArgs(
                        parcels,
                        currentDevice?.model.supportPageLink
                    ).toBundle()
                )
            }
            Step.Complete -> {
                // Completed all steps
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningCompleteFragment,
                    arguments = CommissioningCompleteFragmentArgs(DeviceClassification.Camera.nameRes).toBundle(),
                )
            }
        }
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown id. Because ids are enum names,
     * renaming a constant breaks any id already saved under the old name.
     */
    override fun mapIdToStep(id: String): Step = Step.valueOf(id)

    /**
     * Declaration order has no effect on navigation; the sequence of steps comes entirely from
     * chooseStep.
     */
    enum class Step {
        Install,
        PlaceInSetupMode,
        EnableLocation,
        EnableWifi,
        SelectWifi,
        WifiPassword,
        AddWifi,
        QrCodeInstructions,
        QrCodeScanning,
        Connecting,
        ConnectionFailed,
        NameCamera,
        SelectRoom,
        AddRoom,
        ConfirmUserAccess,
        ChooseStorage,
        CommissionCamera,
        SecondUpdate,
        Complete
    }
}
