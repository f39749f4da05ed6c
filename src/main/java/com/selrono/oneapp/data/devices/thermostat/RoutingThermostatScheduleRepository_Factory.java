/*
 * Builds RoutingThermostatScheduleRepository objects from three providers: a real and a demo
 * ThermostatScheduleRepository, and a DemoRepository used as the router. get resolves all three
 * and newInstance passes them by position to the routing repository constructor.
 */
package com.selrono.oneapp.data.devices.thermostat;

import com.selrono.oneapp.domain.demo.DemoRepository;
import com.selrono.oneapp.domain.devices.thermostat.ThermostatScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutingThermostatScheduleRepository_Factory implements Factory<RoutingThermostatScheduleRepository> {
  /**
   * The real and demo providers share one type, so only their position tells them apart; swapping
   * them in create or the constructor would still compile but would cross the two repositories.
   */
  private final Provider<ThermostatScheduleRepository> realProvider;

  private final Provider<ThermostatScheduleRepository> demoProvider;

  private final Provider<DemoRepository> routerProvider;

  public RoutingThermostatScheduleRepository_Factory(
      Provider<ThermostatScheduleRepository> realProvider,
      Provider<ThermostatScheduleRepository> demoProvider,
      Provider<DemoRepository> routerProvider) {
    this.realProvider = realProvider;
    this.demoProvider = demoProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public RoutingThermostatScheduleRepository get() {
    // The arguments are resolved in the order real, demo, router, and they line up with the
    // realRepository, demoRepository and router parameters of newInstance.
    return newInstance(realProvider.get(), demoProvider.get(), routerProvider.get());
  }

  public static RoutingThermostatScheduleRepository_Factory create(
      Provider<ThermostatScheduleRepository> realProvider,
      Provider<ThermostatScheduleRepository> demoProvider,
      Provider<DemoRepository> routerProvider) {
    return new RoutingThermostatScheduleRepository_Factory(realProvider, demoProvider, routerProvider);
  }

  public static RoutingThermostatScheduleRepository newInstance(
      ThermostatScheduleRepository realRepository, ThermostatScheduleRepository demoRepository,
      DemoRepository router) {
    return new RoutingThermostatScheduleRepository(realRepository, demoRepository, router);
  }
}
