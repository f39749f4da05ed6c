/*
 * Supplies UpdateImageUseCase objects to Dagger from three javax.inject Providers: image
 * repository, dispatchers and error interceptor. The factory keeps these providers after create or
 * the constructor, and get resolves each one and passes the values to newInstance. Since no built
 * instance is retained, each get call yields a new use case.
 */
package com.selrono.oneapp.domain.images;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateImageUseCase_Factory implements Factory<UpdateImageUseCase> {
  private final Provider<ImageRepository> repositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  /**
   * Only records the providers; they are not invoked until get.
   */
  public UpdateImageUseCase_Factory(Provider<ImageRepository> repositoryProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public UpdateImageUseCase get() {
    // Resolves repository, dispatchers and error interceptor in that order, once per call,
    // matching the UpdateImageUseCase constructor.
    return newInstance(repositoryProvider.get(), dispatchersProvider.get(), errorInterceptorProvider.get());
  }

  public static UpdateImageUseCase_Factory create(Provider<ImageRepository> repositoryProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    return new UpdateImageUseCase_Factory(repositoryProvider, dispatchersProvider, errorInterceptorProvider);
  }

  /**
   * Builds the use case from dependencies the caller already holds, skipping the providers.
   */
  public static UpdateImageUseCase newInstance(ImageRepository imageRepository,
      AppDispatchers dispatchers, ErrorInterceptor errorInterceptor) {
    return new UpdateImageUseCase(imageRepository, dispatchers, errorInterceptor);
  }
}
