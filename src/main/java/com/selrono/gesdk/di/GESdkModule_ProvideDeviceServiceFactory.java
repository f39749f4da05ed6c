/*
 * Supplies the DeviceService binding: each get call fetches a GEManager from the stored provider
 * and lets GESdkModule derive the service from it.
 */
package com.selrono.gesdk.di;

import com.zalnorel.cbygekit.foundation.GEManager;
import com.zalnorel.cbygekit.services.devices.DeviceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GESdkModule_ProvideDeviceServiceFactory implements Factory<DeviceService> {
  private final Provider<GEManager> managerProvider;

  public GESdkModule_ProvideDeviceServiceFactory(Provider<GEManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public DeviceService get() {
    return provideDeviceService(managerProvider.get());
  }

  public static GESdkModule_ProvideDeviceServiceFactory create(Provider<GEManager> managerProvider) {
    return new GESdkModule_ProvideDeviceServiceFactory(managerProvider);
  }

  public static DeviceService provideDeviceService(GEManager manager) {
    // A null result from the module method is turned into a NullPointerException here rather than
    // being passed to whoever injects the service.
    return Preconditions.checkNotNullFromProvides(GESdkModule.INSTANCE.provideDeviceService(manager));
  }
}
