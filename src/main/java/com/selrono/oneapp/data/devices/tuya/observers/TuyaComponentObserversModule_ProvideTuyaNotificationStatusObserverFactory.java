/*
 * Supplies the ComponentObserver<DeviceId> binding for notification status. It delegates to
 * TuyaComponentObserversModule.provideTuyaNotificationStatusObserver, passing a
 * TuyaNotificationStatusObserver resolved from its provider. The module instance is held directly
 * rather than through a provider, while the concrete observer is resolved again on each get(). The
 * module's return value is null-checked, so a null result fails at injection time instead of
 * reaching consumers.
 */
package com.selrono.oneapp.data.devices.tuya.observers;

import com.selrono.oneapp.data.devices.common.ComponentObserver;
import com.selrono.oneapp.domain.devices.model.DeviceId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TuyaComponentObserversModule_ProvideTuyaNotificationStatusObserverFactory implements Factory<ComponentObserver<DeviceId>> {
  private final TuyaComponentObserversModule module;

  private final Provider<TuyaNotificationStatusObserver> implProvider;

  public TuyaComponentObserversModule_ProvideTuyaNotificationStatusObserverFactory(
      TuyaComponentObserversModule module,
      Provider<TuyaNotificationStatusObserver> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public ComponentObserver<DeviceId> get() {
    return provideTuyaNotificationStatusObserver(module, implProvider.get());
  }

  public static TuyaComponentObserversModule_ProvideTuyaNotificationStatusObserverFactory create(
      TuyaComponentObserversModule module,
      Provider<TuyaNotificationStatusObserver> implProvider) {
    return new TuyaComponentObserversModule_ProvideTuyaNotificationStatusObserverFactory(module, implProvider);
  }

  public static ComponentObserver<DeviceId> provideTuyaNotificationStatusObserver(
      TuyaComponentObserversModule instance, TuyaNotificationStatusObserver impl) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTuyaNotificationStatusObserver(impl));
  }
}
