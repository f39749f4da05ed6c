/*
 * Provides Dagger with the ComponentObserver<DeviceId> that GEComponentObserversModule builds from
 * a GEThermostatHumidityOffsetDataPointObserver. get resolves that observer from implProvider and
 * forwards it, with the stored module, to the static provide method. That method invokes
 * provideGEHumidityOffsetDataPointObserver on the module and null-checks its return.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.selrono.oneapp.data.devices.common.ComponentObserver;
import com.selrono.oneapp.domain.devices.model.DeviceId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEComponentObserversModule_ProvideGEHumidityOffsetDataPointObserverFactory implements Factory<ComponentObserver<DeviceId>> {
  private final GEComponentObserversModule module;

  private final Provider<GEThermostatHumidityOffsetDataPointObserver> implProvider;

  /**
   * Stores both dependencies without resolving them. The module is reused across calls, while the
   * provider is read on each get.
   */
  public GEComponentObserversModule_ProvideGEHumidityOffsetDataPointObserverFactory(
      GEComponentObserversModule module,
      Provider<GEThermostatHumidityOffsetDataPointObserver> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ComponentObserver<DeviceId> get() {
    return provideGEHumidityOffsetDataPointObserver(module, implProvider.get());
  }

  public static GEComponentObserversModule_ProvideGEHumidityOffsetDataPointObserverFactory create(
      GEComponentObserversModule module,
      Provider<GEThermostatHumidityOffsetDataPointObserver> implProvider) {
    return new GEComponentObserversModule_ProvideGEHumidityOffsetDataPointObserverFactory(module, implProvider);
  }

  public static ComponentObserver<DeviceId> provideGEHumidityOffsetDataPointObserver(
      GEComponentObserversModule instance, GEThermostatHumidityOffsetDataPointObserver impl) {
    // A null from the module becomes a NullPointerException instead of a null binding.
    return Preconditions.checkNotNullFromProvides(instance.provideGEHumidityOffsetDataPointObserver(impl));
  }
}
