/*
 * Supplies the ComponentObserver<DeviceId> binding for Wi-Fi RSSI. get() resolves a
 * TuyaWifiRssiObserver and passes it, with the stored module instance, to
 * provideTuyaWifiRssiObserver on TuyaComponentObserversModule. This factory and the notification
 * status factory return the same interface type, so they differ only in the concrete observer and
 * the module method they call.
 */
package com.selrono.oneapp.data.devices.tuya.observers;

import com.selrono.oneapp.data.devices.common.ComponentObserver;
import com.selrono.oneapp.domain.devices.model.DeviceId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TuyaComponentObserversModule_ProvideTuyaWifiRssiObserverFactory implements Factory<ComponentObserver<DeviceId>> {
  private final TuyaComponentObserversModule module;

  private final Provider<TuyaWifiRssiObserver> implProvider;

  public TuyaComponentObserversModule_ProvideTuyaWifiRssiObserverFactory(
      TuyaComponentObserversModule module, Provider<TuyaWifiRssiObserver> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ComponentObserver<DeviceId> get() {
    return provideTuyaWifiRssiObserver(module, implProvider.get());
  }

  public static TuyaComponentObserversModule_ProvideTuyaWifiRssiObserverFactory create(
      TuyaComponentObserversModule module, Provider<TuyaWifiRssiObserver> implProvider) {
    return new TuyaComponentObserversModule_ProvideTuyaWifiRssiObserverFactory(module, implProvider);
  }

  public static ComponentObserver<DeviceId> provideTuyaWifiRssiObserver(
      TuyaComponentObserversModule instance, TuyaWifiRssiObserver impl) {
    // A null return from the module method raises NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTuyaWifiRssiObserver(impl));
  }
}
