/*
 * Builds RemoteRouter objects from four providers: a Bluetooth helper, a location helper, a
 * firmware-update check and a Wi-Fi credentials lookup. It takes no WifiHelper. The constructor
 * only keeps the providers. get() resolves each one on every call and forwards the values to
 * newInstance, the one place the RemoteRouter constructor is called. create and the constructor
 * are interchangeable ways to build this factory.
 */
package com.selrono.oneapp.commissioning.router;

import com.selrono.oneapp.commissioning.communication.BluetoothHelper;
import com.selrono.oneapp.commissioning.communication.LocationHelper;
import com.selrono.oneapp.domain.firmware.HasFirmwareUpdatesUseCase;
import com.selrono.oneapp.domain.wifi.RetrieveWifiCredentialsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Lets a dependency graph obtain a RemoteRouter without seeing its constructor.
 */
public final class RemoteRouter_Factory implements Factory<RemoteRouter> {
  private final Provider<BluetoothHelper> bluetoothHelperProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<HasFirmwareUpdatesUseCase> hasFirmwareUpdatesUseCaseProvider;

  private final Provider<RetrieveWifiCredentialsUseCase> retrieveWifiCredentialsUseCaseProvider;

  /**
   * Providers are held, not read, so creating the factory instantiates no dependency.
   */
  public RemoteRouter_Factory(Provider<BluetoothHelper> bluetoothHelperProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<HasFirmwareUpdatesUseCase> hasFirmwareUpdatesUseCaseProvider,
      Provider<RetrieveWifiCredentialsUseCase> retrieveWifiCredentialsUseCaseProvider) {
    this.bluetoothHelperProvider = bluetoothHelperProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.hasFirmwareUpdatesUseCaseProvider = hasFirmwareUpdatesUseCaseProvider;
    this.retrieveWifiCredentialsUseCaseProvider = retrieveWifiCredentialsUseCaseProvider;
  }

  @Override
  public RemoteRouter get() {
    return newInstance(bluetoothHelperProvider.get(), locationHelperProvider.get(), hasFirmwareUpdatesUseCaseProvider.get(), retrieveWifiCredentialsUseCaseProvider.get());
  }

  public static RemoteRouter_Factory create(Provider<BluetoothHelper> bluetoothHelperProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<HasFirmwareUpdatesUseCase> hasFirmwareUpdatesUseCaseProvider,
      Provider<RetrieveWifiCredentialsUseCase> retrieveWifiCredentialsUseCaseProvider) {
    return new RemoteRouter_Factory(bluetoothHelperProvider, locationHelperProvider, hasFirmwareUpdatesUseCaseProvider, retrieveWifiCredentialsUseCaseProvider);
  }

  /**
   * Direct construction from ready values, in the RemoteRouter constructor's parameter order.
   */
  public static RemoteRouter newInstance(BluetoothHelper bluetoothHelper,
      LocationHelper locationHelper, HasFirmwareUpdatesUseCase hasFirmwareUpdatesUseCase,
      RetrieveWifiCredentialsUseCase retrieveWifiCredentialsUseCase) {
    return new RemoteRouter(bluetoothHelper, locationHelper, hasFirmwareUpdatesUseCase, retrieveWifiCredentialsUseCase);
  }
}
