/*
 * Creates TuyaNotificationStatusObserver from a single TuyaDeviceManagerDataSource, resolved from
 * its provider on each get(). The observer it builds is the impl type that the notification status
 * module factory takes and returns as a ComponentObserver<DeviceId>.
 */
package com.selrono.oneapp.data.devices.tuya.observers;

import com.selrono.oneapp.data.devices.tuya.TuyaDeviceManagerDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TuyaNotificationStatusObserver_Factory implements Factory<TuyaNotificationStatusObserver> {
  private final Provider<TuyaDeviceManagerDataSource> deviceManagerDataSourceProvider;

  public TuyaNotificationStatusObserver_Factory(
      Provider<TuyaDeviceManagerDataSource> deviceManagerDataSourceProvider) {
    this.deviceManagerDataSourceProvider = deviceManagerDataSourceProvider;
  }

  @Override
  public TuyaNotificationStatusObserver get() {
    return newInstance(deviceManagerDataSourceProvider.get());
  }

  public static TuyaNotificationStatusObserver_Factory create(
      Provider<TuyaDeviceManagerDataSource> deviceManagerDataSourceProvider) {
    return new TuyaNotificationStatusObserver_Factory(deviceManagerDataSourceProvider);
  }

  /**
   * Plain constructor call that takes a ready data source instead of a provider; get() delegates
   * here.
   */
  public static TuyaNotificationStatusObserver newInstance(
      TuyaDeviceManagerDataSource deviceManagerDataSource) {
    return new TuyaNotificationStatusObserver(deviceManagerDataSource);
  }
}
