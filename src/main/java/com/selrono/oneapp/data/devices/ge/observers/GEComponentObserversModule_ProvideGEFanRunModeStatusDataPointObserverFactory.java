/*
 * Lets Dagger request a ComponentObserver<DeviceId> that GEComponentObserversModule produces from
 * a GEFanRunModeStatusDataPointObserver. implProvider is resolved on every get call. The observer
 * it yields goes, with the stored module, to the static provide method, which calls the module and
 * checks the result.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.selrono.oneapp.data.devices.common.ComponentObserver;
import com.selrono.oneapp.domain.devices.model.DeviceId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEComponentObserversModule_ProvideGEFanRunModeStatusDataPointObserverFactory implements Factory<ComponentObserver<DeviceId>> {
  /**
   * Shared by all get calls; the binding logic lives in this module's provide method.
   */
  private final GEComponentObserversModule module;

  private final Provider<GEFanRunModeStatusDataPointObserver> implProvider;

  public GEComponentObserversModule_ProvideGEFanRunModeStatusDataPointObserverFactory(
      GEComponentObserversModule module,
      Provider<GEFanRunModeStatusDataPointObserver> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ComponentObserver<DeviceId> get() {
    return provideGEFanRunModeStatusDataPointObserver(module, implProvider.get());
  }

  public static GEComponentObserversModule_ProvideGEFanRunModeStatusDataPointObserverFactory create(
      GEComponentObserversModule module,
      Provider<GEFanRunModeStatusDataPointObserver> implProvider) {
    return new GEComponentObserversModule_ProvideGEFanRunModeStatusDataPointObserverFactory(module, implProvider);
  }

  public static ComponentObserver<DeviceId> provideGEFanRunModeStatusDataPointObserver(
      GEComponentObserversModule instance, GEFanRunModeStatusDataPointObserver impl) {
    // A null result from the module triggers NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGEFanRunModeStatusDataPointObserver(impl));
  }
}
