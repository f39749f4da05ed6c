/*
 * Adapts GEComponentObserversModule.provideGEAutoModeDeadbandSetDataPointObserver into a Dagger
 * factory for ComponentObserver<DeviceId>. get pulls a GEAutoModeDeadbandSetDataPointObserver from
 * implProvider and passes it, with the stored module, to the static provide method. That method
 * calls the module and rejects a null result.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.selrono.oneapp.data.devices.common.ComponentObserver;
import com.selrono.oneapp.domain.devices.model.DeviceId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEComponentObserversModule_ProvideGEAutoModeDeadbandSetDataPointObserverFactory implements Factory<ComponentObserver<DeviceId>> {
  /**
   * Module instance whose provide method performs the binding. A null module fails with
   * NullPointerException at the first get.
   */
  private final GEComponentObserversModule module;

  private final Provider<GEAutoModeDeadbandSetDataPointObserver> implProvider;

  public GEComponentObserversModule_ProvideGEAutoModeDeadbandSetDataPointObserverFactory(
      GEComponentObserversModule module,
      Provider<GEAutoModeDeadbandSetDataPointObserver> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ComponentObserver<DeviceId> get() {
    return provideGEAutoModeDeadbandSetDataPointObserver(module, implProvider.get());
  }

  public static GEComponentObserversModule_ProvideGEAutoModeDeadbandSetDataPointObserverFactory create(
      GEComponentObserversModule module,
      Provider<GEAutoModeDeadbandSetDataPointObserver> implProvider) {
    return new GEComponentObserversModule_ProvideGEAutoModeDeadbandSetDataPointObserverFactory(module, implProvider);
  }

  public static ComponentObserver<DeviceId> provideGEAutoModeDeadbandSetDataPointObserver(
      GEComponentObserversModule instance,
      GEAutoModeDeadbandSetDataPointObserver impl) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // observer is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideGEAutoModeDeadbandSetDataPointObserver(impl));
  }
}
