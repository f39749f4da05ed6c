/*
 * Gives Dagger ObserveRoomUseCase instances built from a room repository, settings, an error
 * interceptor and dispatchers. Four providers are fixed at construction. get resolves one value
 * from each and hands them to newInstance, which code that already holds the dependencies can also
 * call directly.
 */
package com.selrono.oneapp.domain.rooms;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveRoomUseCase_Factory implements Factory<ObserveRoomUseCase> {
  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Assigns the four providers as given; no validation or lookup happens here.
   */
  public ObserveRoomUseCase_Factory(Provider<RoomRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveRoomUseCase get() {
    // Calls get on every provider each time, left to right, and returns a newly constructed use
    // case, never a cached one.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObserveRoomUseCase_Factory create(Provider<RoomRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObserveRoomUseCase_Factory(repositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static ObserveRoomUseCase newInstance(RoomRepository repository,
      SettingsRepository settingsRepository, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    // Sole construction point: both get and any direct caller end up here.
    return new ObserveRoomUseCase(repository, settingsRepository, errorInterceptor, dispatchers);
  }
}
