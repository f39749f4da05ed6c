/*
 * Wraps the module method provideGEColorObserver so Dagger can obtain a
 * ComponentObserver<DeviceId> backed by a GEColorObserver. get fetches the observer from
 * implProvider and routes it through the stored module instance.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.selrono.oneapp.data.devices.common.ComponentObserver;
import com.selrono.oneapp.domain.devices.model.DeviceId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEComponentObserversModule_ProvideGEColorObserverFactory implements Factory<ComponentObserver<DeviceId>> {
  private final GEComponentObserversModule module;

  private final Provider<GEColorObserver> implProvider;

  public GEComponentObserversModule_ProvideGEColorObserverFactory(
      GEComponentObserversModule module, Provider<GEColorObserver> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ComponentObserver<DeviceId> get() {
    return provideGEColorObserver(module, implProvider.get());
  }

  /**
   * Only stores the module and the provider; no observer is resolved until get.
   */
  public static GEComponentObserversModule_ProvideGEColorObserverFactory create(
      GEComponentObserversModule module, Provider<GEColorObserver> implProvider) {
    return new GEComponentObserversModule_ProvideGEColorObserverFactory(module, implProvider);
  }

  public static ComponentObserver<DeviceId> provideGEColorObserver(
      GEComponentObserversModule instance, GEColorObserver impl) {
    // checkNotNullFromProvides rejects a null result from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGEColorObserver(impl));
  }
}
