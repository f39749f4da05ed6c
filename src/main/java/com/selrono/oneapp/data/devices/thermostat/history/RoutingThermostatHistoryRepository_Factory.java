/*
 * Assembles RoutingThermostatHistoryRepository from two ThermostatHistoryRepository providers,
 * called real and demo, plus a DemoRepository passed in as the router. get requests all three on
 * every call and hands them to newInstance in that order. Both repositories are therefore
 * requested whenever a routing repository is made, whichever one it later uses.
 */
package com.selrono.oneapp.data.devices.thermostat.history;

import com.selrono.oneapp.domain.demo.DemoRepository;
import com.selrono.oneapp.domain.devices.thermostat.history.ThermostatHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutingThermostatHistoryRepository_Factory implements Factory<RoutingThermostatHistoryRepository> {
  /**
   * The real and demo fields share one type, so which binding fills each depends only on argument
   * position where this factory is created.
   */
  private final Provider<ThermostatHistoryRepository> realProvider;

  private final Provider<ThermostatHistoryRepository> demoProvider;

  private final Provider<DemoRepository> routerProvider;

  /**
   * Swapping the first two arguments would compile and silently exchange the real and demo
   * repositories.
   */
  public RoutingThermostatHistoryRepository_Factory(
      Provider<ThermostatHistoryRepository> realProvider,
      Provider<ThermostatHistoryRepository> demoProvider,
      Provider<DemoRepository> routerProvider) {
    this.realProvider = realProvider;
    this.demoProvider = demoProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * All three providers are called each time, so the routing object never receives a repository
   * lazily.
   */
  @Override
  public RoutingThermostatHistoryRepository get() {
    return newInstance(realProvider.get(), demoProvider.get(), routerProvider.get());
  }

  public static RoutingThermostatHistoryRepository_Factory create(
      Provider<ThermostatHistoryRepository> realProvider,
      Provider<ThermostatHistoryRepository> demoProvider,
      Provider<DemoRepository> routerProvider) {
    return new RoutingThermostatHistoryRepository_Factory(realProvider, demoProvider, routerProvider);
  }

  /**
   * The parameter order (real, demo, router) must match the routing repository constructor.
   */
  public static RoutingThermostatHistoryRepository newInstance(ThermostatHistoryRepository real,
      ThermostatHistoryRepository demo, DemoRepository router) {
    return new RoutingThermostatHistoryRepository(real, demo, router);
  }
}
