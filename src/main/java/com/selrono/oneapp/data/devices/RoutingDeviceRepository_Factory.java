/*
 * Dagger factory that builds a RoutingDeviceRepository from a real DeviceRepository, a demo
 * DeviceRepository and a DemoRepository named router. The three providers are resolved on each
 * get() and passed on in the same order.
 */
package com.selrono.oneapp.data.devices;

import com.selrono.oneapp.domain.demo.DemoRepository;
import com.selrono.oneapp.domain.devices.model.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutingDeviceRepository_Factory implements Factory<RoutingDeviceRepository> {
  private final Provider<DeviceRepository> realProvider;

  /**
   * Has the same type as realProvider, so only its position tells the two apart.
   */
  private final Provider<DeviceRepository> demoProvider;

  private final Provider<DemoRepository> routerProvider;

  public RoutingDeviceRepository_Factory(Provider<DeviceRepository> realProvider,
      Provider<DeviceRepository> demoProvider, Provider<DemoRepository> routerProvider) {
    this.realProvider = realProvider;
    this.demoProvider = demoProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public RoutingDeviceRepository get() {
    // The real and demo repositories share a type, so swapping them here or in create() would
    // still compile but would swap which repository fills each role.
    return newInstance(realProvider.get(), demoProvider.get(), routerProvider.get());
  }

  public static RoutingDeviceRepository_Factory create(Provider<DeviceRepository> realProvider,
      Provider<DeviceRepository> demoProvider, Provider<DemoRepository> routerProvider) {
    return new RoutingDeviceRepository_Factory(realProvider, demoProvider, routerProvider);
  }

  public static RoutingDeviceRepository newInstance(DeviceRepository real, DeviceRepository demo,
      DemoRepository router) {
    // The first argument is the real repository and the second is the demo one, matching the
    // parameter names.
    return new RoutingDeviceRepository(real, demo, router);
  }
}
