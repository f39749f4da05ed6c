/*
 * Turns GEComponentObserversModule.provideGEAutoOtaUpdateSetDataPointObserver into a factory of
 * ComponentObserver<DeviceId>. Each get call resolves a GEAutoOtaUpdateSetDataPointObserver from
 * implProvider. It then asks the stored module to expose that observer through its provide method,
 * and checks the result for null before returning it.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.selrono.oneapp.data.devices.common.ComponentObserver;
import com.selrono.oneapp.domain.devices.model.DeviceId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEComponentObserversModule_ProvideGEAutoOtaUpdateSetDataPointObserverFactory implements Factory<ComponentObserver<DeviceId>> {
  private final GEComponentObserversModule module;

  /**
   * Resolved on every get, so the module receives whatever instance this provider yields at that
   * moment.
   */
  private final Provider<GEAutoOtaUpdateSetDataPointObserver> implProvider;

  public GEComponentObserversModule_ProvideGEAutoOtaUpdateSetDataPointObserverFactory(
      GEComponentObserversModule module,
      Provider<GEAutoOtaUpdateSetDataPointObserver> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ComponentObserver<DeviceId> get() {
    return provideGEAutoOtaUpdateSetDataPointObserver(module, implProvider.get());
  }

  public static GEComponentObserversModule_ProvideGEAutoOtaUpdateSetDataPointObserverFactory create(
      GEComponentObserversModule module,
      Provider<GEAutoOtaUpdateSetDataPointObserver> implProvider) {
    return new GEComponentObserversModule_ProvideGEAutoOtaUpdateSetDataPointObserverFactory(module, implProvider);
  }

  public static ComponentObserver<DeviceId> provideGEAutoOtaUpdateSetDataPointObserver(
      GEComponentObserversModule instance,
      GEAutoOtaUpdateSetDataPointObserver impl) {
    // A null from the module ends in NullPointerException here instead of reaching injection
    // sites.
    return Preconditions.checkNotNullFromProvides(instance.provideGEAutoOtaUpdateSetDataPointObserver(impl));
  }
}
