/*
 * Builds TuyaUserDataSource objects for Dagger from eight dependencies, each reached through its
 * own javax.inject.Provider. The constructor and create only store the providers, and nothing is
 * resolved until get runs. get asks every provider for a value in a fixed order and passes the
 * results to newInstance. newInstance is the single place that calls the TuyaUserDataSource
 * constructor, so get and any caller that already holds the dependencies use the same argument
 * order.
 */
package com.selrono.oneapp.data.users.tuya;

import com.zalnorel.cbygekit.services.devices.DeviceService;
import com.zalnorel.cbygekit.services.devices.camera.TuyaIpcService;
import com.zalnorel.cbygekit.services.locations.LocationService;
import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.notifications.PushTokenProvider;
import com.selrono.tuyasdk.TuyaErrorMapper;
import com.selrono.tuyasdk.notifications.TuyaPushNotificationClient;
import com.tuya.smart.sdk.api.ITuyaUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TuyaUserDataSource_Factory implements Factory<TuyaUserDataSource> {
  /**
   * Providers are kept rather than resolved values, so each get call fetches its dependencies
   * anew. Whether those are shared instances depends on the providers passed in.
   */
  private final Provider<LocationService> geLocationServiceProvider;

  private final Provider<DeviceService> geDeviceServiceProvider;

  private final Provider<TuyaIpcService> ipcServiceProvider;

  private final Provider<ITuyaUser> userServiceProvider;

  private final Provider<TuyaErrorMapper> errorMapperProvider;

  private final Provider<TuyaPushNotificationClient> pushNotificationClientProvider;

  private final Provider<PushTokenProvider> pushTokenProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public TuyaUserDataSource_Factory(Provider<LocationService> geLocationServiceProvider,
      Provider<DeviceService> geDeviceServiceProvider, Provider<TuyaIpcService> ipcServiceProvider,
      Provider<ITuyaUser> userServiceProvider, Provider<TuyaErrorMapper> errorMapperProvider,
      Provider<TuyaPushNotificationClient> pushNotificationClientProvider,
      Provider<PushTokenProvider> pushTokenProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.geLocationServiceProvider = geLocationServiceProvider;
    this.geDeviceServiceProvider = geDeviceServiceProvider;
    this.ipcServiceProvider = ipcServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.pushNotificationClientProvider = pushNotificationClientProvider;
    this.pushTokenProvider = pushTokenProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public TuyaUserDataSource get() {
    // On each call, every provider's get runs left to right in constructor order. If one throws,
    // the later providers are not queried and no data source is built.
    return newInstance(geLocationServiceProvider.get(), geDeviceServiceProvider.get(), ipcServiceProvider.get(), userServiceProvider.get(), errorMapperProvider.get(), pushNotificationClientProvider.get(), pushTokenProvider.get(), appDispatchersProvider.get());
  }

  public static TuyaUserDataSource_Factory create(
      Provider<LocationService> geLocationServiceProvider,
      Provider<DeviceService> geDeviceServiceProvider, Provider<TuyaIpcService> ipcServiceProvider,
      Provider<ITuyaUser> userServiceProvider, Provider<TuyaErrorMapper> errorMapperProvider,
      Provider<TuyaPushNotificationClient> pushNotificationClientProvider,
      Provider<PushTokenProvider> pushTokenProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    // Returns a new factory on each call, unlike the no-argument factories, because it has to hold
    // the given providers.
    return new TuyaUserDataSource_Factory(geLocationServiceProvider, geDeviceServiceProvider, ipcServiceProvider, userServiceProvider, errorMapperProvider, pushNotificationClientProvider, pushTokenProvider, appDispatchersProvider);
  }

  public static TuyaUserDataSource newInstance(LocationService geLocationService,
      DeviceService geDeviceService, TuyaIpcService ipcService, ITuyaUser userService,
      TuyaErrorMapper errorMapper, TuyaPushNotificationClient pushNotificationClient,
      PushTokenProvider pushTokenProvider, AppDispatchers appDispatchers) {
    // Takes already resolved dependencies and forwards them in the order of the TuyaUserDataSource
    // constructor. A change to that constructor means changing this signature and the call in get.
    return new TuyaUserDataSource(geLocationService, geDeviceService, ipcService, userService, errorMapper, pushNotificationClient, pushTokenProvider, appDispatchers);
  }
}
