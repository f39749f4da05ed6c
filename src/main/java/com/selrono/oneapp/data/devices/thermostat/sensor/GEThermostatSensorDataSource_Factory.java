/*
 * Builds GEThermostatSensorDataSource objects for Dagger from four providers: the thermostat
 * service, a mapper from commissioning devices to sensor models, a mapper from sensor models to
 * devices, and an error mapper. The constructor only stores the providers. get resolves all four
 * in that order and passes them to newInstance. create is a static alias for the constructor, and
 * newInstance builds the data source from dependencies the caller already holds.
 */
package com.selrono.oneapp.data.devices.thermostat.sensor;

import com.zalnorel.cbygekit.services.devices.thermostat.ThermostatService;
import com.selrono.oneapp.data.devices.ge.mappers.GEThermostatSensorModelToDeviceMapper;
import com.selrono.oneapp.data.devices.ge.mappers.ThermostatSensorCommissioningDeviceToGESensorModelMapper;
import com.selrono.oneapp.data.errors.GEErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEThermostatSensorDataSource_Factory implements Factory<GEThermostatSensorDataSource> {
  private final Provider<ThermostatService> thermostatServiceProvider;

  /**
   * This mapper's type name gives the direction commissioning device to sensor model, the reverse
   * of the next field's type.
   */
  private final Provider<ThermostatSensorCommissioningDeviceToGESensorModelMapper> commissioningDeviceToSensorModelMapperProvider;

  private final Provider<GEThermostatSensorModelToDeviceMapper> sensorModelToDeviceMapperProvider;

  private final Provider<GEErrorMapper> errorMapperProvider;

  /**
   * Nothing is resolved here, so building the factory does not need the service or mappers to
   * exist yet.
   */
  public GEThermostatSensorDataSource_Factory(
      Provider<ThermostatService> thermostatServiceProvider,
      Provider<ThermostatSensorCommissioningDeviceToGESensorModelMapper> commissioningDeviceToSensorModelMapperProvider,
      Provider<GEThermostatSensorModelToDeviceMapper> sensorModelToDeviceMapperProvider,
      Provider<GEErrorMapper> errorMapperProvider) {
    this.thermostatServiceProvider = thermostatServiceProvider;
    this.commissioningDeviceToSensorModelMapperProvider = commissioningDeviceToSensorModelMapperProvider;
    this.sensorModelToDeviceMapperProvider = sensorModelToDeviceMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  /**
   * Each call asks all four providers again, so reuse of the service and mappers follows their own
   * scoping, not this factory.
   */
  @Override
  public GEThermostatSensorDataSource get() {
    return newInstance(thermostatServiceProvider.get(), commissioningDeviceToSensorModelMapperProvider.get(), sensorModelToDeviceMapperProvider.get(), errorMapperProvider.get());
  }

  public static GEThermostatSensorDataSource_Factory create(
      Provider<ThermostatService> thermostatServiceProvider,
      Provider<ThermostatSensorCommissioningDeviceToGESensorModelMapper> commissioningDeviceToSensorModelMapperProvider,
      Provider<GEThermostatSensorModelToDeviceMapper> sensorModelToDeviceMapperProvider,
      Provider<GEErrorMapper> errorMapperProvider) {
    return new GEThermostatSensorDataSource_Factory(thermostatServiceProvider, commissioningDeviceToSensorModelMapperProvider, sensorModelToDeviceMapperProvider, errorMapperProvider);
  }

  /**
   * Parameter order matches the data source constructor. The two mapper parameters have different
   * types, so the compiler catches a swap between them.
   */
  public static GEThermostatSensorDataSource newInstance(ThermostatService thermostatService,
      ThermostatSensorCommissioningDeviceToGESensorModelMapper commissioningDeviceToSensorModelMapper,
      GEThermostatSensorModelToDeviceMapper sensorModelToDeviceMapper, GEErrorMapper errorMapper) {
    return new GEThermostatSensorDataSource(thermostatService, commissioningDeviceToSensorModelMapper, sensorModelToDeviceMapper, errorMapper);
  }
}
