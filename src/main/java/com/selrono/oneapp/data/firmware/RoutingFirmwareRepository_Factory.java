/*
 * Builds RoutingFirmwareRepository from a real FirmwareRepository, a demo FirmwareRepository and a
 * DemoRepository. get() resolves all three providers on every call, so both firmware repositories
 * are obtained before the routing repository is constructed.
 */
package com.selrono.oneapp.data.firmware;

import com.selrono.oneapp.domain.demo.DemoRepository;
import com.selrono.oneapp.domain.firmware.FirmwareRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutingFirmwareRepository_Factory implements Factory<RoutingFirmwareRepository> {
  /**
   * realProvider and demoProvider share the type Provider<FirmwareRepository>, so the compiler
   * cannot catch them being passed in the wrong order. Keep real first and demo second in the
   * constructor, in create() and in newInstance.
   */
  private final Provider<FirmwareRepository> realProvider;

  private final Provider<FirmwareRepository> demoProvider;

  private final Provider<DemoRepository> routerProvider;

  public RoutingFirmwareRepository_Factory(Provider<FirmwareRepository> realProvider,
      Provider<FirmwareRepository> demoProvider, Provider<DemoRepository> routerProvider) {
    this.realProvider = realProvider;
    this.demoProvider = demoProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public RoutingFirmwareRepository get() {
    return newInstance(realProvider.get(), demoProvider.get(), routerProvider.get());
  }

  public static RoutingFirmwareRepository_Factory create(Provider<FirmwareRepository> realProvider,
      Provider<FirmwareRepository> demoProvider, Provider<DemoRepository> routerProvider) {
    return new RoutingFirmwareRepository_Factory(realProvider, demoProvider, routerProvider);
  }

  public static RoutingFirmwareRepository newInstance(FirmwareRepository real,
      FirmwareRepository demo, DemoRepository router) {
    return new RoutingFirmwareRepository(real, demo, router);
  }
}
