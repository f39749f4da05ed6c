/*
 * Lets Dagger obtain the ComponentObserver<DeviceId> that GEComponentObserversModule builds from a
 * GEDehumidifyDataPointObserver. get draws the observer from implProvider, then calls the static
 * provide method with the stored module. That method forwards to the module and null-checks what
 * it returns.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.selrono.oneapp.data.devices.common.ComponentObserver;
import com.selrono.oneapp.domain.devices.model.DeviceId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEComponentObserversModule_ProvideGEDehumidifyDataPointObserverFactory implements Factory<ComponentObserver<DeviceId>> {
  private final GEComponentObserversModule module;

  /**
   * Queried once per get call; the factory itself caches nothing.
   */
  private final Provider<GEDehumidifyDataPointObserver> implProvider;

  public GEComponentObserversModule_ProvideGEDehumidifyDataPointObserverFactory(
      GEComponentObserversModule module,
      Provider<GEDehumidifyDataPointObserver> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ComponentObserver<DeviceId> get() {
    return provideGEDehumidifyDataPointObserver(module, implProvider.get());
  }

  public static GEComponentObserversModule_ProvideGEDehumidifyDataPointObserverFactory create(
      GEComponentObserversModule module, Provider<GEDehumidifyDataPointObserver> implProvider) {
    return new GEComponentObserversModule_ProvideGEDehumidifyDataPointObserverFactory(module, implProvider);
  }

  /**
   * Static, so callers that already hold a module and an observer can bind without providers. A
   * null return from the module throws NullPointerException.
   */
  public static ComponentObserver<DeviceId> provideGEDehumidifyDataPointObserver(
      GEComponentObserversModule instance, GEDehumidifyDataPointObserver impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideGEDehumidifyDataPointObserver(impl));
  }
}
