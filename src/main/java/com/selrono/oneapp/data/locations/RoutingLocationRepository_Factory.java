/*
 * Builds RoutingLocationRepository from a real and a demo LocationRepository plus a DemoRepository
 * passed as router. Each get resolves all three providers and passes the results by position to
 * the constructor.
 */
package com.selrono.oneapp.data.locations;

import com.selrono.oneapp.domain.demo.DemoRepository;
import com.selrono.oneapp.domain.locations.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutingLocationRepository_Factory implements Factory<RoutingLocationRepository> {
  /**
   * realProvider and demoProvider have the same type, so only argument position tells them apart;
   * swapping them in create or newInstance still compiles but crosses the two repositories.
   */
  private final Provider<LocationRepository> realProvider;

  private final Provider<LocationRepository> demoProvider;

  private final Provider<DemoRepository> routerProvider;

  public RoutingLocationRepository_Factory(Provider<LocationRepository> realProvider,
      Provider<LocationRepository> demoProvider, Provider<DemoRepository> routerProvider) {
    this.realProvider = realProvider;
    this.demoProvider = demoProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public RoutingLocationRepository get() {
    // The providers are asked in the order real, demo, router.
    return newInstance(realProvider.get(), demoProvider.get(), routerProvider.get());
  }

  public static RoutingLocationRepository_Factory create(Provider<LocationRepository> realProvider,
      Provider<LocationRepository> demoProvider, Provider<DemoRepository> routerProvider) {
    return new RoutingLocationRepository_Factory(realProvider, demoProvider, routerProvider);
  }

  public static RoutingLocationRepository newInstance(LocationRepository real,
      LocationRepository demo, DemoRepository router) {
    return new RoutingLocationRepository(real, demo, router);
  }
}
