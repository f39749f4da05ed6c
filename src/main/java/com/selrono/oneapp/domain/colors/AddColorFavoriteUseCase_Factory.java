/*
 * Supplies AddColorFavoriteUseCase instances to Dagger's object graph. Providers are captured at
 * construction, and each get() resolves them and passes the results to newInstance, which runs the
 * use case constructor.
 */
package com.selrono.oneapp.domain.colors;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.colors.model.ColorFavoriteRepository;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddColorFavoriteUseCase_Factory implements Factory<AddColorFavoriteUseCase> {
  private final Provider<ColorFavoriteRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Stores the providers unresolved and unchecked, so a null provider fails only when get() first
   * runs.
   */
  public AddColorFavoriteUseCase_Factory(Provider<ColorFavoriteRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Resolves all three providers per call and returns a new use case each time; no instance is
   * cached here.
   */
  @Override
  public AddColorFavoriteUseCase get() {
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static AddColorFavoriteUseCase_Factory create(
      Provider<ColorFavoriteRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new AddColorFavoriteUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Usable directly when the repository, interceptor and dispatchers are already in hand.
   */
  public static AddColorFavoriteUseCase newInstance(ColorFavoriteRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new AddColorFavoriteUseCase(repository, errorInterceptor, dispatchers);
  }
}
