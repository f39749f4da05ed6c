/*
 * Contributes the GE component observers to a Dagger map qualified with GE and keyed by each
 * component's Key class, so a caller can find the observer for a component type. Each provider
 * receives the concrete observer and returns it unchanged through a cast to
 * ComponentObserver<DeviceId>, the map's value type. That cast is unchecked because generics are
 * erased. GEThermostatSetpointObserver is bound under three keys, covering the auto, heat and cool
 * setpoint modes.
 */
package com.selrono.oneapp.data.devices.ge.observers

import com.selrono.oneapp.data.devices.common.ComponentObserver
import com.selrono.oneapp.data.devices.common.ComponentObserverKey
import com.selrono.oneapp.data.di.GE
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.DeviceId
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class GEComponentObserversModule {
    /**
     * Dagger reports duplicate keys in one map binding as an error. Each ComponentObserverKey may
     * therefore appear only once among all bindings in the GE-qualified map, and a new component
     * needs its own method with a new key.
     */
    @Provides
    @GE
    @IntoMap
    @ComponentObserverKey(Component.Color.Key::class)
    fun provideGEColorObserver(
        impl: GEColorObserver
    ): ComponentObserver<DeviceId> = impl as ComponentObserver<DeviceId>

    /**
     * This is the first of three bindings that take the same GEThermostatSetpointObserver
     * parameter and differ only in their key.
     */
    @Provides
    @GE
    @IntoMap
    @ComponentObserverKey(Component.ThermostatSetpointAutoMode.Key::class)
    fun provideGEThermostatHeatSetpointAutoModeObserver(
        impl: GEThermostatSetpointObserver
    ): ComponentObserver<DeviceId> = impl as ComponentObserver<DeviceId>

    @Provides
    @GE
    @IntoMap
    @ComponentObserverKey(Component.ThermostatSetpointHeatMode.Key::class)
    fun provideGEThermostatHeatSetpointHeatModeObserver(
        impl: GEThermostatSetpointObserver
    ): ComponentObserver<DeviceId> = impl as ComponentObserver<DeviceId>

    /**
     * Dagger resolves bindings by return type, qualifier and key, not by method name. A method
     * name that speaks of cool setpoint does not change what is bound here.
     */
    @Provides
    @GE
    @IntoMap
    @ComponentObserverKey(Component.ThermostatSetpointCoolMode.Key::class)
    fun provideGEThermostatCoolSetpointCoolModeObserver(
        impl: GEThermostatSetpointObserver
    ): ComponentObserver<DeviceId> = impl as ComponentObserver<DeviceId>

    @Provides
    @GE
    @IntoMap
    @ComponentObserverKey(Component.ThermostatEcoModeSetting.Key::class)
    fun provideGEThermostatEcoTemperatureObserver(
        impl: GEThermostatEcoTemperatureObserver
    ): ComponentObserver<DeviceId> = impl as ComponentObserver<DeviceId>

    /**
     * The temperature unit setting has its own key, separate from the Temperature reading bound
     * below.
     */
    @Provides
    @GE
    @IntoMap
    @ComponentObserverKey(Component.TemperatureUnit.Key::class)
    fun provideGETemperatureUnitSetDataPointObserver(
        impl: GETemperatureUnitSetDataPointObserver
    ): ComponentObserver<DeviceId> = impl as ComponentObserver<DeviceId>

    /**
     * The Temperature key is served by the realtime temperature observer.
     */
    @Provides
    @GE
    @IntoMap
    @ComponentObserverKey(Component.Temperature.Key::class)
    fun provideGERealtimeTemperatureDataPointObserver(
        impl: GERealtimeTemperatureDataPointObserver
    ): ComponentObserver<DeviceId> = impl as ComponentObserver<DeviceId>

    @Provides
    @GE
    @IntoMap
    @ComponentObserverKey(Component.Humidity.Key::class)
    fun provideGERealtimeHumidityDataPointObserver(
        impl: GERealtimeHumidityDataPointObserver
    ): ComponentObserver<DeviceId> = impl as ComponentObserver<DeviceId>

    /**
     * Lookup goes by the key, not by the class name, so ThermostatHoldStatus requests reach
     * GEThermostatRunModeStatusDataPointObserver.
     */
    @Provides
    @GE
    @IntoMap
    @ComponentObserverKey(Component.ThermostatHoldStatus.Key::class)
    fun provideGEThermostatRunModeStatusDataPointObserver(
        impl: GEThermostatRunModeStatusDataPointObserver
    ): ComponentObserver<DeviceId> = impl as ComponentObserver<DeviceId>

    @Provides
    @GE
    @IntoMap
    @ComponentObserverKey(Component.ThermostatWorkStatus.Key::class)
    fun provideGEThermostatWorkStatusDataPointObserver(
        impl: GEThermostatWorkStatusDataPointObserver
    ): ComponentObserver<DeviceId> = impl as ComponentObserver<DeviceId>

    @Provides
    @GE
    @IntoMap
    @ComponentObserverKey(Component.FanMode.Key::class)
    fun provideGEFanModeStatusDataPointObserver(
        impl: GEFanModeStatusDataPointObserver
    ): ComponentObserver<DeviceId> = impl as ComponentObserver<DeviceId>

    /**
     * The WiFiRssi component key is bound to GEWifiRssiObserver, whose name spells Wifi
     * differently.
     */
    @Provides
    @GE
    @IntoMap
    @ComponentObserverKey(Component.WiFiRssi.Key::class)
    fun provideGEWifiRssiObserver(
        impl: GEWifiRssiObserver
    ): ComponentObserver<DeviceId> = impl as ComponentObserver<DeviceId>

    @Provides
    @GE
    @IntoMap
    @ComponentObserverKey(Component.ThermostatMode.Key::class)
    fun provideGEThermostatModeStatusDataPointObserver(
        impl: GEThermostatModeStatusDataPointObserver
    ): ComponentObserver<DeviceId> = impl as ComponentObserver<DeviceId>

    @Provides
    @GE
    @IntoMap
    @ComponentObserverKey(Component.ThermostatAutoModeDeadband.Key::class)
    fun provideGEAutoModeDeadbandSetDataPointObserver(
        impl: GEAutoModeDeadbandSetDataPointObserver
    ): ComponentObserver<DeviceId> = impl as ComponentObserver<DeviceId>

    /**
     * ThermostatSystemType requests are answered by the HVAC type status observer.
     */
    @Provides
    @GE
    @IntoMap
    @ComponentObserverKey(Component.ThermostatSystemType.Key::class)
    fun provideGEThermostatHvacTypeStatusDataPointObserver(
        impl: GEThermostatHvacTypeStatusDataPointObserver
    ): ComponentObserver<DeviceId> = impl as ComponentObserver<DeviceId>

    /**
     * The method name leaves out Thermostat from the class name; only the parameter type and key
     * matter to Dagger.
     */
    @Provides
    @GE
    @IntoMap
    @ComponentObserverKey(Component.ThermostatEarlyOn.Key::class)
    fun provideGEEarlyOnSetDataPointObserver(
        impl: GEThermostatEarlyOnSetDataPointObserver
    ): ComponentObserver<DeviceId> = impl as ComponentObserver<DeviceId>

    @Provides
    @GE
    @IntoMap
    @ComponentObserverKey(Component.ThermostatSensors.Key::class)
    fun provideGEThermostatSensorsObserver(
        impl: GEThermostatSensorsObserver
    ): ComponentObserver<DeviceId> = impl as ComponentObserver<DeviceId>

    @Provides
    @GE
    @IntoMap
    @ComponentObserverKey(Component.FanRunTime.Key::class)
    fun provideGEFanRunTimeSetDataPointObserver(
        impl: GEFanRunTimeSetDataPointObserver
    ): ComponentObserver<DeviceId> = impl as ComponentObserver<DeviceId>

    /**
     * Auto OTA update setting is exposed under the AutoOtaUpdate key.
     */
    @Provides
    @GE
    @IntoMap
    @ComponentObserverKey(Component.AutoOtaUpdate.Key::class)
    fun provideGEAutoOtaUpdateSetDataPointObserver(
        impl: GEAutoOtaUpdateSetDataPointObserver
    ): ComponentObserver<DeviceId> = impl as ComponentObserver<DeviceId>

    /**
     * HumiditySettings requests go to GEDehumidifyDataPointObserver.
     */
    @Provides
    @GE
    @IntoMap
    @ComponentObserverKey(Component.HumiditySettings.Key::class)
    fun provideGEDehumidifyDataPointObserver(
        impl: GEDehumidifyDataPointObserver
    ): ComponentObserver<DeviceId> = impl as ComponentObserver<DeviceId>

    /**
     * FanRunStatus is distinct from the FanMode key above, and each key is bound to its own
     * observer class.
     */
    @Provides
    @GE
    @IntoMap
    @ComponentObserverKey(Component.FanRunStatus.Key::class)
    fun provideGEFanRunModeStatusDataPointObserver(
        impl: GEFanRunModeStatusDataPointObserver
    ): ComponentObserver<DeviceId> = impl as ComponentObserver<DeviceId>

    /**
     * The TemperatureOffset key binds to the thermostat-prefixed offset observer, while the method
     * name omits Thermostat.
     */
    @Provides
    @GE
    @IntoMap
    @ComponentObserverKey(Component.TemperatureOffset.Key::class)
    fun provideGETemperatureOffsetDataPointObserver(
        impl: GEThermostatTemperatureOffsetDataPointObserver
    ): ComponentObserver<DeviceId> = impl as ComponentObserver<DeviceId>

    /**
     * The HumidityOffset key is the last entry, and it follows the same naming pattern as the
     * temperature offset above.
     */
    @Provides
    @GE
    @IntoMap
    @ComponentObserverKey(Component.HumidityOffset.Key::class)
    fun provideGEHumidityOffsetDataPointObserver(
        impl: GEThermostatHumidityOffsetDataPointObserver
    ): ComponentObserver<DeviceId> = impl as ComponentObserver<DeviceId>
}
