/*
 * Exposes the module's provideGEEarlyOnSetDataPointObserver to Dagger as a factory of
 * ComponentObserver<DeviceId>. Its input is a GEThermostatEarlyOnSetDataPointObserver, which
 * implProvider supplies on each get. The module's result passes a null check before it is
 * returned.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.selrono.oneapp.data.devices.common.ComponentObserver;
import com.selrono.oneapp.domain.devices.model.DeviceId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEComponentObserversModule_ProvideGEEarlyOnSetDataPointObserverFactory implements Factory<ComponentObserver<DeviceId>> {
  /**
   * Held for the lifetime of the factory; every get calls the provide method on this same module
   * instance.
   */
  private final GEComponentObserversModule module;

  private final Provider<GEThermostatEarlyOnSetDataPointObserver> implProvider;

  public GEComponentObserversModule_ProvideGEEarlyOnSetDataPointObserverFactory(
      GEComponentObserversModule module,
      Provider<GEThermostatEarlyOnSetDataPointObserver> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ComponentObserver<DeviceId> get() {
    return provideGEEarlyOnSetDataPointObserver(module, implProvider.get());
  }

  public static GEComponentObserversModule_ProvideGEEarlyOnSetDataPointObserverFactory create(
      GEComponentObserversModule module,
      Provider<GEThermostatEarlyOnSetDataPointObserver> implProvider) {
    return new GEComponentObserversModule_ProvideGEEarlyOnSetDataPointObserverFactory(module, implProvider);
  }

  public static ComponentObserver<DeviceId> provideGEEarlyOnSetDataPointObserver(
      GEComponentObserversModule instance, GEThermostatEarlyOnSetDataPointObserver impl) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException rather than
    // letting null be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideGEEarlyOnSetDataPointObserver(impl));
  }
}
