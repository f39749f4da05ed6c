/*
 * Supplies a ComponentObserver<DeviceId> by passing a GEThermostatSensorsObserver from the
 * provider to the provides method of a stored GEComponentObserversModule. Unlike the mapper
 * bindings, which go through a static INSTANCE, this binding calls an instance method, so the
 * module object is kept and passed along. A null result raises a NullPointerException.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.selrono.oneapp.data.devices.common.ComponentObserver;
import com.selrono.oneapp.domain.devices.model.DeviceId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds GEThermostatSensorsObserver through the module so callers depend only on ComponentObserver<DeviceId>.
 */
public final class GEComponentObserversModule_ProvideGEThermostatSensorsObserverFactory implements Factory<ComponentObserver<DeviceId>> {
  /**
   * The module whose provideGEThermostatSensorsObserver is invoked; the same object is used by
   * every get().
   */
  private final GEComponentObserversModule module;

  private final Provider<GEThermostatSensorsObserver> implProvider;

  public GEComponentObserversModule_ProvideGEThermostatSensorsObserverFactory(
      GEComponentObserversModule module, Provider<GEThermostatSensorsObserver> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ComponentObserver<DeviceId> get() {
    // Looks up implProvider again on each call, while the module argument stays the same.
    return provideGEThermostatSensorsObserver(module, implProvider.get());
  }

  public static GEComponentObserversModule_ProvideGEThermostatSensorsObserverFactory create(
      GEComponentObserversModule module, Provider<GEThermostatSensorsObserver> implProvider) {
    return new GEComponentObserversModule_ProvideGEThermostatSensorsObserverFactory(module, implProvider);
  }

  public static ComponentObserver<DeviceId> provideGEThermostatSensorsObserver(
      GEComponentObserversModule instance, GEThermostatSensorsObserver impl) {
    // The observer is wrapped by the module's instance method, and a null return becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGEThermostatSensorsObserver(impl));
  }
}
