/*
 * Assembles TuyaDeviceDataSource from fourteen injected collaborators: other data sources,
 * services, mappers, the Android Context, shared files, recordings and user state. The factory
 * stores one provider per collaborator and touches none of them until get(). get() resolves all
 * fourteen in constructor order and hands them to newInstance(). Two of its inputs,
 * TuyaDeviceManagerDataSource and TuyaDeviceComponentsDataSource, are the types built by the other
 * factories in this package, so this data source sits on top of both.
 */
package com.selrono.oneapp.data.devices.tuya;

import android.content.Context;

import com.zalnorel.cbygekit.services.devices.DeviceService;
import com.zalnorel.cbygekit.services.groups.GroupService;
import com.selrono.oneapp.data.locations.tuya.TuyaLocationDataSource;
import com.selrono.oneapp.data.rooms.ge.GERoomDataSource;
import com.selrono.oneapp.domain.file.shared.SharedFilesRepository;
import com.selrono.tuyasdk.TuyaErrorMapper;
import com.selrono.tuyasdk.device.TuyaDeviceManagerImpl;
import com.selrono.tuyasdk.device.mappers.ClipToTuyaPlaybackClipMapper;
import com.selrono.tuyasdk.device.mappers.TuyaDeviceMapper;
import com.selrono.tuyasdk.recording.RecordingsHolder;
import com.selrono.tuyasdk.users.TuyaUserStateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TuyaDeviceDataSource_Factory implements Factory<TuyaDeviceDataSource> {
  private final Provider<TuyaLocationDataSource> locationDataSourceProvider;

  private final Provider<TuyaDeviceManagerDataSource> deviceManagerDataSourceProvider;

  private final Provider<TuyaDeviceComponentsDataSource> componentsDataSourceProvider;

  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<GERoomDataSource> geRoomDataSourceProvider;

  /**
   * Supplies the GroupService passed to the constructor's roomService parameter, sixth in the
   * argument list.
   */
  private final Provider<GroupService> roomServiceProvider;

  private final Provider<TuyaDeviceMapper> mapperProvider;

  private final Provider<TuyaErrorMapper> errorMapperProvider;

  private final Provider<ClipToTuyaPlaybackClipMapper> clipToTuyaClipMapperProvider;

  /**
   * Yields a TuyaDeviceManagerImpl.Factory rather than a built manager, so the data source
   * receives the nested factory object itself.
   */
  private final Provider<TuyaDeviceManagerImpl.Factory> deviceManagerFactoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedFilesRepository> sharedFilesRepositoryProvider;

  private final Provider<RecordingsHolder> recordingsHolderProvider;

  /**
   * This field is a Provider of TuyaUserStateProvider; calling get() on it yields the
   * TuyaUserStateProvider object passed to the constructor as userState.
   */
  private final Provider<TuyaUserStateProvider> userStateProvider;

  /**
   * Only stores the fourteen providers; nothing is resolved here, so building the factory creates
   * none of the collaborators.
   */
  public TuyaDeviceDataSource_Factory(
      Provider<TuyaLocationDataSource> locationDataSourceProvider,
      Provider<TuyaDeviceManagerDataSource> deviceManagerDataSourceProvider,
      Provider<TuyaDeviceComponentsDataSource> componentsDataSourceProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<GERoomDataSource> geRoomDataSourceProvider,
      Provider<GroupService> roomServiceProvider, Provider<TuyaDeviceMapper> mapperProvider,
      Provider<TuyaErrorMapper> errorMapperProvider,
      Provider<ClipToTuyaPlaybackClipMapper> clipToTuyaClipMapperProvider,
      Provider<TuyaDeviceManagerImpl.Factory> deviceManagerFactoryProvider,
      Provider<Context> contextProvider,
      Provider<SharedFilesRepository> sharedFilesRepositoryProvider,
      Provider<RecordingsHolder> recordingsHolderProvider,
      Provider<TuyaUserStateProvider> userStateProvider) {
    this.locationDataSourceProvider = locationDataSourceProvider;
    this.deviceManagerDataSourceProvider = deviceManagerDataSourceProvider;
    this.componentsDataSourceProvider = componentsDataSourceProvider;
    this.deviceServiceProvider = deviceServiceProvider;
    this.geRoomDataSourceProvider = geRoomDataSourceProvider;
    this.roomServiceProvider = roomServiceProvider;
    this.mapperProvider = mapperProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.clipToTuyaClipMapperProvider = clipToTuyaClipMapperProvider;
    this.deviceManagerFactoryProvider = deviceManagerFactoryProvider;
    this.contextProvider = contextProvider;
    this.sharedFilesRepositoryProvider = sharedFilesRepositoryProvider;
    this.recordingsHolderProvider = recordingsHolderProvider;
    this.userStateProvider = userStateProvider;
  }

  @Override
  public TuyaDeviceDataSource get() {
    // Each call resolves the fourteen providers left to right in constructor parameter order and
    // constructs a new TuyaDeviceDataSource; this class never caches the result between calls.
    return newInstance(locationDataSourceProvider.get(), deviceManagerDataSourceProvider.get(), componentsDataSourceProvider.get(), deviceServiceProvider.get(), geRoomDataSourceProvider.get(), roomServiceProvider.get(), mapperProvider.get(), errorMapperProvider.get(), clipToTuyaClipMapperProvider.get(), deviceManagerFactoryProvider.get(), contextProvider.get(), sharedFilesRepositoryProvider.get(), recordingsHolderProvider.get(), userStateProvider.get());
  }

  /**
   * Static entry point that wraps the same fourteen providers in a new factory; it is equivalent
   * to calling the public constructor.
   */
  public static TuyaDeviceDataSource_Factory create(
      Provider<TuyaLocationDataSource> locationDataSourceProvider,
      Provider<TuyaDeviceManagerDataSource> deviceManagerDataSourceProvider,
      Provider<TuyaDeviceComponentsDataSource> componentsDataSourceProvider,
      Provider<DeviceService> deviceServiceProvider,
      Provider<GERoomDataSource> geRoomDataSourceProvider,
      Provider<GroupService> roomServiceProvider, Provider<TuyaDeviceMapper> mapperProvider,
      Provider<TuyaErrorMapper> errorMapperProvider,
      Provider<ClipToTuyaPlaybackClipMapper> clipToTuyaClipMapperProvider,
      Provider<TuyaDeviceManagerImpl.Factory> deviceManagerFactoryProvider,
      Provider<Context> contextProvider,
      Provider<SharedFilesRepository> sharedFilesRepositoryProvider,
      Provider<RecordingsHolder> recordingsHolderProvider,
      Provider<TuyaUserStateProvider> userStateProvider) {
    return new TuyaDeviceDataSource_Factory(locationDataSourceProvider, deviceManagerDataSourceProvider, componentsDataSourceProvider, deviceServiceProvider, geRoomDataSourceProvider, roomServiceProvider, mapperProvider, errorMapperProvider, clipToTuyaClipMapperProvider, deviceManagerFactoryProvider, contextProvider, sharedFilesRepositoryProvider, recordingsHolderProvider, userStateProvider);
  }

  /**
   * Takes ready values instead of providers; because the arguments are positional, their order has
   * to stay in step with TuyaDeviceDataSource's constructor.
   */
  public static TuyaDeviceDataSource newInstance(TuyaLocationDataSource locationDataSource,
      TuyaDeviceManagerDataSource deviceManagerDataSource,
      TuyaDeviceComponentsDataSource componentsDataSource, DeviceService deviceService,
      GERoomDataSource geRoomDataSource, GroupService roomService, TuyaDeviceMapper mapper,
      TuyaErrorMapper errorMapper, ClipToTuyaPlaybackClipMapper clipToTuyaClipMapper,
      TuyaDeviceManagerImpl.Factory deviceManagerFactory, Context context,
      SharedFilesRepository sharedFilesRepository, RecordingsHolder recordingsHolder,
      TuyaUserStateProvider userState) {
    return new TuyaDeviceDataSource(locationDataSource, deviceManagerDataSource, componentsDataSource, deviceService, geRoomDataSource, roomService, mapper, errorMapper, clipToTuyaClipMapper, deviceManagerFactory, context, sharedFilesRepository, recordingsHolder, userState);
  }
}
