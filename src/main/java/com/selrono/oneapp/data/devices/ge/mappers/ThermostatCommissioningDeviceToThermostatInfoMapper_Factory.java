/*
 * Builds ThermostatCommissioningDeviceToThermostatInfoMapper objects for Dagger from four
 * sub-mappers: system type to HVAC type, temperature unit, changeover valve, and furnace type. The
 * constructor and create() only store the four Providers. Each get() then resolves all of them and
 * passes the results through newInstance() into the mapper's constructor. The temperature-unit
 * mapper comes from the shared factory defined in this package, and the other three are supplied
 * by whatever Dagger binds to their Providers.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThermostatCommissioningDeviceToThermostatInfoMapper_Factory implements Factory<ThermostatCommissioningDeviceToThermostatInfoMapper> {
  private final Provider<ThermostatSystemTypeToHvacTypeMapper> systemTypeMapperProvider;

  private final Provider<TemperatureUnitToGETemperatureUnitMapper> temperatureUnitMapperProvider;

  /**
   * The mapper type here is named without the usual Mapper suffix. The Provider field and
   * parameter names still call it the changeover type mapper.
   */
  private final Provider<ChangeoverValveToGEChangeoverValve> changeoverTypeMapperProvider;

  private final Provider<FurnaceTypeToGEFurnaceTypeMapper> furnaceTypeMapperProvider;

  public ThermostatCommissioningDeviceToThermostatInfoMapper_Factory(
      Provider<ThermostatSystemTypeToHvacTypeMapper> systemTypeMapperProvider,
      Provider<TemperatureUnitToGETemperatureUnitMapper> temperatureUnitMapperProvider,
      Provider<ChangeoverValveToGEChangeoverValve> changeoverTypeMapperProvider,
      Provider<FurnaceTypeToGEFurnaceTypeMapper> furnaceTypeMapperProvider) {
    this.systemTypeMapperProvider = systemTypeMapperProvider;
    this.temperatureUnitMapperProvider = temperatureUnitMapperProvider;
    this.changeoverTypeMapperProvider = changeoverTypeMapperProvider;
    this.furnaceTypeMapperProvider = furnaceTypeMapperProvider;
  }

  @Override
  public ThermostatCommissioningDeviceToThermostatInfoMapper get() {
    // The providers are resolved left to right in field order: system type, temperature unit,
    // changeover valve, then furnace type. All four are resolved on every call, so a failing
    // provider stops the thermostat-info mapper from being built.
    return newInstance(systemTypeMapperProvider.get(), temperatureUnitMapperProvider.get(), changeoverTypeMapperProvider.get(), furnaceTypeMapperProvider.get());
  }

  public static ThermostatCommissioningDeviceToThermostatInfoMapper_Factory create(
      Provider<ThermostatSystemTypeToHvacTypeMapper> systemTypeMapperProvider,
      Provider<TemperatureUnitToGETemperatureUnitMapper> temperatureUnitMapperProvider,
      Provider<ChangeoverValveToGEChangeoverValve> changeoverTypeMapperProvider,
      Provider<FurnaceTypeToGEFurnaceTypeMapper> furnaceTypeMapperProvider) {
    return new ThermostatCommissioningDeviceToThermostatInfoMapper_Factory(systemTypeMapperProvider, temperatureUnitMapperProvider, changeoverTypeMapperProvider, furnaceTypeMapperProvider);
  }

  /**
   * The four parameter types all differ, so the compiler rejects any call that passes them in the
   * wrong order. Adding a dependency means updating the fields, both constructors, create() and
   * get() together.
   */
  public static ThermostatCommissioningDeviceToThermostatInfoMapper newInstance(
      ThermostatSystemTypeToHvacTypeMapper systemTypeMapper,
      TemperatureUnitToGETemperatureUnitMapper temperatureUnitMapper,
      ChangeoverValveToGEChangeoverValve changeoverTypeMapper,
      FurnaceTypeToGEFurnaceTypeMapper furnaceTypeMapper) {
    return new ThermostatCommissioningDeviceToThermostatInfoMapper(systemTypeMapper, temperatureUnitMapper, changeoverTypeMapper, furnaceTypeMapper);
  }
}
