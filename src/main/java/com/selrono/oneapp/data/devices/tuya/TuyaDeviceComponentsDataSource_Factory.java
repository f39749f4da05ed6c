/*
 * Builds TuyaDeviceComponentsDataSource instances for Dagger from a map of component observers and
 * the app dispatchers. The factory keeps only the two providers and resolves both values when
 * get() runs. create() wraps the providers, and get() delegates to newInstance(), the plain
 * constructor call, so every path that produces the data source passes the arguments in the same
 * order.
 */
package com.selrono.oneapp.data.devices.tuya;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.data.devices.common.ComponentObserver;
import com.selrono.oneapp.domain.devices.model.ComponentKey;
import com.selrono.oneapp.domain.devices.model.DeviceId;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class TuyaDeviceComponentsDataSource_Factory implements Factory<TuyaDeviceComponentsDataSource> {
  /**
   * The map's value type is ComponentObserver<DeviceId>, the same type the observer module
   * factories in the observers package return; its keys are component key classes.
   */
  private final Provider<Map<Class<? extends ComponentKey<?>>, ComponentObserver<DeviceId>>> observersProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public TuyaDeviceComponentsDataSource_Factory(
      Provider<Map<Class<? extends ComponentKey<?>>, ComponentObserver<DeviceId>>> observersProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.observersProvider = observersProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public TuyaDeviceComponentsDataSource get() {
    return newInstance(observersProvider.get(), appDispatchersProvider.get());
  }

  public static TuyaDeviceComponentsDataSource_Factory create(
      Provider<Map<Class<? extends ComponentKey<?>>, ComponentObserver<DeviceId>>> observersProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new TuyaDeviceComponentsDataSource_Factory(observersProvider, appDispatchersProvider);
  }

  public static TuyaDeviceComponentsDataSource newInstance(
      Map<Class<? extends ComponentKey<?>>, ComponentObserver<DeviceId>> observers,
      AppDispatchers appDispatchers) {
    return new TuyaDeviceComponentsDataSource(observers, appDispatchers);
  }
}
