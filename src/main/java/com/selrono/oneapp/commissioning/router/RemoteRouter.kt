/*
 * Puts two tutorial screens in front of remote commissioning, then leaves the rest to BaseRouter
 * configured with the Remote classification. chooseStep sends a null source to Tutorial1 and
 * Tutorial1 to Tutorial2. buildRoute maps those steps to routes on the shared tutorial fragment
 * with bundled text and animation arguments. Both overrides pass every other step to the
 * superclass with their arguments unchanged.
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

class RemoteRouter @Inject constructor(
    bluetoothHelper: BluetoothHelper,
    locationHelper: LocationHelper,
    hasFirmwareUpdatesUseCase: HasFirmwareUpdatesUseCase,
    retrieveWifiCredentialsUseCase: RetrieveWifiCredentialsUseCase
) : BaseRouter(bluetoothHelper, locationHelper, hasFirmwareUpdatesUseCase, retrieveWifiCredentialsUseCase, DeviceClassification.Remote) {

    override suspend fun chooseStep(
        source: Step?,
        direction: CommissioningDirection,
        currentDevice: CommissioningDevice?,
        commissionedDevices: List<Device>
    ): Step = when (source) {
        // Always start with the tutorial.
        null -> Step.Tutorial1
        // BaseRouter decides the next step for Tutorial2 and any later source; the direction
        // argument plays no part in these two hops.
        Step.Tutorial1 -> Step.Tutorial2
        else -> super.chooseStep(source, direction, currentDevice, commissionedDevices)
    }

    /**
     * The route name comes from destination.name, so each tutorial route is labelled by its enum
     * constant, such as Tutorial2.
     */
    override suspend fun buildRoute(
        source: Step?,
        destination: Step,
        currentDevice: CommissioningDevice?,
        commissionedDevices: List<Device>
    ): CommissioningRoute = when (destination) {
        // This step's body text uses device_install_with_instructions rather than a
        // wireless_remote string. It also passes false to the animation, while Tutorial2 leaves
        // that parameter at its default.
        Step.Tutorial1 -> {
            CommissioningRoute(
                destination.name,
                R.id.commissioningTutorialFragment,
                CommissioningTutorialFragmentArgs(
                    R.string.wire_free_remotes,
                    R.string.wireless_remote_step_one_header,
                    R.string.device_install_with_instructions,
                    ImageResource.Animation(R.raw.animation_remote_wire_free_setup_tutorial, false)
                ).toBundle()
            )
        }
        Step.Tutorial2 -> {
            CommissioningRoute(
                destination.name,
                R.id.commissioningTutorialFragment,
                CommissioningTutorialFragmentArgs(
                    R.string.wire_free_remotes,
                    R.string.place_in_setup_header,
                    R.string.wireless_remote_step_two_body,
                    ImageResource.Animation(R.raw.animation_remote_wire_free_place_in_setup_mode_tutorial)
                ).toBundle()
            )
        }
        else -> super.buildRoute(source, destination, currentDevice, commissionedDevices)
    }

}
