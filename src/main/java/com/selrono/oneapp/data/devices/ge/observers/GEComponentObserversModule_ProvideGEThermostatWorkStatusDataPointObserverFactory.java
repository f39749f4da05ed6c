/*
 * Produces a ComponentObserver<DeviceId> for injection: get() obtains a
 * GEThermostatWorkStatusDataPointObserver from implProvider, passes it to the module's provide
 * method and null-checks the result. The factory keeps no cache, so whether repeated get() calls
 * share an instance depends on implProvider and the module.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.selrono.oneapp.data.devices.common.ComponentObserver;
import com.selrono.oneapp.domain.devices.model.DeviceId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds GEThermostatWorkStatusDataPointObserver through the module so callers depend only on ComponentObserver<DeviceId>.
 */
public final class GEComponentObserversModule_ProvideGEThermostatWorkStatusDataPointObserverFactory implements Factory<ComponentObserver<DeviceId>> {
  private final GEComponentObserversModule module;

  /**
   * Read only in get(), not at construction, so building the factory does not build an observer.
   */
  private final Provider<GEThermostatWorkStatusDataPointObserver> implProvider;

  public GEComponentObserversModule_ProvideGEThermostatWorkStatusDataPointObserverFactory(
      GEComponentObserversModule module, Provider<GEThermostatWorkStatusDataPointObserver> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ComponentObserver<DeviceId> get() {
    // Each get() asks implProvider again and passes that result to the module.
    return provideGEThermostatWorkStatusDataPointObserver(module, implProvider.get());
  }

  /**
   * Same as calling the constructor; both only store the two references.
   */
  public static GEComponentObserversModule_ProvideGEThermostatWorkStatusDataPointObserverFactory create(
      GEComponentObserversModule module, Provider<GEThermostatWorkStatusDataPointObserver> implProvider) {
    return new GEComponentObserversModule_ProvideGEThermostatWorkStatusDataPointObserverFactory(module, implProvider);
  }

  /**
   * The module's return value must be non-null; otherwise checkNotNullFromProvides throws
   * NullPointerException.
   */
  public static ComponentObserver<DeviceId> provideGEThermostatWorkStatusDataPointObserver(
      GEComponentObserversModule instance, GEThermostatWorkStatusDataPointObserver impl) {
    // The module method receives the already-built observer, and its return value is what gets
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideGEThermostatWorkStatusDataPointObserver(impl));
  }
}
