/*
 * Produces ObserveColorFavoritesUseCase objects on demand. The factory holds three providers, and
 * get() asks each for a value and hands them to newInstance, which constructs the use case. create
 * is the static route for assembling the factory from providers.
 */
package com.selrono.oneapp.domain.colors;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.colors.model.ColorFavoriteRepository;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveColorFavoritesUseCase_Factory implements Factory<ObserveColorFavoritesUseCase> {
  private final Provider<ColorFavoriteRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * No work happens at construction beyond storing references; a null provider goes unnoticed
   * until get() dereferences it.
   */
  public ObserveColorFavoritesUseCase_Factory(Provider<ColorFavoriteRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Calls get() on the repository, error interceptor and dispatcher providers in that order on
   * every invocation, so two calls yield two distinct use cases.
   */
  @Override
  public ObserveColorFavoritesUseCase get() {
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static ObserveColorFavoritesUseCase_Factory create(
      Provider<ColorFavoriteRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new ObserveColorFavoritesUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static ObserveColorFavoritesUseCase newInstance(ColorFavoriteRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new ObserveColorFavoritesUseCase(repository, errorInterceptor, dispatchers);
  }
}
