/*
 * Creates ObserveUserPermissionsUseCase objects for Dagger from five providers, covering the
 * location and user repositories alongside settings, error interception and dispatchers. The
 * providers are held as passed in and only read when get runs. get then delegates to newInstance,
 * which is the sole caller of the use case constructor.
 */
package com.selrono.oneapp.domain.locations;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;
import com.selrono.oneapp.domain.users.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveUserPermissionsUseCase_Factory implements Factory<ObserveUserPermissionsUseCase> {
  /**
   * The location and user repositories sit in separate fields and are passed as the first two
   * constructor arguments in that order. Their distinct types keep an accidental swap from
   * compiling.
   */
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public ObserveUserPermissionsUseCase_Factory(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObserveUserPermissionsUseCase get() {
    // Queries all five providers on every call, so each get yields a new use case. Whether the
    // repositories inside are shared instances depends on how those providers are scoped.
    return newInstance(locationRepositoryProvider.get(), userRepositoryProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObserveUserPermissionsUseCase_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // create and the public constructor are interchangeable. Neither checks for null providers, so
    // a null one fails only when get dereferences it.
    return new ObserveUserPermissionsUseCase_Factory(locationRepositoryProvider, userRepositoryProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static ObserveUserPermissionsUseCase newInstance(LocationRepository locationRepository,
      UserRepository userRepository, SettingsRepository settingsRepository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new ObserveUserPermissionsUseCase(locationRepository, userRepository, settingsRepository, errorInterceptor, dispatchers);
  }
}
