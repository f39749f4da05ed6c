/*
 * Builds GetLastUserEmailUseCase objects. Unlike the other user factories here, its data source is
 * a SettingsRepository rather than a UserRepository, alongside the usual error interceptor and
 * dispatchers. get() resolves those three providers and passes them to newInstance(), which runs
 * the constructor.
 */
package com.selrono.oneapp.domain.users;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLastUserEmailUseCase_Factory implements Factory<GetLastUserEmailUseCase> {
  /**
   * Supplies the settings repository, which is the only data dependency of this use case.
   */
  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Only records the providers, and no dependency is fetched until get() runs.
   */
  public GetLastUserEmailUseCase_Factory(Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Resolves the settings provider first, then the interceptor and dispatchers, and builds a new
   * use case on each call.
   */
  @Override
  public GetLastUserEmailUseCase get() {
    return newInstance(settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static GetLastUserEmailUseCase_Factory create(
      Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new GetLastUserEmailUseCase_Factory(settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * The parameters are forwarded in constructor order: settings repository, error interceptor,
   * dispatchers.
   */
  public static GetLastUserEmailUseCase newInstance(SettingsRepository settingsRepository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new GetLastUserEmailUseCase(settingsRepository, errorInterceptor, dispatchers);
  }
}
