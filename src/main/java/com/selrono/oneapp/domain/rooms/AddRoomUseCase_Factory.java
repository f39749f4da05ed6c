/*
 * Supplies AddRoomUseCase to Dagger from four providers: room repository, settings repository,
 * error interceptor and dispatchers. create wraps the providers, get resolves them and delegates
 * to newInstance, and newInstance calls the constructor, so all construction passes through that
 * one method.
 */
package com.selrono.oneapp.domain.rooms;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddRoomUseCase_Factory implements Factory<AddRoomUseCase> {
  /**
   * Provider of the room store; it is separate from settingsProvider, and the two map to the first
   * and second constructor arguments.
   */
  private final Provider<RoomRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Nothing is resolved here; a null provider is accepted and fails only when get calls it.
   */
  public AddRoomUseCase_Factory(Provider<RoomRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AddRoomUseCase get() {
    // Returns a new use case per call, querying the room repository provider first and the
    // dispatchers provider last.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static AddRoomUseCase_Factory create(Provider<RoomRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new AddRoomUseCase_Factory(repositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static AddRoomUseCase newInstance(RoomRepository repository,
      SettingsRepository settingsRepository, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    return new AddRoomUseCase(repository, settingsRepository, errorInterceptor, dispatchers);
  }
}
