/*
 * Dagger factory that produces a ComponentObserver<DeviceId> backed by
 * GERealtimeTemperatureDataPointObserver. Each get() takes an implementation from the provider,
 * passes it to the module's provides method and null-checks the result. The public static provide
 * method runs that same step for callers that have no factory instance.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.selrono.oneapp.data.devices.common.ComponentObserver;
import com.selrono.oneapp.domain.devices.model.DeviceId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds GERealtimeTemperatureDataPointObserver through the module so callers depend only on ComponentObserver<DeviceId>.
 */
public final class GEComponentObserversModule_ProvideGERealtimeTemperatureDataPointObserverFactory implements Factory<ComponentObserver<DeviceId>> {
  /**
   * Held per factory because the provides method is an instance method, unlike bindings that are
   * reached through a static INSTANCE.
   */
  private final GEComponentObserversModule module;

  /**
   * Typed to the concrete observer class, while this factory hands out only the
   * ComponentObserver<DeviceId> interface.
   */
  private final Provider<GERealtimeTemperatureDataPointObserver> implProvider;

  public GEComponentObserversModule_ProvideGERealtimeTemperatureDataPointObserverFactory(
      GEComponentObserversModule module, Provider<GERealtimeTemperatureDataPointObserver> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ComponentObserver<DeviceId> get() {
    // Each get() asks implProvider again and passes that result to the module.
    return provideGERealtimeTemperatureDataPointObserver(module, implProvider.get());
  }

  /**
   * Stores its arguments without checking them, so a null module or provider shows up as a
   * NullPointerException only when get() first runs.
   */
  public static GEComponentObserversModule_ProvideGERealtimeTemperatureDataPointObserverFactory create(
      GEComponentObserversModule module, Provider<GERealtimeTemperatureDataPointObserver> implProvider) {
    return new GEComponentObserversModule_ProvideGERealtimeTemperatureDataPointObserverFactory(module, implProvider);
  }

  /**
   * The module's return value must be non-null; otherwise checkNotNullFromProvides throws
   * NullPointerException.
   */
  public static ComponentObserver<DeviceId> provideGERealtimeTemperatureDataPointObserver(
      GEComponentObserversModule instance, GERealtimeTemperatureDataPointObserver impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideGERealtimeTemperatureDataPointObserver(impl));
  }
}
