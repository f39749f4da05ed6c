/*
 * Assembles RoutingThermostatSensorRepository from two ThermostatSensorRepository providers,
 * called real and demo, and a DemoRepository passed as the router. get requests all three on every
 * call and hands them to newInstance in that order. Both repositories are therefore supplied
 * whenever a routing repository is made, whichever one the router later picks.
 */
package com.selrono.oneapp.data.devices.thermostat.sensor;

import com.selrono.oneapp.domain.demo.DemoRepository;
import com.selrono.oneapp.domain.devices.thermostat.sensor.ThermostatSensorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutingThermostatSensorRepository_Factory implements Factory<RoutingThermostatSensorRepository> {
  /**
   * The real and demo fields share one type, so only argument position tells them apart where this
   * factory is created.
   */
  private final Provider<ThermostatSensorRepository> realProvider;

  private final Provider<ThermostatSensorRepository> demoProvider;

  private final Provider<DemoRepository> routerProvider;

  /**
   * Exchanging the first two arguments would compile and silently swap the real and demo sensor
   * repositories.
   */
  public RoutingThermostatSensorRepository_Factory(
      Provider<ThermostatSensorRepository> realProvider,
      Provider<ThermostatSensorRepository> demoProvider,
      Provider<DemoRepository> routerProvider) {
    this.realProvider = realProvider;
    this.demoProvider = demoProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Both repositories are requested even if only one is later used, so neither is provided lazily.
   */
  @Override
  public RoutingThermostatSensorRepository get() {
    return newInstance(realProvider.get(), demoProvider.get(), routerProvider.get());
  }

  public static RoutingThermostatSensorRepository_Factory create(
      Provider<ThermostatSensorRepository> realProvider,
      Provider<ThermostatSensorRepository> demoProvider,
      Provider<DemoRepository> routerProvider) {
    return new RoutingThermostatSensorRepository_Factory(realProvider, demoProvider, routerProvider);
  }

  /**
   * The parameter order (real, demo, router) must match the routing repository constructor.
   */
  public static RoutingThermostatSensorRepository newInstance(ThermostatSensorRepository real,
      ThermostatSensorRepository demo, DemoRepository router) {
    return new RoutingThermostatSensorRepository(real, demo, router);
  }
}
