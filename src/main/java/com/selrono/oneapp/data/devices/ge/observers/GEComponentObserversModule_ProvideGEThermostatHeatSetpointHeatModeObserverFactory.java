/*
 * Dagger factory that produces the heat-setpoint, heat-mode ComponentObserver<DeviceId>. Each
 * get() takes a GEThermostatSetpointObserver, passes it to
 * provideGEThermostatHeatSetpointHeatModeObserver and null-checks the result. Other factories take
 * the same implementation type, so only the module method called sets this binding apart.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.selrono.oneapp.data.devices.common.ComponentObserver;
import com.selrono.oneapp.domain.devices.model.DeviceId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds GEThermostatSetpointObserver through the module so callers depend only on ComponentObserver<DeviceId>.
 */
public final class GEComponentObserversModule_ProvideGEThermostatHeatSetpointHeatModeObserverFactory implements Factory<ComponentObserver<DeviceId>> {
  /**
   * Held per factory because the provides method is an instance method, unlike bindings that are
   * reached through a static INSTANCE.
   */
  private final GEComponentObserversModule module;

  /**
   * The same provider type feeds the cool-setpoint and auto-mode factories, so changing it here
   * affects their inputs too.
   */
  private final Provider<GEThermostatSetpointObserver> implProvider;

  public GEComponentObserversModule_ProvideGEThermostatHeatSetpointHeatModeObserverFactory(
      GEComponentObserversModule module, Provider<GEThermostatSetpointObserver> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ComponentObserver<DeviceId> get() {
    // Each get() asks implProvider again and passes that result to the module.
    return provideGEThermostatHeatSetpointHeatModeObserver(module, implProvider.get());
  }

  /**
   * Stores its arguments without checking them, so a null module or provider shows up as a
   * NullPointerException only when get() first runs.
   */
  public static GEComponentObserversModule_ProvideGEThermostatHeatSetpointHeatModeObserverFactory create(
      GEComponentObserversModule module, Provider<GEThermostatSetpointObserver> implProvider) {
    return new GEComponentObserversModule_ProvideGEThermostatHeatSetpointHeatModeObserverFactory(module, implProvider);
  }

  /**
   * The module's return value must be non-null; otherwise checkNotNullFromProvides throws
   * NullPointerException.
   */
  public static ComponentObserver<DeviceId> provideGEThermostatHeatSetpointHeatModeObserver(
      GEComponentObserversModule instance, GEThermostatSetpointObserver impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideGEThermostatHeatSetpointHeatModeObserver(impl));
  }
}
