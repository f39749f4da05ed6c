/*
 * Produces GEColorObserver instances for Dagger by combining a DeviceService with a
 * GEColorToColorMapper, each drawn from its own provider. get resolves both providers on every
 * call and passes them to newInstance, so each call yields a separate observer.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.zalnorel.cbygekit.services.devices.DeviceService;
import com.selrono.oneapp.data.colors.ge.GEColorToColorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEColorObserver_Factory implements Factory<GEColorObserver> {
  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<GEColorToColorMapper> colorMapperProvider;

  /**
   * The providers are held, not resolved, so building the factory does not create the service or
   * the mapper.
   */
  public GEColorObserver_Factory(Provider<DeviceService> deviceServiceProvider,
      Provider<GEColorToColorMapper> colorMapperProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
    this.colorMapperProvider = colorMapperProvider;
  }

  @Override
  public GEColorObserver get() {
    return newInstance(deviceServiceProvider.get(), colorMapperProvider.get());
  }

  public static GEColorObserver_Factory create(Provider<DeviceService> deviceServiceProvider,
      Provider<GEColorToColorMapper> colorMapperProvider) {
    return new GEColorObserver_Factory(deviceServiceProvider, colorMapperProvider);
  }

  public static GEColorObserver newInstance(DeviceService deviceService,
      GEColorToColorMapper colorMapper) {
    return new GEColorObserver(deviceService, colorMapper);
  }
}
