/*
 * Supplies RemoveUserFromLocationUseCase instances for Dagger from five providers: location
 * repository, user repository, settings repository, error interceptor and dispatchers. The
 * constructor and create only keep the providers. get resolves them and passes the values on to
 * newInstance, which is where the use case is actually constructed.
 */
package com.selrono.oneapp.domain.locations;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;
import com.selrono.oneapp.domain.users.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveUserFromLocationUseCase_Factory implements Factory<RemoveUserFromLocationUseCase> {
  /**
   * The location repository comes first and the user repository second, both in the stored fields
   * and in the constructor call. When adding a dependency, keep newInstance's argument order
   * aligned with the use case constructor.
   */
  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public RemoveUserFromLocationUseCase_Factory(Provider<LocationRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RemoveUserFromLocationUseCase get() {
    // Each call re-reads every provider and builds a separate use case, so two calls never return
    // the same object even if the providers hand back shared dependencies.
    return newInstance(repositoryProvider.get(), userRepositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static RemoveUserFromLocationUseCase_Factory create(
      Provider<LocationRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new RemoveUserFromLocationUseCase_Factory(repositoryProvider, userRepositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static RemoveUserFromLocationUseCase newInstance(LocationRepository repository,
      UserRepository userRepository, SettingsRepository settingsRepository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new RemoveUserFromLocationUseCase(repository, userRepository, settingsRepository, errorInterceptor, dispatchers);
  }
}
