/*
 * Supplies DeleteImageUseCase objects to Dagger from three javax.inject Providers: image
 * repository, dispatchers and error interceptor. The factory records them through create or the
 * constructor, and get resolves each one and hands the values to newInstance. No instance is
 * cached, so each get builds a new use case.
 */
package com.selrono.oneapp.domain.images;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteImageUseCase_Factory implements Factory<DeleteImageUseCase> {
  private final Provider<ImageRepository> repositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  /**
   * Providers are stored only; resolution happens in get.
   */
  public DeleteImageUseCase_Factory(Provider<ImageRepository> repositoryProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public DeleteImageUseCase get() {
    // Argument order here is repository, dispatchers, then error interceptor, matching the
    // DeleteImageUseCase constructor; each provider is asked once per call.
    return newInstance(repositoryProvider.get(), dispatchersProvider.get(), errorInterceptorProvider.get());
  }

  public static DeleteImageUseCase_Factory create(Provider<ImageRepository> repositoryProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    return new DeleteImageUseCase_Factory(repositoryProvider, dispatchersProvider, errorInterceptorProvider);
  }

  /**
   * Builds the use case from dependencies already in hand, without providers.
   */
  public static DeleteImageUseCase newInstance(ImageRepository imageRepository,
      AppDispatchers dispatchers, ErrorInterceptor errorInterceptor) {
    return new DeleteImageUseCase(imageRepository, dispatchers, errorInterceptor);
  }
}
