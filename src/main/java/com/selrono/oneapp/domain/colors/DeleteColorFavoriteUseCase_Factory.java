/*
 * Creates DeleteColorFavoriteUseCase objects for Dagger. create wraps three providers in a
 * factory, and get() pulls one value from each and forwards them to newInstance. newInstance calls
 * the use case constructor with the repository, error interceptor and dispatchers in that order.
 */
package com.selrono.oneapp.domain.colors;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.colors.model.ColorFavoriteRepository;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteColorFavoriteUseCase_Factory implements Factory<DeleteColorFavoriteUseCase> {
  private final Provider<ColorFavoriteRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Providers are kept as given and only asked for values inside get(), so binding failures show
   * up at that point rather than here.
   */
  public DeleteColorFavoriteUseCase_Factory(Provider<ColorFavoriteRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Each call yields a separate use case built from freshly requested dependencies; whether those
   * dependencies are shared depends on the providers.
   */
  @Override
  public DeleteColorFavoriteUseCase get() {
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static DeleteColorFavoriteUseCase_Factory create(
      Provider<ColorFavoriteRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new DeleteColorFavoriteUseCase_Factory(repositoryProvider, errorInterceptorProvider, dispatchersProvider);
  }

  public static DeleteColorFavoriteUseCase newInstance(ColorFavoriteRepository repository,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new DeleteColorFavoriteUseCase(repository, errorInterceptor, dispatchers);
  }
}
