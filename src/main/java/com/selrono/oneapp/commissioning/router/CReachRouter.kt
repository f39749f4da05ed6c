/*
 * Runs the commissioning flow for a GECReach device as a chain of named steps. chooseStep picks
 * the next step from the current step and the direction of travel, checking the Bluetooth,
 * location and Wi-Fi radios, pending firmware updates and saved Wi-Fi credentials along the way.
 * buildRoute then turns that step into a CommissioningRoute: the fragment to show, its argument
 * bundle, and any nav actions or nav options. Each route's id is the step's enum name, and
 * mapIdToStep turns that id back into a step. The password and send-credentials routes read Wi-Fi
 * credentials from the device's WifiCredentials component, so an earlier step must have filled it
 * in.
 */
package com.selrono.oneapp.commissioning.router

import com.github.michaelbull.result.fold
import com.github.michaelbull.result.get
import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.communication.BluetoothHelper
import com.selrono.oneapp.commissioning.communication.LocationHelper
import com.selrono.oneapp.commissioning.communication.WifiHelper
import com.selrono.oneapp.commissioning.complete.CommissioningCompleteFragmentArgs
import com.selrono.oneapp.commissioning.firmware.CommissioningSecondFirmwareUpdatesFragmentArgs
import com.selrono.oneapp.commissioning.hub.check.CommissioningCheckHubWifiConnectionFragmentArgs
import com.selrono.oneapp.commissioning.hub.reconnect.ReconnectWifiFragmentArgs
import com.selrono.oneapp.commissioning.hub.send.CommissioningSendHubWifiCredentialsFragmentArgs
import com.selrono.oneapp.commissioning.tutorial.CommissioningTutorialFragmentArgs
import com.selrono.oneapp.commissioning.wifi.password.CommissioningWifiNetworkPasswordFragmentArgs
import com.selrono.oneapp.commissioning.wifi.select.CommissioningSelectWifiNetworkFragmentArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.devices.nameRes
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.DeviceModel
import com.selrono.oneapp.domain.firmware.HasFirmwareUpdatesUseCase
import com.selrono.oneapp.domain.wifi.RetrieveWifiCredentialsUseCase
import com.selrono.oneapp.elements.ImageResource
import com.selrono.oneapp.extensions.defaultNavOptions
import com.selrono.oneapp.extensions.getSupportPageLink
import javax.inject.Inject

/**
 * retrieveWifiCredentialsUseCase is not kept as a field here; it is only handed to the base
 * router, and this class reaches it through retrieveWiFiCredentials.
 */
class CReachRouter @Inject constructor(
    private val bluetoothHelper: BluetoothHelper,
    private val locationHelper: LocationHelper,
    private val wifiHelper: WifiHelper,
    private val hasFirmwareUpdatesUseCase: HasFirmwareUpdatesUseCase,
    retrieveWifiCredentialsUseCase: RetrieveWifiCredentialsUseCase
) : CommissioningRouter<CReachRouter.Step>(
    retrieveWifiCredentialsUseCase = retrieveWifiCredentialsUseCase
) {

    /**
     * Starts as a GECReach device whose only capability key is WifiCredentials. The protected
     * setter keeps outside callers from replacing it. The currentDevice parameters of chooseStep
     * and buildRoute shadow this property inside those methods.
     */
    override var currentDevice: CommissioningDevice? =
        CommissioningDevice(
            model = DeviceModel.GECReach,
            capabilities = setOf(
                CommissioningComponent.WifiCredentials.Key
            )
        )
        protected set

    /**
     * Throws IllegalStateException for a terminal step, or for a direction that the step's when
     * block does not handle.
     */
    override suspend fun chooseStep(
        source: Step?,
        direction: CommissioningDirection,
        currentDevice: CommissioningDevice?,
        commissionedDevices: List<Device>
    ): Step {
        return when (source) {
            // A null source means the flow is just starting, so it always opens on the first
            // tutorial whatever the direction.
            null -> CReachRouter.Step.Tutorial1
            CReachRouter.Step.Tutorial1 -> {
                when {
                    // The checks run in a fixed order and the first one that fails wins. For
                    // example, with Bluetooth on and location off, the result is EnableLocation.
                    // From there only the Wi-Fi and update checks run again (see the
                    // EnableLocation branch), so Bluetooth is not rechecked.
                    !bluetoothHelper.isEnabled() -> CReachRouter.Step.EnableBluetooth
                    !locationHelper.isEnabled() -> CReachRouter.Step.EnableLocation
                    !wifiHelper.isEnabled() -> CReachRouter.Step.EnableWifi
                    // get() yields null when the use case returns an error, and null == true is
                    // false. So a failed update check falls through to SelectWifi instead of
                    // showing CheckUpdates.
                    hasFirmwareUpdatesUseCase().get() == true -> CReachRouter.Step.CheckUpdates
                    else -> CReachRouter.Step.SelectWifi
                }
            }
            // Each enable step rechecks only the conditions that come after it in the chain above.
            // Earlier radios are assumed to still be on.
            CReachRouter.Step.EnableBluetooth -> {
                when {
                    !locationHelper.isEnabled() -> CReachRouter.Step.EnableLocation
                    !wifiHelper.isEnabled() -> CReachRouter.Step.EnableWifi
                    hasFirmwareUpdatesUseCase().get() == true -> CReachRouter.Step.CheckUpdates
                    else -> CReachRouter.Step.SelectWifi
                }
            }
            CReachRouter.Step.EnableLocation -> {
                when {
                    !wifiHelper.isEnabled() -> CReachRouter.Step.EnableWifi
                    hasFirmwareUpdatesUseCase().get() == true -> CReachRouter.Step.CheckUpdates
                    else -> CReachRouter.Step.SelectWifi
                }
            }
            CReachRouter.Step.EnableWifi -> {
                when {
                    hasFirmwareUpdatesUseCase().get() == true -> CReachRouter.Step.CheckUpdates
                    else -> CReachRouter.Step.SelectWifi
                }
            }
            // CheckUpdates leads to SelectWifi whatever the direction, including Failure.
            CReachRouter.Step.CheckUpdates -> CReachRouter.Step.SelectWifi
            CReachRouter.Step.SelectWifi -> {
                // The Add direction sends the user to manual network entry. Every other direction
                // tries saved credentials first.
                when (direction) {
                    CommissioningDirection.Add -> CReachRouter.Step.AddWifi
                    else -> {
                        // Passes source along with the device. An Err result means nothing is
                        // saved, so the user must type the password.
                        retrieveWiFiCredentials(source, currentDevice).fold(
                            success = {
                                // Saved wifi credentials found for the device, skip the password step
                                CReachRouter.Step.SendWifiCredentials
                            },
                            failure = {
                                CReachRouter.Step.WifiPassword
                            }
                        )
                    }
                }
            }
            // The typed-password path and the added-network path both end at the same send step.
            // buildRoute for SendWifiCredentials needs the credentials component set by then.
            CReachRouter.Step.WifiPassword -> CReachRouter.Step.SendWifiCredentials
            CReachRouter.Step.AddWifi -> CReachRouter.Step.SendWifiCredentials
            // Only Next and Failure are valid here. Any other direction throws instead of guessing
            // a step.
            CReachRouter.Step.SendWifiCredentials -> {
                when (direction) {
                    CommissioningDirection.Next -> CReachRouter.Step.ReconnectNetwork
                    CommissioningDirection.Failure -> CReachRouter.Step.ResetDeviceError
                    else -> error("Unknown direction $direction from step $source")
                }
            }
            // Reconnecting the phone's network always leads to the connection check, with no
            // direction test.
            CReachRouter.Step.ReconnectNetwork -> CReachRouter.Step.CheckWifiConnection
            // A failed connection check goes to the reset error screen. Its route pops back to
            // Wi-Fi selection so the user can retry.
            CReachRouter.Step.CheckWifiConnection -> {
                when (direction) {
                    CommissioningDirection.Next -> CReachRouter.Step.TransferSettingsTutorial
                    CommissioningDirection.Failure -> CReachRouter.Step.ResetDeviceError
                    else -> error("Unknown direction $direction from step $source")
                }
            }
            // The transfer-settings tutorial always moves on to commissioning, whatever the
            // direction.
            CReachRouter.Step.TransferSettingsTutorial -> CReachRouter.Step.CommissionDevice
            // Failure here shares the same ResetDeviceError step as failures while sending
            // credentials or checking the connection.
            CReachRouter.Step.CommissionDevice -> {
                when (direction) {
                    CommissioningDirection.Next -> CReachRouter.Step.SuccessfulSetup
                    CommissioningDirection.Failure -> CReachRouter.Step.ResetDeviceError
                    else -> error("Unknown direction $direction from step $source")
                }
            }
            // After the success screen comes the second firmware update, then completion, with no
            // direction checks.
            CReachRouter.Step.SuccessfulSetup -> CReachRouter.Step.SecondUpdate
            CReachRouter.Step.SecondUpdate -> CReachRouter.Step.Complete
            // ResetDeviceError and Complete are terminal. Asking for the step after either one
            // throws.
            CReachRouter.Step.ResetDeviceError -> error("No destination for $source")
            CReachRouter.Step.Complete -> error("No destination for $source")
        }
    }

    /**
     * Every route sets stepId to destination.name, which is the id that mapIdToStep later reads
     * back. source is not used in choosing the route.
     */
    override suspend fun buildRoute(
        source: Step?,
        destination: Step,
        currentDevice: CommissioningDevice?,
        commissionedDevices: List<Device>
    ): CommissioningRoute {
        return when (destination) {
            // Tutorial1 and ResetDeviceError reuse the same non-looping reset animation on the
            // shared tutorial fragment, with different text.
            CReachRouter.Step.Tutorial1 -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningTutorialFragment,
                arguments = CommissioningTutorialFragmentArgs(
                    toolbarTitle = R.string.c_reach,
                    header = R.string.c_reach_step_one_header,
                    body = R.string.c_reach_step_one_body,
                    tutorialImage = ImageResource.Animation(
                        resId = R.raw.animation_c_reach_reset,
                        loop = false
                    )
                ).toBundle()
            )
            // The enable-radio screens get no argument bundle, only their fragment id.
            CReachRouter.Step.EnableBluetooth -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.enableBluetoothFragment
            )
            CReachRouter.Step.EnableLocation -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.enableLocationFragment
            )
            CReachRouter.Step.EnableWifi -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.enableWifiFragment
            )
            CReachRouter.Step.CheckUpdates -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningFirmwareUpdatesFragment
            )
            CReachRouter.Step.SelectWifi -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningSelectWifiNetworkFragment,
                arguments = CommissioningSelectWifiNetworkFragmentArgs(
                    selectWifiTitleTextId = R.string.wifi_network_title,
                    selectWifiHeaderTextId = R.string.select_wifi_description
                ).toBundle()
            )
            CReachRouter.Step.WifiPassword -> {
                // network is null if the device is null, the component is missing or its
                // credentials are null. Because error returns Nothing, network is smart-cast to
                // non-null below, so network.ssid compiles.
                val network = currentDevice?.get(CommissioningComponent.WifiCredentials.Key)?.credentials
                if (network == null) {
                    error("WiFi network must be selected in prior step before collecting password")
                }
                // Only the SSID is passed; the password screen collects the password itself.
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningWifiNetworkPasswordFragment,
                    arguments = CommissioningWifiNetworkPasswordFragmentArgs(
                        ssid = network.ssid
                    ).toBundle()
                )
            }
            CReachRouter.Step.AddWifi -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningAddWifiNetworkFragment
            )
            CReachRouter.Step.SendWifiCredentials -> {
                // The same lookup as for WifiPassword, but here both SSID and password must
                // already be present. Both go into the argument bundle.
                val network = currentDevice?.get(CommissioningComponent.WifiCredentials.Key)?.credentials
                if (network == null) {
                    error("WiFi credentials must be collected in prior step before connecting")
                }
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningSendHubWifiCredentialsFragment,
                    arguments = CommissioningSendHubWifiCredentialsFragmentArgs(
                        toolbarTitle = R.string.c_reach,
                        header = R.string.connect_creach_header,
                        body = R.string.connect_creach_body,
                        image = ImageResource.Animation(
                            resId = R.raw.animation_c_reach_connect,
                            loop = true
                        ),
                        ssid = network.ssid,
                        password = network.password,
                        classification = DeviceClassification.CReach
                    ).toBundle()
                )
            }
            // The toolbar title comes from the CReach classification's nameRes, not a fixed string
            // resource.
            CReachRouter.Step.ReconnectNetwork -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.reconnectWifiFragment,
                arguments = ReconnectWifiFragmentArgs(
                    toolbarTitle = DeviceClassification.CReach.nameRes
                ).toBundle()
            )
            CReachRouter.Step.CheckWifiConnection -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningCheckHubWifiConnectionFragment,
                arguments = CommissioningCheckHubWifiConnectionFragmentArgs(
                    classification = DeviceClassification.CReach
                ).toBundle()
            )
            // Both flags are set so the user cannot go back from this point. The looping lights
            // animation stays on screen until they move on.
            CReachRouter.Step.TransferSettingsTutorial -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningTutorialFragment,
                arguments = CommissioningTutorialFragmentArgs(
                    toolbarTitle = R.string.c_reach,
                    header = R.string.c_reach_transfer_settings_header,
                    body = R.string.c_reach_transfer_settings_body,
                    tutorialImage = ImageResource.Animation(
                        resId = R.raw.animation_lights_turn_the_lights_on_tutorial,
                        loop = true
                    ),
                    disableSystemBackButton = true,
                    showBackButton = false
                ).toBundle()
            )
            // This route carries no arguments. Instead it attaches CommissionCurrentDevice in
            // navActions, the only route here that does so.
            CReachRouter.Step.CommissionDevice -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissionHubFragment,
                navActions = listOf(
                    CommissioningAction.CommissionCurrentDevice
                )
            )
            CReachRouter.Step.SuccessfulSetup -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningTutorialFragment,
                arguments = CommissioningTutorialFragmentArgs(
                    toolbarTitle = R.string.c_reach,
                    header = R.string.c_reach_successful_setup_header,
                    body = R.string.c_reach_successful_setup_body,
                    tutorialImage = ImageResource.Animation(
                        resId = R.raw.animation_c_reach_success,
                        loop = false
                    ),
                    disableSystemBackButton = true,
                    showBackButton = false
                ).toBundle()
            )
            // deviceIds mirrors commissionedDevices one-to-one, so an empty list gives an empty
            // array. A null currentDevice passes a null model to getSupportPageLink.
            CReachRouter.Step.SecondUpdate -> CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.commissioningSecondFirmwareUpdatesFragment,
                arguments = CommissioningSecondFirmwareUpdatesFragmentArgs(
                    deviceIds = commissionedDevices.map { DeviceIdParcel(it.id) }.toTypedArray(),
                    helpLink = getSupportPageLink(currentDevice?.model)
                ).toBundle()
            )
            // The title uses the same classification nameRes as the reconnect screen.
            CReachRouter.Step.Complete -> {
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningCompleteFragment,
                    arguments = CommissioningCompleteFragmentArgs(
                        title = DeviceClassification.CReach.nameRes
                    ).toBundle()
                )
            }
            // The toolbar shows the error string, and the next button is titled with the okay
            // string.
            CReachRouter.Step.ResetDeviceError -> {
                CommissioningRoute(
                    stepId = destination.name,
                    fragmentResId = R.id.commissioningTutorialFragment,
                    arguments = CommissioningTutorialFragmentArgs(
                        toolbarTitle = R.string.error,
                        header = R.string.c_reach_error_header,
                        body = R.string.c_reach_error_body,
                        tutorialImage = ImageResource.Animation(
                            resId = R.raw.animation_c_reach_reset,
                            loop = false
                        ),
                        link = 0,
                        nextButtonTitle = R.string.okay
                    ).toBundle(),
                    navOptions = defaultNavOptions {
                        // Popping up to the select-Wi-Fi fragment with inclusive false removes
                        // every screen above it but keeps it. So leaving the error screen returns
                        // the user to network selection, not to the failed step.
                        setPopUpTo(R.id.commissioningSelectWifiNetworkFragment, false)
                    }
                )
            }
        }
    }

    /**
     * valueOf throws IllegalArgumentException for any id that is not exactly a constant name.
     * Renaming a constant therefore breaks ids built from the old name.
     */
    override fun mapIdToStep(id: String) = Step.valueOf(id)

    /**
     * The declaration order is not the flow order; for example, ResetDeviceError sits before
     * CommissionDevice. Transitions come only from chooseStep, never from the ordinal.
     */
    enum class Step {
        Tutorial1,
        EnableBluetooth,
        EnableLocation,
        EnableWifi,
        CheckUpdates,
        SelectWifi,
        WifiPassword,
        AddWifi,
        SendWifiCredentials,
        ReconnectNetwork,
        CheckWifiConnection,
        TransferSettingsTutorial,
        ResetDeviceError,
        CommissionDevice,
        SuccessfulSetup,
        SecondUpdate,
        Complete,
    }
}
