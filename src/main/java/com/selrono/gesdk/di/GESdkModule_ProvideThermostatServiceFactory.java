/*
 * Supplies the ThermostatService binding: get looks up a GEManager through the stored provider on
 * each call and passes it to GESdkModule's provideThermostatService.
 */
package com.selrono.gesdk.di;

import com.zalnorel.cbygekit.foundation.GEManager;
import com.zalnorel.cbygekit.services.devices.thermostat.ThermostatService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GESdkModule_ProvideThermostatServiceFactory implements Factory<ThermostatService> {
  private final Provider<GEManager> managerProvider;

  public GESdkModule_ProvideThermostatServiceFactory(Provider<GEManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ThermostatService get() {
    return provideThermostatService(managerProvider.get());
  }

  public static GESdkModule_ProvideThermostatServiceFactory create(
      Provider<GEManager> managerProvider) {
    return new GESdkModule_ProvideThermostatServiceFactory(managerProvider);
  }

  public static ThermostatService provideThermostatService(GEManager manager) {
    // A null thermostat service from the module raises a NullPointerException here instead of
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(GESdkModule.INSTANCE.provideThermostatService(manager));
  }
}
