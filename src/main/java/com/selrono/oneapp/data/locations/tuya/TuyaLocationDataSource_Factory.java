/*
 * Builds TuyaLocationDataSource objects for Dagger from four injected dependencies: the Tuya user
 * state provider, the Tuya manager, an error mapper and the app dispatchers. The factory keeps a
 * Provider for each and resolves them only when get is called, then passes the results to
 * newInstance. Callers that already hold the four objects can call newInstance directly and skip
 * the providers.
 */
package com.selrono.oneapp.data.locations.tuya;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.tuyasdk.TuyaErrorMapper;
import com.selrono.tuyasdk.TuyaManager;
import com.selrono.tuyasdk.users.TuyaUserStateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TuyaLocationDataSource_Factory implements Factory<TuyaLocationDataSource> {
  private final Provider<TuyaUserStateProvider> tuyaUserStateProvider;

  private final Provider<TuyaManager> tuyaManagerProvider;

  private final Provider<TuyaErrorMapper> errorMapperProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public TuyaLocationDataSource_Factory(Provider<TuyaUserStateProvider> tuyaUserStateProvider,
      Provider<TuyaManager> tuyaManagerProvider, Provider<TuyaErrorMapper> errorMapperProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.tuyaUserStateProvider = tuyaUserStateProvider;
    this.tuyaManagerProvider = tuyaManagerProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public TuyaLocationDataSource get() {
    // The providers are queried left to right on every call. Whether two data sources share a
    // dependency is therefore decided by that dependency's provider, not by this factory.
    return newInstance(tuyaUserStateProvider.get(), tuyaManagerProvider.get(), errorMapperProvider.get(), appDispatchersProvider.get());
  }

  public static TuyaLocationDataSource_Factory create(
      Provider<TuyaUserStateProvider> tuyaUserStateProvider,
      Provider<TuyaManager> tuyaManagerProvider, Provider<TuyaErrorMapper> errorMapperProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    // Because this factory captures the given providers, each call returns a new factory. The
    // no-argument factories in this package share one instance instead.
    return new TuyaLocationDataSource_Factory(tuyaUserStateProvider, tuyaManagerProvider, errorMapperProvider, appDispatchersProvider);
  }

  public static TuyaLocationDataSource newInstance(TuyaUserStateProvider tuyaUserStateProvider,
      TuyaManager tuyaManager, TuyaErrorMapper errorMapper, AppDispatchers appDispatchers) {
    return new TuyaLocationDataSource(tuyaUserStateProvider, tuyaManager, errorMapper, appDispatchers);
  }
}
