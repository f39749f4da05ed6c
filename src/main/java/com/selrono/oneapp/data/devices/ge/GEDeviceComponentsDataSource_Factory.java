/*
 * Dagger factory that assembles a GEDeviceComponentsDataSource from five dependencies: the GE
 * DeviceService, a GE error mapper, a map of state-part mappers, a map of component observers, and
 * the app dispatchers. Each dependency is held as a provider and resolved only when get() runs.
 * Both maps are handed over whole, so the set of supported state parts and component keys depends
 * on what the providers return.
 */
package com.selrono.oneapp.data.devices.ge;

import com.zalnorel.cbygekit.services.devices.DeviceService;
import com.zalnorel.cbygekit.services.devices.DeviceStatePart;
import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.data.devices.common.ComponentObserver;
import com.selrono.oneapp.data.devices.ge.mappers.GEDeviceStatePartToComponentsMapper;
import com.selrono.oneapp.data.errors.GEErrorMapper;
import com.selrono.oneapp.domain.devices.model.ComponentKey;
import com.selrono.oneapp.domain.devices.model.DeviceId;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class GEDeviceComponentsDataSource_Factory implements Factory<GEDeviceComponentsDataSource> {
  private final Provider<DeviceService> deviceServiceProvider;

  private final Provider<GEErrorMapper> errorMapperProvider;

  /**
   * Maps a DeviceStatePart subclass to the mapper for that kind of part. The wildcard on the value
   * lets each entry handle a different generic type.
   */
  private final Provider<Map<Class<? extends DeviceStatePart>, GEDeviceStatePartToComponentsMapper<?>>> geDeviceStatePartToComponentsMappersProvider;

  /**
   * Maps a ComponentKey subclass to a ComponentObserver keyed by DeviceId, so one observer is
   * chosen per component key class.
   */
  private final Provider<Map<Class<? extends ComponentKey<?>>, ComponentObserver<DeviceId>>> observersProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public GEDeviceComponentsDataSource_Factory(Provider<DeviceService> deviceServiceProvider,
      Provider<GEErrorMapper> errorMapperProvider,
      Provider<Map<Class<? extends DeviceStatePart>, GEDeviceStatePartToComponentsMapper<?>>> geDeviceStatePartToComponentsMappersProvider,
      Provider<Map<Class<? extends ComponentKey<?>>, ComponentObserver<DeviceId>>> observersProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.geDeviceStatePartToComponentsMappersProvider = geDeviceStatePartToComponentsMappersProvider;
    this.observersProvider = observersProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public GEDeviceComponentsDataSource get() {
    // All five providers are resolved left to right on every call, so each data source gets
    // whatever map and service instances the providers return at that moment.
    return newInstance(deviceServiceProvider.get(), errorMapperProvider.get(), geDeviceStatePartToComponentsMappersProvider.get(), observersProvider.get(), appDispatchersProvider.get());
  }

  public static GEDeviceComponentsDataSource_Factory create(
      Provider<DeviceService> deviceServiceProvider, Provider<GEErrorMapper> errorMapperProvider,
      Provider<Map<Class<? extends DeviceStatePart>, GEDeviceStatePartToComponentsMapper<?>>> geDeviceStatePartToComponentsMappersProvider,
      Provider<Map<Class<? extends ComponentKey<?>>, ComponentObserver<DeviceId>>> observersProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new GEDeviceComponentsDataSource_Factory(deviceServiceProvider, errorMapperProvider, geDeviceStatePartToComponentsMappersProvider, observersProvider, appDispatchersProvider);
  }

  public static GEDeviceComponentsDataSource newInstance(DeviceService deviceService,
      GEErrorMapper errorMapper,
      Map<Class<? extends DeviceStatePart>, GEDeviceStatePartToComponentsMapper<?>> geDeviceStatePartToComponentsMappers,
      Map<Class<? extends ComponentKey<?>>, ComponentObserver<DeviceId>> observers,
      AppDispatchers appDispatchers) {
    // The argument order must match the constructor. Each parameter has a distinct type, so a
    // reordering shows up as a compile error.
    return new GEDeviceComponentsDataSource(deviceService, errorMapper, geDeviceStatePartToComponentsMappers, observers, appDispatchers);
  }
}
