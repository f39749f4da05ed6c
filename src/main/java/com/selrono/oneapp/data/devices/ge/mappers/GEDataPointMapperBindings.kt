/*
 * Registers each data point mapper in a Dagger multibound map keyed by the data point class given
 * in DataPointKey. A consumer can then look up a mapper by the class of an incoming data point.
 * Each provider returns its injected mapper widened to the star-projected
 * GEDataPointToComponentsMapper, because the mappers accept different data point types. The caller
 * therefore has to cast before calling map. A data point class with no entry has no mapper in this
 * map, and two providers with the same key make Dagger reject the graph.
 */
package com.selrono.oneapp.data.devices.ge.mappers

import com.zalnorel.cbygekit.services.devices.datapoint.AutoModeDeadbandSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.AutoOtaUpdateSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.FanModeStatusDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.FanRunModeStatusDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.FanRunTimeSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.RealtimeHumidityDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.RealtimeTemperatureDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.TemperatureUnitSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatEarlyOnSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatHumidityOffsetSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatHvacTypeStatusDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatModeStatusDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatRunModeStatusDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatTemperatureOffsetSetDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.ThermostatWorkStatusDataPoint
import com.zalnorel.cbygekit.services.devices.datapoint.WifiRssiDataPoint
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

/**
 * A Kotlin object holds no state, so Dagger can call these providers without creating a module
 * instance.
 */
@Module
object GEDataPointMapperBindings {

    /**
     * Temperature unit settings map through their own mapper.
     */
    @Provides
    @IntoMap
    @DataPointKey(TemperatureUnitSetDataPoint::class)
    fun provideGETemperatureUnitSetDataPointToComponentsMapper(
        mapper: GETemperatureUnitSetDataPointToComponentsMapper,
    ): GEDataPointToComponentsMapper<*> = mapper

    /**
     * Live temperature readings.
     */
    @Provides
    @IntoMap
    @DataPointKey(RealtimeTemperatureDataPoint::class)
    fun provideGERealtimeTemperatureDataPointToComponentsMapper(
        mapper: GERealtimeTemperatureDataPointToComponentsMapper,
    ): GEDataPointToComponentsMapper<*> = mapper

    /**
     * Live humidity readings.
     */
    @Provides
    @IntoMap
    @DataPointKey(RealtimeHumidityDataPoint::class)
    fun provideGERealtimeHumidityDataPointToComponentsMapper(
        mapper: GERealtimeHumidityDataPointToComponentsMapper,
    ): GEDataPointToComponentsMapper<*> = mapper

    /**
     * The key class and the mapper parameter type must name the same data point, or map receives a
     * value it cannot handle after the caller's cast.
     */
    @Provides
    @IntoMap
    @DataPointKey(ThermostatRunModeStatusDataPoint::class)
    fun provideGEThermostatRunModeStatusDataPointToComponentsMapper(
        mapper: GEThermostatRunModeStatusDataPointToComponentsMapper,
    ): GEDataPointToComponentsMapper<*> = mapper

    @Provides
    @IntoMap
    @DataPointKey(ThermostatWorkStatusDataPoint::class)
    fun provideGEThermostatWorkStatusDataPointToComponentsMapper(
        mapper: GEThermostatWorkStatusDataPointToComponentsMapper,
    ): GEDataPointToComponentsMapper<*> = mapper

    /**
     * The fan mode status has its own key, separate from the fan run mode status below.
     */
    @Provides
    @IntoMap
    @DataPointKey(FanModeStatusDataPoint::class)
    fun provideGEFanModeStatusDataPointToComponentsMapper(
        mapper: GEFanModeStatusDataPointToComponentsMapper,
    ): GEDataPointToComponentsMapper<*> = mapper

    @Provides
    @IntoMap
    @DataPointKey(ThermostatModeStatusDataPoint::class)
    fun provideGEThermostatModeStatusDataPointToComponentsMapper(
        mapper: GEThermostatModeStatusDataPointToComponentsMapper,
    ): GEDataPointToComponentsMapper<*> = mapper

    /**
     * The auto mode deadband setting.
     */
    @Provides
    @IntoMap
    @DataPointKey(AutoModeDeadbandSetDataPoint::class)
    fun provideGEAutoModeDeadbandSetDataPointToComponentsMapper(
        mapper: GEAutoModeDeadbandSetDataPointToComponentsMapper,
    ): GEDataPointToComponentsMapper<*> = mapper

    /**
     * The ThermostatHvacTypeStatusDataPoint key is served by
     * GEHvacTypeDataPointToComponentsMapper, whose name differs from the provider's.
     */
    @Provides
    @IntoMap
    @DataPointKey(ThermostatHvacTypeStatusDataPoint::class)
    fun provideGEHvacTypeStatusDataPointToComponentsMapper(
        mapper: GEHvacTypeDataPointToComponentsMapper,
    ): GEDataPointToComponentsMapper<*> = mapper

    @Provides
    @IntoMap
    @DataPointKey(ThermostatEarlyOnSetDataPoint::class)
    fun provideGEEarlyOnSetDataPointToComponentsMapper(
        mapper: GEEarlyOnSetDataPointToComponentsMapper,
    ): GEDataPointToComponentsMapper<*> = mapper

    /**
     * The fan run time setting.
     */
    @Provides
    @IntoMap
    @DataPointKey(FanRunTimeSetDataPoint::class)
    fun provideGEFanRunTimeSetDataPointToComponentsMapper(
        mapper: GEFanRunTimeSetDataPointToComponentsMapper,
    ): GEDataPointToComponentsMapper<*> = mapper

    /**
     * The automatic update setting.
     */
    @Provides
    @IntoMap
    @DataPointKey(AutoOtaUpdateSetDataPoint::class)
    fun provideGEAutoOtaUpdateSetDataPointToComponentsMapper(
        mapper: GEAutoOtaUpdateSetDataPointToComponentsMapper,
    ): GEDataPointToComponentsMapper<*> = mapper

    /**
     * Wi-Fi signal strength data points; state parts carrying RSSI are bound separately in the
     * state part module.
     */
    @Provides
    @IntoMap
    @DataPointKey(WifiRssiDataPoint::class)
    fun provideGEWifiRssiDataPointToComponentsMapper(
        mapper: GEWifiRssiDataPointToComponentsMapper,
    ): GEDataPointToComponentsMapper<*> = mapper

    @Provides
    @IntoMap
    @DataPointKey(FanRunModeStatusDataPoint::class)
    fun provideGEFanRunModeStatusDataPointToComponentsMapper(
        mapper: GEFanRunModeStatusDataPointToComponentsMapper,
    ): GEDataPointToComponentsMapper<*> = mapper

    /**
     * The thermostat temperature offset key is bound to
     * GETemperatureOffsetSetDataPointToComponentsMapper.
     */
    @Provides
    @IntoMap
    @DataPointKey(ThermostatTemperatureOffsetSetDataPoint::class)
    fun provideGEThermostatTemperatureOffsetSetDataPointToComponentsMapper(
        mapper: GETemperatureOffsetSetDataPointToComponentsMapper,
    ): GEDataPointToComponentsMapper<*> = mapper

    /**
     * The thermostat humidity offset key is bound to
     * GEHumidityOffsetSetDataPointToComponentsMapper, which is the last entry in the map.
     */
    @Provides
    @IntoMap
    @DataPointKey(ThermostatHumidityOffsetSetDataPoint::class)
    fun provideGEThermostatHumidityOffsetSetDataPointToComponentsMapper(
        mapper: GEHumidityOffsetSetDataPointToComponentsMapper,
    ): GEDataPointToComponentsMapper<*> = mapper
}
