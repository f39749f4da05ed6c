/*
 * Lets Dagger obtain the Wi-Fi RSSI ComponentObserver keyed by DeviceId. On each call, get fetches
 * a GEWifiRssiObserver from implProvider and passes it, together with the module, to the static
 * helper, which delegates to the module's provide method.
 */
package com.selrono.oneapp.data.devices.ge.observers;

import com.selrono.oneapp.data.devices.common.ComponentObserver;
import com.selrono.oneapp.domain.devices.model.DeviceId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GEComponentObserversModule_ProvideGEWifiRssiObserverFactory implements Factory<ComponentObserver<DeviceId>> {
  private final GEComponentObserversModule module;

  private final Provider<GEWifiRssiObserver> implProvider;

  public GEComponentObserversModule_ProvideGEWifiRssiObserverFactory(
      GEComponentObserversModule module, Provider<GEWifiRssiObserver> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ComponentObserver<DeviceId> get() {
    return provideGEWifiRssiObserver(module, implProvider.get());
  }

  public static GEComponentObserversModule_ProvideGEWifiRssiObserverFactory create(
      GEComponentObserversModule module, Provider<GEWifiRssiObserver> implProvider) {
    return new GEComponentObserversModule_ProvideGEWifiRssiObserverFactory(module, implProvider);
  }

  public static ComponentObserver<DeviceId> provideGEWifiRssiObserver(
      GEComponentObserversModule instance, GEWifiRssiObserver impl) {
    // If the module method returns null, checkNotNullFromProvides throws rather than letting null
    // into the object graph.
    return Preconditions.checkNotNullFromProvides(instance.provideGEWifiRssiObserver(impl));
  }
}
