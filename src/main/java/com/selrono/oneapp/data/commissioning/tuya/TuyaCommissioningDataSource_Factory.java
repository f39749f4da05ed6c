/*
 * Builds TuyaCommissioningDataSource objects from nine providers. Most are Tuya-side pieces: the
 * IPC service, the user, device and location data sources, the error mapper and the activator. The
 * rest are the location, group and commission services from the same kit that the GE factories
 * use. The constructor stores the providers without resolving them. get() asks each one in field
 * order and forwards the results to newInstance, which calls the constructor, so each get()
 * produces a new data source. create is a static route to the same factory constructor.
 */
package com.selrono.oneapp.data.commissioning.tuya;

import com.zalnorel.cbygekit.services.commission.CommissionService;
import com.zalnorel.cbygekit.services.devices.camera.TuyaIpcService;
import com.zalnorel.cbygekit.services.groups.GroupService;
import com.zalnorel.cbygekit.services.locations.LocationService;
import com.selrono.oneapp.data.devices.tuya.TuyaDeviceDataSource;
import com.selrono.oneapp.data.locations.tuya.TuyaLocationDataSource;
import com.selrono.oneapp.data.users.tuya.TuyaUserDataSource;
import com.selrono.tuyasdk.TuyaErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TuyaCommissioningDataSource_Factory implements Factory<TuyaCommissioningDataSource> {
  private final Provider<TuyaIpcService> ipcServiceProvider;

  private final Provider<TuyaUserDataSource> tuyaUserDataSourceProvider;

  private final Provider<TuyaDeviceDataSource> tuyaDeviceDataSourceProvider;

  private final Provider<TuyaLocationDataSource> tuyaLocationDataSourceProvider;

  private final Provider<LocationService> geLocationServiceProvider;

  private final Provider<GroupService> geRoomServiceProvider;

  private final Provider<CommissionService> commissionServiceProvider;

  private final Provider<TuyaErrorMapper> errorMapperProvider;

  /**
   * Supplies TuyaActivator, the type that TuyaActivator_Factory in this package builds. When that
   * factory backs this provider, resolving it also resolves the activator's own three
   * dependencies.
   */
  private final Provider<TuyaActivator> activatorProvider;

  /**
   * Neither calls nor null-checks any provider. A null provider fails with NullPointerException
   * only when get() dereferences it.
   */
  public TuyaCommissioningDataSource_Factory(Provider<TuyaIpcService> ipcServiceProvider,
      Provider<TuyaUserDataSource> tuyaUserDataSourceProvider,
      Provider<TuyaDeviceDataSource> tuyaDeviceDataSourceProvider,
      Provider<TuyaLocationDataSource> tuyaLocationDataSourceProvider,
      Provider<LocationService> geLocationServiceProvider,
      Provider<GroupService> geRoomServiceProvider,
      Provider<CommissionService> commissionServiceProvider,
      Provider<TuyaErrorMapper> errorMapperProvider, Provider<TuyaActivator> activatorProvider) {
    this.ipcServiceProvider = ipcServiceProvider;
    this.tuyaUserDataSourceProvider = tuyaUserDataSourceProvider;
    this.tuyaDeviceDataSourceProvider = tuyaDeviceDataSourceProvider;
    this.tuyaLocationDataSourceProvider = tuyaLocationDataSourceProvider;
    this.geLocationServiceProvider = geLocationServiceProvider;
    this.geRoomServiceProvider = geRoomServiceProvider;
    this.commissionServiceProvider = commissionServiceProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.activatorProvider = activatorProvider;
  }

  @Override
  public TuyaCommissioningDataSource get() {
    // Arguments are evaluated left to right, so ipcService is resolved first and activator last.
    // If a provider throws, the rest are skipped and no data source is built.
    return newInstance(ipcServiceProvider.get(), tuyaUserDataSourceProvider.get(), tuyaDeviceDataSourceProvider.get(), tuyaLocationDataSourceProvider.get(), geLocationServiceProvider.get(), geRoomServiceProvider.get(), commissionServiceProvider.get(), errorMapperProvider.get(), activatorProvider.get());
  }

  public static TuyaCommissioningDataSource_Factory create(
      Provider<TuyaIpcService> ipcServiceProvider,
      Provider<TuyaUserDataSource> tuyaUserDataSourceProvider,
      Provider<TuyaDeviceDataSource> tuyaDeviceDataSourceProvider,
      Provider<TuyaLocationDataSource> tuyaLocationDataSourceProvider,
      Provider<LocationService> geLocationServiceProvider,
      Provider<GroupService> geRoomServiceProvider,
      Provider<CommissionService> commissionServiceProvider,
      Provider<TuyaErrorMapper> errorMapperProvider, Provider<TuyaActivator> activatorProvider) {
    return new TuyaCommissioningDataSource_Factory(ipcServiceProvider, tuyaUserDataSourceProvider, tuyaDeviceDataSourceProvider, tuyaLocationDataSourceProvider, geLocationServiceProvider, geRoomServiceProvider, commissionServiceProvider, errorMapperProvider, activatorProvider);
  }

  /**
   * Takes already-resolved dependencies in constructor order and passes them on unchecked, so a
   * null value reaches the TuyaCommissioningDataSource constructor as it is.
   */
  public static TuyaCommissioningDataSource newInstance(TuyaIpcService ipcService,
      TuyaUserDataSource tuyaUserDataSource, TuyaDeviceDataSource tuyaDeviceDataSource,
      TuyaLocationDataSource tuyaLocationDataSource, LocationService geLocationService,
      GroupService geRoomService, CommissionService commissionService,
      TuyaErrorMapper errorMapper, TuyaActivator activator) {
    return new TuyaCommissioningDataSource(ipcService, tuyaUserDataSource, tuyaDeviceDataSource, tuyaLocationDataSource, geLocationService, geRoomService, commissionService, errorMapper, activator);
  }
}
