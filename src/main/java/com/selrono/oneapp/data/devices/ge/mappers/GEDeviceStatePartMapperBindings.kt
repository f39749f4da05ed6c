/*
 * Registers device state part mappers in a Dagger multibound map keyed by the part's class through
 * DeviceStatePartKey. It follows the same pattern as the data point bindings, but for
 * DeviceStatePart types. A lookup by a part's class returns a star-projected mapper, so the caller
 * must cast it to the part's type before calling map. A part class with no entry here has no
 * mapper.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.product.ComboState
import com.zalnorel.cbygekit.product.FanSpeedState
import com.zalnorel.cbygekit.product.HardwareLoadType
import com.zalnorel.cbygekit.product.OutletState
import com.zalnorel.cbygekit.product.SolConfig
import com.zalnorel.cbygekit.product.SwitchSettings
import com.zalnorel.cbygekit.product.WifiRssiAndIp
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
object GEDeviceStatePartMapperBindings {

    /**
     * The provider's name says ComboState2, but it binds the ComboState key to
     * GEComboStateToComponentsMapper.
     */
    @Provides
    @IntoMap
    @DeviceStatePartKey(ComboState::class)
    fun provideGEComboState2ToComponentsMapper(
        mapper: GEComboStateToComponentsMapper,
    ): GEDeviceStatePartToComponentsMapper<*> = mapper

    @Provides
    @IntoMap
    @DeviceStatePartKey(OutletState::class)
    fun provideGEOutletStateToComponentsMapper(
        mapper: GEOutletStateToComponentsMapper
    ): GEDeviceStatePartToComponentsMapper<*> = mapper

    @Provides
    @IntoMap
    @DeviceStatePartKey(WifiRssiAndIp::class)
    fun provideGEWifiRssiAndIpToComponentsMapper(
        mapper: GEWifiRssiAndIpToComponentsMapper
    ): GEDeviceStatePartToComponentsMapper<*> = mapper

    /**
     * The key is SwitchSettings, although the provider is named for switch status.
     */
    @Provides
    @IntoMap
    @DeviceStatePartKey(SwitchSettings::class)
    fun provideGESwitchStatusToComponentsMapper(
        mapper: GESwitchSettingsToComponentsMapper
    ): GEDeviceStatePartToComponentsMapper<*> = mapper

    @Provides
    @IntoMap
    @DeviceStatePartKey(HardwareLoadType::class)
    fun provideGEHardwareLoadTypeToComponentsMapper(
        mapper: GEHardwareLoadTypeToComponentsMapper
    ): GEDeviceStatePartToComponentsMapper<*> = mapper

    @Provides
    @IntoMap
    @DeviceStatePartKey(SolConfig::class)
    fun provideGESolConfigToComponentsMapper(
        mapper: GESolConfigToComponentsMapper
    ): GEDeviceStatePartToComponentsMapper<*> = mapper

    @Provides
    @IntoMap
    @DeviceStatePartKey(FanSpeedState::class)
    fun provideGEFanSpeedStateToComponentsMapper(
        mapper: GEFanSpeedStateToComponentsMapper
    ): GEDeviceStatePartToComponentsMapper<*> = mapper
}
