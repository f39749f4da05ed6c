/*
 * Builds DeleteRoomUseCase objects for Dagger using the room repository, the settings repository,
 * the error interceptor and the dispatchers. The factory holds four providers from create onward.
 * Each get resolves them and passes the results to newInstance, which performs the constructor
 * call.
 */
package com.selrono.oneapp.domain.rooms;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteRoomUseCase_Factory implements Factory<DeleteRoomUseCase> {
  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Stores the providers without calling them, so constructing the factory has no effect on room
   * or settings storage.
   */
  public DeleteRoomUseCase_Factory(Provider<RoomRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DeleteRoomUseCase get() {
    // Each call produces a separate use case; whether the underlying repositories are shared
    // between calls is decided by the providers' own scoping.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static DeleteRoomUseCase_Factory create(Provider<RoomRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new DeleteRoomUseCase_Factory(repositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static DeleteRoomUseCase newInstance(RoomRepository repository,
      SettingsRepository settingsRepository, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    // Argument order mirrors the constructor: rooms, settings, interceptor, dispatchers.
    return new DeleteRoomUseCase(repository, settingsRepository, errorInterceptor, dispatchers);
  }
}
