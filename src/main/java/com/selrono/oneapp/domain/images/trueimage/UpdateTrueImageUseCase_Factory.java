/*
 * Produces UpdateTrueImageUseCase instances by combining an image repository, dispatchers and an
 * error interceptor. The providers are captured at construction and read only inside get, which
 * forwards the resolved values to newInstance.
 */
package com.selrono.oneapp.domain.images.trueimage;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.images.ImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateTrueImageUseCase_Factory implements Factory<UpdateTrueImageUseCase> {
  private final Provider<ImageRepository> repositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  public UpdateTrueImageUseCase_Factory(Provider<ImageRepository> repositoryProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public UpdateTrueImageUseCase get() {
    // Dispatchers come before the error interceptor here, unlike the observe factory, because this
    // order matches the UpdateTrueImageUseCase constructor. The two types differ, so a swapped
    // order would not compile.
    return newInstance(repositoryProvider.get(), dispatchersProvider.get(), errorInterceptorProvider.get());
  }

  public static UpdateTrueImageUseCase_Factory create(
      Provider<ImageRepository> repositoryProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    return new UpdateTrueImageUseCase_Factory(repositoryProvider, dispatchersProvider, errorInterceptorProvider);
  }

  /**
   * Takes dependencies that are already built, so callers can construct the use case without any
   * Provider.
   */
  public static UpdateTrueImageUseCase newInstance(ImageRepository repository,
      AppDispatchers dispatchers, ErrorInterceptor errorInterceptor) {
    return new UpdateTrueImageUseCase(repository, dispatchers, errorInterceptor);
  }
}
