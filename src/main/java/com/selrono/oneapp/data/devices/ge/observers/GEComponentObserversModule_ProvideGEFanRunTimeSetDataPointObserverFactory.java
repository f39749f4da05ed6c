/*
 * Bridges GEComponentObserversModule.provideGEFanRunTimeSetDataPointObserver into a Dagger factory
 * of ComponentObserver<DeviceId>. Each get resolves a GEFanRunTimeSetDataPointObserver from
 * implProvider. It hands that observer, together with the module held since construction, to the
 * static provide method.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.selrono.oneapp.data.devices.common.ComponentObserver;
import com.selrono.oneapp.domain.devices.model.DeviceId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEComponentObserversModule_ProvideGEFanRunTimeSetDataPointObserverFactory implements Factory<ComponentObserver<DeviceId>> {
  private final GEComponentObserversModule module;

  /**
   * Not resolved at construction; the observer is fetched lazily, once per get call.
   */
  private final Provider<GEFanRunTimeSetDataPointObserver> implProvider;

  public GEComponentObserversModule_ProvideGEFanRunTimeSetDataPointObserverFactory(
      GEComponentObserversModule module,
      Provider<GEFanRunTimeSetDataPointObserver> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ComponentObserver<DeviceId> get() {
    return provideGEFanRunTimeSetDataPointObserver(module, implProvider.get());
  }

  public static GEComponentObserversModule_ProvideGEFanRunTimeSetDataPointObserverFactory create(
      GEComponentObserversModule module,
      Provider<GEFanRunTimeSetDataPointObserver> implProvider) {
    return new GEComponentObserversModule_ProvideGEFanRunTimeSetDataPointObserverFactory(module, implProvider);
  }

  public static ComponentObserver<DeviceId> provideGEFanRunTimeSetDataPointObserver(
      GEComponentObserversModule instance, GEFanRunTimeSetDataPointObserver impl) {
    // The module's result must be non-null. Otherwise checkNotNullFromProvides throws
    // NullPointerException, so null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideGEFanRunTimeSetDataPointObserver(impl));
  }
}
