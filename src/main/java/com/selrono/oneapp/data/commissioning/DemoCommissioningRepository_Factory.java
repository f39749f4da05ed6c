/*
 * Supplies DemoCommissioningRepository, built on DemoDeviceRepository. The dependency is requested
 * as that concrete class rather than an interface, so the graph needs a binding for exactly that
 * class to resolve.
 */
package com.selrono.oneapp.data.commissioning;

import com.selrono.oneapp.data.devices.DemoDeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DemoCommissioningRepository_Factory implements Factory<DemoCommissioningRepository> {
  private final Provider<DemoDeviceRepository> deviceRepositoryProvider;

  public DemoCommissioningRepository_Factory(
      Provider<DemoDeviceRepository> deviceRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public DemoCommissioningRepository get() {
    // Resolves the device repository on each call and wraps it in a new commissioning repository.
    return newInstance(deviceRepositoryProvider.get());
  }

  public static DemoCommissioningRepository_Factory create(
      Provider<DemoDeviceRepository> deviceRepositoryProvider) {
    return new DemoCommissioningRepository_Factory(deviceRepositoryProvider);
  }

  public static DemoCommissioningRepository newInstance(DemoDeviceRepository deviceRepository) {
    return new DemoCommissioningRepository(deviceRepository);
  }
}
