/*
 * Supplies GEEnergyReportStatusToThermostatWorkEventMapper.Factory objects for Dagger with no
 * dependencies. create returns a single shared factory, and get returns a new mapper factory on
 * each call.
 */
package com.selrono.oneapp.data.devices.thermostat.history;

import dagger.internal.Factory;

public final class GEEnergyReportStatusToThermostatWorkEventMapper_Factory_Factory implements Factory<GEEnergyReportStatusToThermostatWorkEventMapper.Factory> {
  /**
   * A new mapper factory comes back on every call, so callers that need one shared instance must
   * arrange that themselves.
   */
  @Override
  public GEEnergyReportStatusToThermostatWorkEventMapper.Factory get() {
    return newInstance();
  }

  public static GEEnergyReportStatusToThermostatWorkEventMapper_Factory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEEnergyReportStatusToThermostatWorkEventMapper.Factory newInstance() {
    return new GEEnergyReportStatusToThermostatWorkEventMapper.Factory();
  }

  /**
   * Java initializes this holder only when create first reads INSTANCE, so the shared factory
   * exists only once something asks for it.
   */
  private static final class InstanceHolder {
    private static final GEEnergyReportStatusToThermostatWorkEventMapper_Factory_Factory INSTANCE = new GEEnergyReportStatusToThermostatWorkEventMapper_Factory_Factory();
  }
}
