/*
 * Creates TuyaWifiRssiObserver from the same TuyaDeviceManagerDataSource type that the
 * notification status observer depends on, and resolves it only when get() runs. The observer
 * built here is the impl type taken by the Wi-Fi RSSI module factory.
 */
package com.selrono.oneapp.data.devices.tuya.observers;

import com.selrono.oneapp.data.devices.tuya.TuyaDeviceManagerDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TuyaWifiRssiObserver_Factory implements Factory<TuyaWifiRssiObserver> {
  private final Provider<TuyaDeviceManagerDataSource> deviceManagerDataSourceProvider;

  public TuyaWifiRssiObserver_Factory(
      Provider<TuyaDeviceManagerDataSource> deviceManagerDataSourceProvider) {
    this.deviceManagerDataSourceProvider = deviceManagerDataSourceProvider;
  }

  @Override
  public TuyaWifiRssiObserver get() {
    return newInstance(deviceManagerDataSourceProvider.get());
  }

  public static TuyaWifiRssiObserver_Factory create(
      Provider<TuyaDeviceManagerDataSource> deviceManagerDataSourceProvider) {
    return new TuyaWifiRssiObserver_Factory(deviceManagerDataSourceProvider);
  }

  /**
   * get() routes through this method, so both construction paths share this one constructor call.
   */
  public static TuyaWifiRssiObserver newInstance(
      TuyaDeviceManagerDataSource deviceManagerDataSource) {
    return new TuyaWifiRssiObserver(deviceManagerDataSource);
  }
}
