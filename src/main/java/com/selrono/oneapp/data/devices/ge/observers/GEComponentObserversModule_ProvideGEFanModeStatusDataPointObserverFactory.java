/*
 * Dagger factory for the ComponentObserver<DeviceId> that GEComponentObserversModule derives from
 * a GEFanModeStatusDataPointObserver. get obtains the observer through implProvider and sends it,
 * with the stored module, into the static provide method, whose result is null-checked.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.selrono.oneapp.data.devices.common.ComponentObserver;
import com.selrono.oneapp.domain.devices.model.DeviceId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEComponentObserversModule_ProvideGEFanModeStatusDataPointObserverFactory implements Factory<ComponentObserver<DeviceId>> {
  private final GEComponentObserversModule module;

  private final Provider<GEFanModeStatusDataPointObserver> implProvider;

  public GEComponentObserversModule_ProvideGEFanModeStatusDataPointObserverFactory(
      GEComponentObserversModule module, Provider<GEFanModeStatusDataPointObserver> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ComponentObserver<DeviceId> get() {
    return provideGEFanModeStatusDataPointObserver(module, implProvider.get());
  }

  /**
   * Only captures the module and the provider; creating the factory builds no observer.
   */
  public static GEComponentObserversModule_ProvideGEFanModeStatusDataPointObserverFactory create(
      GEComponentObserversModule module, Provider<GEFanModeStatusDataPointObserver> implProvider) {
    return new GEComponentObserversModule_ProvideGEFanModeStatusDataPointObserverFactory(module, implProvider);
  }

  /**
   * Usable without Dagger providers when an observer is already built. A null from the module
   * raises NullPointerException.
   */
  public static ComponentObserver<DeviceId> provideGEFanModeStatusDataPointObserver(
      GEComponentObserversModule instance, GEFanModeStatusDataPointObserver impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideGEFanModeStatusDataPointObserver(impl));
  }
}
