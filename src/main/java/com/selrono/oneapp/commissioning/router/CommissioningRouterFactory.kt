/*
 * Maps a device classification to the router that runs its commissioning flow. Most routers come
 * from an injected provider, while the thermostat sensor router comes from a factory that takes
 * router arguments. Callers pass a classification and optional arguments to create and get back a
 * router, or an exception if none is mapped.
 */
package com.selrono.oneapp.commissioning.router

import com.selrono.oneapp.domain.devices.model.DeviceClassification
import javax.inject.Inject
import javax.inject.Provider

class CommissioningRouterFactory @Inject constructor(
    private val lightRouter: Provider<LightRouter>,
    private val lightStripRouter: Provider<LightStripRouter>,
    private val plugRouter: Provider<PlugRouter>,
    private val thermostatRouter: Provider<ThermostatRouter>,
    private val thermostatSensorRouter: ThermostatSensorRouter.Factory,
    private val cameraRouter: Provider<CameraRouter>,
    private val switchRouter: Provider<SwitchRouter>,
    private val wirelessSwitchRouter: Provider<WirelessSwitchRouter>,
    private val fanSpeedSwitchRouter: Provider<FanSpeedSwitchRouter>,
    private val remoteRouter: Provider<RemoteRouter>,
    private val motionSensorRouter: Provider<MotionSensorRouter>,
    private val cReachRouter: Provider<CReachRouter>
) {

    /**
     * routerArgs is read only for ThermostatSensor, and every other branch ignores it. Any
     * classification not listed below falls to the else branch, which throws
     * IllegalArgumentException naming that classification.
     */
    fun create(
        deviceClassification: DeviceClassification,
        routerArgs: CommissioningRouterArgs?
    ): CommissioningRouter<*> = when (deviceClassification) {
        DeviceClassification.Light -> lightRouter.get()
        DeviceClassification.LightStrip -> lightStripRouter.get()
        DeviceClassification.Plug -> plugRouter.get()
        DeviceClassification.Thermostat -> thermostatRouter.get()
        // The safe cast gives the factory null when routerArgs is null or of any other type, so a
        // mismatched argument does not throw here.
        DeviceClassification.ThermostatSensor -> thermostatSensorRouter.create(
            routerArgs as? ThermostatSensorRouterArgs
        )
        DeviceClassification.Camera -> cameraRouter.get()
        DeviceClassification.Switch -> switchRouter.get()
        DeviceClassification.WirelessSwitch -> wirelessSwitchRouter.get()
        DeviceClassification.Remote -> remoteRouter.get()
        DeviceClassification.MotionSensor -> motionSensorRouter.get()
        DeviceClassification.CReach -> cReachRouter.get()
        DeviceClassification.FanSpeedSwitch -> fanSpeedSwitchRouter.get()
        else -> throw IllegalArgumentException("No router available for $deviceClassification")
    }
}
