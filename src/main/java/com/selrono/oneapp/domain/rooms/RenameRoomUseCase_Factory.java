/*
 * Produces RenameRoomUseCase instances for Dagger, drawing on the room repository, the settings
 * repository, the error interceptor and the dispatchers. After create wraps the providers, each
 * get resolves them and passes the values to newInstance, which alone invokes the constructor.
 */
package com.selrono.oneapp.domain.rooms;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenameRoomUseCase_Factory implements Factory<RenameRoomUseCase> {
  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Stores each provider for later use; none is called here, so a null one only fails when get
   * runs.
   */
  public RenameRoomUseCase_Factory(Provider<RoomRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RenameRoomUseCase get() {
    // Yields a distinct use case per call, asking each provider again; whether a dependency is
    // reused across calls depends on that provider.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static RenameRoomUseCase_Factory create(Provider<RoomRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new RenameRoomUseCase_Factory(repositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static RenameRoomUseCase newInstance(RoomRepository repository,
      SettingsRepository settingsRepository, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    // Parameter positions match the constructor: rooms, settings, interceptor, dispatchers.
    return new RenameRoomUseCase(repository, settingsRepository, errorInterceptor, dispatchers);
  }
}
