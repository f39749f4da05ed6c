/*
 * Builds MotionSensorRouter objects from four providers: a Bluetooth helper, a location helper, a
 * firmware-update check and a Wi-Fi credentials lookup. The constructor only stores the providers
 * and resolves none of them. get() pulls one value from each provider and hands them to
 * newInstance, which is the only place the router constructor is called. create is a static path
 * to the same constructor, and callers that already hold the four values can call newInstance
 * directly.
 */
package com.selrono.oneapp.commissioning.router;

import com.selrono.oneapp.commissioning.communication.BluetoothHelper;
import com.selrono.oneapp.commissioning.communication.LocationHelper;
import com.selrono.oneapp.domain.firmware.HasFirmwareUpdatesUseCase;
import com.selrono.oneapp.domain.wifi.RetrieveWifiCredentialsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory so a dependency graph can ask for a MotionSensorRouter without knowing the
 * router's constructor arguments.
 */
public final class MotionSensorRouter_Factory implements Factory<MotionSensorRouter> {
  private final Provider<BluetoothHelper> bluetoothHelperProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<HasFirmwareUpdatesUseCase> hasFirmwareUpdatesUseCaseProvider;

  private final Provider<RetrieveWifiCredentialsUseCase> retrieveWifiCredentialsUseCaseProvider;

  /**
   * Storing providers instead of values means no helper or use case is created until get() runs.
   */
  public MotionSensorRouter_Factory(Provider<BluetoothHelper> bluetoothHelperProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<HasFirmwareUpdatesUseCase> hasFirmwareUpdatesUseCaseProvider,
      Provider<RetrieveWifiCredentialsUseCase> retrieveWifiCredentialsUseCaseProvider) {
    this.bluetoothHelperProvider = bluetoothHelperProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.hasFirmwareUpdatesUseCaseProvider = hasFirmwareUpdatesUseCaseProvider;
    this.retrieveWifiCredentialsUseCaseProvider = retrieveWifiCredentialsUseCaseProvider;
  }

  @Override
  public MotionSensorRouter get() {
    return newInstance(bluetoothHelperProvider.get(), locationHelperProvider.get(), hasFirmwareUpdatesUseCaseProvider.get(), retrieveWifiCredentialsUseCaseProvider.get());
  }

  public static MotionSensorRouter_Factory create(
      Provider<BluetoothHelper> bluetoothHelperProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<HasFirmwareUpdatesUseCase> hasFirmwareUpdatesUseCaseProvider,
      Provider<RetrieveWifiCredentialsUseCase> retrieveWifiCredentialsUseCaseProvider) {
    return new MotionSensorRouter_Factory(bluetoothHelperProvider, locationHelperProvider, hasFirmwareUpdatesUseCaseProvider, retrieveWifiCredentialsUseCaseProvider);
  }

  /**
   * Argument order matches the MotionSensorRouter constructor, so reordering one side without the
   * other would mix up the two helpers.
   */
  public static MotionSensorRouter newInstance(BluetoothHelper bluetoothHelper,
      LocationHelper locationHelper, HasFirmwareUpdatesUseCase hasFirmwareUpdatesUseCase,
      RetrieveWifiCredentialsUseCase retrieveWifiCredentialsUseCase) {
    return new MotionSensorRouter(bluetoothHelper, locationHelper, hasFirmwareUpdatesUseCase, retrieveWifiCredentialsUseCase);
  }
}
