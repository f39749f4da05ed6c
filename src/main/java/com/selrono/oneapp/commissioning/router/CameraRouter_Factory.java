/*
 * Supplies CameraRouter objects from four providers: the location and Wi-Fi helpers, and use cases
 * to remove and to retrieve Wi-Fi credentials. Unlike the CReach, fan-speed switch, light and
 * light-strip factories here, it takes no Bluetooth helper and no firmware-update check. Providers
 * are only stored at construction, and each get() resolves all four anew and returns a new router.
 */
package com.selrono.oneapp.commissioning.router;

import com.selrono.oneapp.commissioning.communication.LocationHelper;
import com.selrono.oneapp.commissioning.communication.WifiHelper;
import com.selrono.oneapp.domain.wifi.RemoveWifiCredentialsUseCase;
import com.selrono.oneapp.domain.wifi.RetrieveWifiCredentialsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraRouter_Factory implements Factory<CameraRouter> {
  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<WifiHelper> wifiHelperProvider;

  private final Provider<RemoveWifiCredentialsUseCase> removeWifiCredentialsUseCaseProvider;

  private final Provider<RetrieveWifiCredentialsUseCase> retrieveWifiCredentialsUseCaseProvider;

  public CameraRouter_Factory(Provider<LocationHelper> locationHelperProvider,
      Provider<WifiHelper> wifiHelperProvider,
      Provider<RemoveWifiCredentialsUseCase> removeWifiCredentialsUseCaseProvider,
      Provider<RetrieveWifiCredentialsUseCase> retrieveWifiCredentialsUseCaseProvider) {
    this.locationHelperProvider = locationHelperProvider;
    this.wifiHelperProvider = wifiHelperProvider;
    this.removeWifiCredentialsUseCaseProvider = removeWifiCredentialsUseCaseProvider;
    this.retrieveWifiCredentialsUseCaseProvider = retrieveWifiCredentialsUseCaseProvider;
  }

  /**
   * The four providers are called left to right on every call, so any side effects happen in that
   * order, and an exception stops the remaining calls.
   */
  @Override
  public CameraRouter get() {
    return newInstance(locationHelperProvider.get(), wifiHelperProvider.get(), removeWifiCredentialsUseCaseProvider.get(), retrieveWifiCredentialsUseCaseProvider.get());
  }

  /**
   * Stores the providers the same way the constructor does, and calls none of them.
   */
  public static CameraRouter_Factory create(Provider<LocationHelper> locationHelperProvider,
      Provider<WifiHelper> wifiHelperProvider,
      Provider<RemoveWifiCredentialsUseCase> removeWifiCredentialsUseCaseProvider,
      Provider<RetrieveWifiCredentialsUseCase> retrieveWifiCredentialsUseCaseProvider) {
    return new CameraRouter_Factory(locationHelperProvider, wifiHelperProvider, removeWifiCredentialsUseCaseProvider, retrieveWifiCredentialsUseCaseProvider);
  }

  /**
   * get() routes through here, and the four values reach CameraRouter unchanged and unchecked.
   */
  public static CameraRouter newInstance(LocationHelper locationHelper, WifiHelper wifiHelper,
      RemoveWifiCredentialsUseCase removeWifiCredentialsUseCase,
      RetrieveWifiCredentialsUseCase retrieveWifiCredentialsUseCase) {
    return new CameraRouter(locationHelper, wifiHelper, removeWifiCredentialsUseCase, retrieveWifiCredentialsUseCase);
  }
}
