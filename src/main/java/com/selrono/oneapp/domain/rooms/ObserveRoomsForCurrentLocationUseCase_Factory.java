/*
 * Creates ObserveRoomsForCurrentLocationUseCase objects for Dagger from a room repository, a
 * settings repository, an error interceptor and dispatchers. create is the static path for
 * obtaining the factory. get then resolves the four providers per request and routes them through
 * newInstance, where the constructor runs. The factory keeps no state other than these providers.
 */
package com.selrono.oneapp.domain.rooms;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveRoomsForCurrentLocationUseCase_Factory implements Factory<ObserveRoomsForCurrentLocationUseCase> {
  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Providers are kept unresolved so that building this factory does not construct any repository.
   */
  public ObserveRoomsForCurrentLocationUseCase_Factory(
      Provider<RoomRepository> repositoryProvider, Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveRoomsForCurrentLocationUseCase get() {
    // Returns a new use case from each call; the providers are queried in the order room
    // repository, settings, interceptor, dispatchers.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObserveRoomsForCurrentLocationUseCase_Factory create(
      Provider<RoomRepository> repositoryProvider, Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObserveRoomsForCurrentLocationUseCase_Factory(repositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static ObserveRoomsForCurrentLocationUseCase newInstance(RoomRepository repository,
      SettingsRepository settingsRepository, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    // Takes already-built dependencies, letting callers bypass the providers.
    return new ObserveRoomsForCurrentLocationUseCase(repository, settingsRepository, errorInterceptor, dispatchers);
  }
}
