/*
 * Produces GEDeviceToDeviceMapper objects for Dagger from eight mapper providers, covering device
 * type, load type, LED indicator mode, motion sensor settings, two sensor schedule forms, firmware
 * restrictions and thermostat sensor models. The constructor stores the providers without calling
 * them. get() resolves all eight and passes them to newInstance, the only place in this class
 * where the mapper is constructed. GEDeviceDataSource_Factory takes a
 * Provider<GEDeviceToDeviceMapper> as one of its inputs, so this factory can stand behind that
 * provider.
 */
package com.selrono.oneapp.data.devices.ge;

import com.selrono.oneapp.data.devices.ge.mappers.GEDeviceToFirmwareRestrictionsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEHardwareLoadTypeToBulbTypeMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GELEDIndicatorModeToLightRingIndicatorModeMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEMotionSensorSettingsToComponentsMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GESensorSchedule2ToMotionSensorScheduleMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GESensorScheduleModelsToMotionSensorScheduleMapper;
import com.selrono.oneapp.data.devices.ge.mappers.GEThermostatSensorModelToDeviceMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEDeviceToDeviceMapper_Factory implements Factory<GEDeviceToDeviceMapper> {
  /**
   * Its mapper type is produced by GEDeviceTypeToDeviceModelMapper_Factory, which needs no inputs.
   */
  private final Provider<GEDeviceTypeToDeviceModelMapper> geDeviceTypeToDeviceModelMapperProvider;

  private final Provider<GEHardwareLoadTypeToBulbTypeMapper> loadTypeMapperProvider;

  private final Provider<GELEDIndicatorModeToLightRingIndicatorModeMapper> lightRingModeMapperProvider;

  private final Provider<GEMotionSensorSettingsToComponentsMapper> motionSensorSettingsMapperProvider;

  /**
   * GESensorScheduleModelsToMotionSensorScheduleMapper and
   * GESensorSchedule2ToMotionSensorScheduleMapper are distinct types, so unlike the light-ring
   * pair in GEDeviceDataSource_Factory, a swap of these two positions would fail to compile.
   */
  private final Provider<GESensorScheduleModelsToMotionSensorScheduleMapper> motionSensorScheduleMapperProvider;

  private final Provider<GESensorSchedule2ToMotionSensorScheduleMapper> sensorSchedule2MapperProvider;

  private final Provider<GEDeviceToFirmwareRestrictionsMapper> firmwareRestrictionMapperProvider;

  private final Provider<GEThermostatSensorModelToDeviceMapper> thermostatSensorModelToDeviceMapperProvider;

  /**
   * Stores the eight providers in the order newInstance expects; nothing is resolved here, and a
   * null provider only fails later, inside get().
   */
  public GEDeviceToDeviceMapper_Factory(
      Provider<GEDeviceTypeToDeviceModelMapper> geDeviceTypeToDeviceModelMapperProvider,
      Provider<GEHardwareLoadTypeToBulbTypeMapper> loadTypeMapperProvider,
      Provider<GELEDIndicatorModeToLightRingIndicatorModeMapper> lightRingModeMapperProvider,
      Provider<GEMotionSensorSettingsToComponentsMapper> motionSensorSettingsMapperProvider,
      Provider<GESensorScheduleModelsToMotionSensorScheduleMapper> motionSensorScheduleMapperProvider,
      Provider<GESensorSchedule2ToMotionSensorScheduleMapper> sensorSchedule2MapperProvider,
      Provider<GEDeviceToFirmwareRestrictionsMapper> firmwareRestrictionMapperProvider,
      Provider<GEThermostatSensorModelToDeviceMapper> thermostatSensorModelToDeviceMapperProvider) {
    this.geDeviceTypeToDeviceModelMapperProvider = geDeviceTypeToDeviceModelMapperProvider;
    this.loadTypeMapperProvider = loadTypeMapperProvider;
    this.lightRingModeMapperProvider = lightRingModeMapperProvider;
    this.motionSensorSettingsMapperProvider = motionSensorSettingsMapperProvider;
    this.motionSensorScheduleMapperProvider = motionSensorScheduleMapperProvider;
    this.sensorSchedule2MapperProvider = sensorSchedule2MapperProvider;
    this.firmwareRestrictionMapperProvider = firmwareRestrictionMapperProvider;
    this.thermostatSensorModelToDeviceMapperProvider = thermostatSensorModelToDeviceMapperProvider;
  }

  /**
   * Resolves each provider once per call, in field declaration order, and returns a new
   * GEDeviceToDeviceMapper; if any provider throws, the later ones are not resolved.
   */
  @Override
  public GEDeviceToDeviceMapper get() {
    return newInstance(geDeviceTypeToDeviceModelMapperProvider.get(), loadTypeMapperProvider.get(), lightRingModeMapperProvider.get(), motionSensorSettingsMapperProvider.get(), motionSensorScheduleMapperProvider.get(), sensorSchedule2MapperProvider.get(), firmwareRestrictionMapperProvider.get(), thermostatSensorModelToDeviceMapperProvider.get());
  }

  /**
   * Wraps the eight providers in a new factory on every call; no instance is cached.
   */
  public static GEDeviceToDeviceMapper_Factory create(
      Provider<GEDeviceTypeToDeviceModelMapper> geDeviceTypeToDeviceModelMapperProvider,
      Provider<GEHardwareLoadTypeToBulbTypeMapper> loadTypeMapperProvider,
      Provider<GELEDIndicatorModeToLightRingIndicatorModeMapper> lightRingModeMapperProvider,
      Provider<GEMotionSensorSettingsToComponentsMapper> motionSensorSettingsMapperProvider,
      Provider<GESensorScheduleModelsToMotionSensorScheduleMapper> motionSensorScheduleMapperProvider,
      Provider<GESensorSchedule2ToMotionSensorScheduleMapper> sensorSchedule2MapperProvider,
      Provider<GEDeviceToFirmwareRestrictionsMapper> firmwareRestrictionMapperProvider,
      Provider<GEThermostatSensorModelToDeviceMapper> thermostatSensorModelToDeviceMapperProvider) {
    return new GEDeviceToDeviceMapper_Factory(geDeviceTypeToDeviceModelMapperProvider, loadTypeMapperProvider, lightRingModeMapperProvider, motionSensorSettingsMapperProvider, motionSensorScheduleMapperProvider, sensorSchedule2MapperProvider, firmwareRestrictionMapperProvider, thermostatSensorModelToDeviceMapperProvider);
  }

  /**
   * Constructs the mapper directly from ready objects, passing them through in the order received.
   * get() relies on this method, so both routes build the mapper the same way.
   */
  public static GEDeviceToDeviceMapper newInstance(
      GEDeviceTypeToDeviceModelMapper geDeviceTypeToDeviceModelMapper,
      GEHardwareLoadTypeToBulbTypeMapper loadTypeMapper,
      GELEDIndicatorModeToLightRingIndicatorModeMapper lightRingModeMapper,
      GEMotionSensorSettingsToComponentsMapper motionSensorSettingsMapper,
      GESensorScheduleModelsToMotionSensorScheduleMapper motionSensorScheduleMapper,
      GESensorSchedule2ToMotionSensorScheduleMapper sensorSchedule2Mapper,
      GEDeviceToFirmwareRestrictionsMapper firmwareRestrictionMapper,
      GEThermostatSensorModelToDeviceMapper thermostatSensorModelToDeviceMapper) {
    return new GEDeviceToDeviceMapper(geDeviceTypeToDeviceModelMapper, loadTypeMapper, lightRingModeMapper, motionSensorSettingsMapper, motionSensorScheduleMapper, sensorSchedule2Mapper, firmwareRestrictionMapper, thermostatSensorModelToDeviceMapper);
  }
}
