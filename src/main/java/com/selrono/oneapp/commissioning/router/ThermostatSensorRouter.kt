/*
 * Runs thermostat-sensor commissioning as a four-step state machine. chooseStep picks the next
 * Step from the current one, buildRoute turns that Step into a fragment destination with
 * arguments, and performAction records the parent thermostat. The mutable parentDeviceId is shared
 * state: it starts from the router args and is replaced by a SetParentDeviceId action, and every
 * route except SelectThermostat requires it. Without a device id in the args the flow begins with
 * thermostat selection, otherwise with naming, and a Yes after pairing loops back to add another
 * sensor.
 */
package com.selrono.oneapp.commissioning.router

import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.thermostat.sensor.name.SensorNameFragmentArgs
import com.selrono.oneapp.commissioning.thermostat.sensor.pairing.ThermostatSensorPairingFragmentArgs
import com.selrono.oneapp.commissioning.thermostat.sensor.pin.ThermostatSensorPinFragmentArgs
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.devices.nameRes
import com.selrono.oneapp.devices.suggestionsRes
import com.selrono.oneapp.domain.commissioning.model.CommissioningComponent
import com.selrono.oneapp.domain.commissioning.model.CommissioningDevice
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.DeviceModel
import com.selrono.oneapp.domain.wifi.RetrieveWifiCredentialsUseCase
import com.selrono.oneapp.extensions.defaultNavOptions
import javax.inject.Inject

class ThermostatSensorRouter @Inject constructor(
    args: ThermostatSensorRouterArgs,
    retrieveWifiCredentialsUseCase: RetrieveWifiCredentialsUseCase
) : CommissioningRouter<ThermostatSensorRouter.Step>(retrieveWifiCredentialsUseCase) {

    enum class Step {
        SelectThermostat, NameSensor, AddPinNumber, SensorPairing
    }

    class Factory @Inject constructor(
        private val retrieveWifiCredentialsUseCase: RetrieveWifiCredentialsUseCase
    ) {
        /**
         * Null args fall back to default args whose deviceId is null, so such a router starts at
         * SelectThermostat.
         */
        fun create(args: ThermostatSensorRouterArgs?): ThermostatSensorRouter =
            ThermostatSensorRouter(args ?: ThermostatSensorRouterArgs(), retrieveWifiCredentialsUseCase)
    }

    /**
     * Every sensor commissioned here uses this one fixed model; subclasses may replace the device
     * through the protected setter.
     */
    override var currentDevice: CommissioningDevice? = CommissioningDevice(DeviceModel.GEThermostatSensorSavantGenI)
        protected set

    private var parentDeviceId: DeviceId? = args.deviceId?.id
    /**
     * Fixed at construction, so it stays true after SetParentDeviceId fills parentDeviceId, and
     * each loop after pairing returns to thermostat selection.
     */
    private val needsDeviceSelection = args.deviceId == null

    override suspend fun chooseStep(
        source: Step?,
        direction: CommissioningDirection,
        currentDevice: CommissioningDevice?,
        commissionedDevices: List<Device>
    ) = when (source) {
        null -> when {
            needsDeviceSelection -> Step.SelectThermostat
            else -> Step.NameSensor
        }
        Step.SelectThermostat -> Step.NameSensor
        Step.NameSensor -> Step.AddPinNumber
        Step.AddPinNumber -> Step.SensorPairing
        // Only Yes is routed here; any other direction throws, so the pairing fragment must handle
        // it itself.
        Step.SensorPairing -> when (direction) {
            CommissioningDirection.Yes -> when {
                needsDeviceSelection -> Step.SelectThermostat
                else -> Step.NameSensor
            }
            else -> throw IllegalArgumentException("Direction $direction should be handled by fragment")
        }
    }

    override suspend fun buildRoute(
        source: Step?,
        destination: Step,
        currentDevice: CommissioningDevice?,
        commissionedDevices: List<Device>
    ) = when (destination) {
        Step.SelectThermostat -> CommissioningRoute(
            stepId = destination.name,
            fragmentResId = R.id.thermostatSelectFragment,
            navOptions = defaultNavOptions {
                // After pairing, restart from the root of the commissioning graph
                when (source) {
                    // Pops back to the graph root without removing it (inclusive false), clearing
                    // the previous sensor's screens before the next loop.
                    Step.SensorPairing -> setPopUpTo(R.id.commissioning_graph, false)
                    else -> {}
                }
            }
        )
        Step.NameSensor -> CommissioningRoute(
            stepId = destination.name,
            fragmentResId = R.id.thermostatSensorNameFragment,
            arguments = SensorNameFragmentArgs(
                deviceId = DeviceIdParcel(parentDeviceId!!),
                defaultNameResId = DeviceModel.GEThermostatSensorSavantGenI.nameRes,
                suggestionsResId = DeviceModel.GEThermostatSensorSavantGenI.suggestionsRes ?: 0
            ).toBundle(),
            navOptions = defaultNavOptions {
                when (source) {
                    Step.SensorPairing -> setPopUpTo(R.id.commissioning_graph, false)
                    else -> {}
                }
            },
        )
        Step.AddPinNumber -> CommissioningRoute(
            stepId = destination.name,
            fragmentResId = R.id.thermostatSensorPinFragment,
            arguments = ThermostatSensorPinFragmentArgs(
                deviceId = DeviceIdParcel(parentDeviceId!!),
                toolbarTitle = R.string.thermostat_sensor_setup
            ).toBundle()
        )
        Step.SensorPairing -> {
            val args = run {
                ThermostatSensorPairingFragmentArgs(
                    deviceId = DeviceIdParcel(parentDeviceId!!),
                    name = currentDevice!!.get(CommissioningComponent.Name.Key)?.name!!,
                    pin = currentDevice.get(CommissioningComponent.ThermostatSensorPinCode.Key)?.pin!!,
                    toolbarTitle = R.string.thermostat_sensor_setup,
                    isMultiDevice = needsDeviceSelection,
                    isLastStep = true
                )
            }

            CommissioningRoute(
                stepId = destination.name,
                fragmentResId = R.id.thermostatSensorPairing,
                arguments = args.toBundle()
            )
        }
    }

    override suspend fun performAction(source: Step?, action: CommissioningAction) {
        when (action) {
            is CommissioningAction.SetParentDeviceId -> {
                // Later NameSensor, AddPinNumber and SensorPairing routes read this value.
                parentDeviceId = action.deviceId
            }
            else -> super.performAction(source, action)
        }
    }

    /**
     * Step ids are enum names (stepId = destination.name), so valueOf maps them back; an unknown
     * id throws IllegalArgumentException.
     */
    override fun mapIdToStep(id: String) = Step.valueOf(id)

}
