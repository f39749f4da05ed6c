/*
 * Drives light strip commissioning by putting three tutorial screens ahead of the steps BaseRouter
 * handles. chooseStep picks the next Step from the current one, and buildRoute turns a chosen Step
 * into a CommissioningRoute for navigation, so a caller asks for the step first and then builds
 * its route. In both methods, any step other than the three tutorials falls through to BaseRouter,
 * so the two overrides must be changed together.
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

/**
 * The injected helpers and use cases go straight to BaseRouter along with the LightStrip
 * classification, and this class keeps no state of its own.
 */
class LightStripRouter @Inject constructor(
    bluetoothHelper: BluetoothHelper,
    locationHelper: LocationHelper,
    hasFirmwareUpdatesUseCase: HasFirmwareUpdatesUseCase,
    retrieveWifiCredentialsUseCase: RetrieveWifiCredentialsUseCase
) : BaseRouter(bluetoothHelper, locationHelper, hasFirmwareUpdatesUseCase, retrieveWifiCredentialsUseCase, DeviceClassification.LightStrip) {

    /**
     * Only the source step decides the tutorial transitions; direction, currentDevice and
     * commissionedDevices are passed on to BaseRouter and are not read here. For example, a source
     * of Tutorial2 yields Tutorial3, while a source of Tutorial3 goes to super.chooseStep.
     */
    override suspend fun chooseStep(
        source: Step?,
        direction: CommissioningDirection,
        currentDevice: CommissioningDevice?,
        commissionedDevices: List<Device>
    ): Step = when (source) {
        // A null source means the flow is just starting, so it opens on the first tutorial.
        null -> Step.Tutorial1
        Step.Tutorial1 -> Step.Tutorial2
        Step.Tutorial2 -> Step.Tutorial3
        else -> super.chooseStep(source, direction, currentDevice, commissionedDevices)
    }

    override suspend fun buildRoute(
        source: Step?,
        destination: Step,
        currentDevice: CommissioningDevice?,
        commissionedDevices: List<Device>
    ): CommissioningRoute = when (destination) {
        // All three tutorials share one fragment destination and the light_strips title, and
        // differ only in header, body and animation; the route's name is the step's enum name.
        Step.Tutorial1 -> {
            CommissioningRoute(
                destination.name,
                R.id.commissioningTutorialFragment,
                CommissioningTutorialFragmentArgs(
                    R.string.light_strips,
                    R.string.light_strips_step_one_header,
                    R.string.light_strips_step_one_body,
                    ImageResource.Animation(R.raw.animation_light_strip_measure_twice_cut_once_tutorial, false)
                ).toBundle()
            )
        }
        Step.Tutorial2 -> {
            CommissioningRoute(
                destination.name,
                R.id.commissioningTutorialFragment,
                CommissioningTutorialFragmentArgs(
                    R.string.light_strips,
                    R.string.light_strips_step_two_header,
                    R.string.light_strips_step_two_body,
                    ImageResource.Animation(R.raw.animation_light_strip_foolproof_installation_tutorial, false)
                ).toBundle()
            )
        }
        Step.Tutorial3 -> {
            CommissioningRoute(
                destination.name,
                R.id.commissioningTutorialFragment,
                CommissioningTutorialFragmentArgs(
                    R.string.light_strips,
                    R.string.turn_lights_on,
                    R.string.light_strips_step_three_body,
                    ImageResource.Animation(R.raw.animation_light_strip_turn_the_lights_on_tutorial, false)
                ).toBundle()
            )
        }
        else -> super.buildRoute(source, destination, currentDevice, commissionedDevices)
    }

}
