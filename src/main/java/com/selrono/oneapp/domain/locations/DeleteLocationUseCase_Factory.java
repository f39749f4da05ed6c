/*
 * Builds DeleteLocationUseCase from a location repository, an analytics service, an image
 * repository, an error interceptor and dispatchers, so one use case reaches both location and
 * image storage. The providers are captured unresolved, either by the constructor or through
 * create. get resolves each in declared order and passes the results to newInstance.
 */
package com.selrono.oneapp.domain.locations;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.analytics.AnalyticsService;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.images.ImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteLocationUseCase_Factory implements Factory<DeleteLocationUseCase> {
  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Holds the image repository provider. Its place between the analytics and interceptor providers
   * mirrors the third parameter of the use case constructor.
   */
  private final Provider<ImageRepository> imagesProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public DeleteLocationUseCase_Factory(Provider<LocationRepository> repositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ImageRepository> imagesProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.imagesProvider = imagesProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DeleteLocationUseCase get() {
    // Evaluation runs left to right: location repository, analytics, images, interceptor,
    // dispatchers. If any provider throws, the later providers are not called and no use case is
    // created.
    return newInstance(repositoryProvider.get(), analyticsServiceProvider.get(), imagesProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static DeleteLocationUseCase_Factory create(Provider<LocationRepository> repositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ImageRepository> imagesProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new DeleteLocationUseCase_Factory(repositoryProvider, analyticsServiceProvider, imagesProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Accepts resolved instances directly, skips providers entirely and forwards the values
   * unchanged to the constructor.
   */
  public static DeleteLocationUseCase newInstance(LocationRepository repository,
      AnalyticsService analyticsService, ImageRepository images,
      ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new DeleteLocationUseCase(repository, analyticsService, images, errorInterceptor, dispatchers);
  }
}
