/*
 * Builds AmazonAccessTokenUseCase from three injected dependencies. create() wraps the providers,
 * get() resolves each one and passes them to newInstance, and newInstance calls the constructor
 * directly, so the use case can also be built by hand without providers.
 */
package com.selrono.oneapp.domain.amazon;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmazonAccessTokenUseCase_Factory implements Factory<AmazonAccessTokenUseCase> {
  /**
   * Each provider is held, not its value, so every get() resolves fresh dependencies and builds a
   * new use case. Nothing is cached in this factory.
   */
  private final Provider<AmazonRepository> repositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  public AmazonAccessTokenUseCase_Factory(Provider<AmazonRepository> repositoryProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public AmazonAccessTokenUseCase get() {
    // Providers are resolved in constructor order: repository, dispatchers, error interceptor.
    // Each get() returns a distinct use-case object.
    return newInstance(repositoryProvider.get(), dispatchersProvider.get(), errorInterceptorProvider.get());
  }

  public static AmazonAccessTokenUseCase_Factory create(Provider<AmazonRepository> repositoryProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    return new AmazonAccessTokenUseCase_Factory(repositoryProvider, dispatchersProvider, errorInterceptorProvider);
  }

  /**
   * The arguments go straight to the constructor with no null checks at this level. Their order
   * must match the constructor's parameter order of repository, dispatchers, interceptor.
   */
  public static AmazonAccessTokenUseCase newInstance(AmazonRepository repository,
      AppDispatchers dispatchers, ErrorInterceptor errorInterceptor) {
    return new AmazonAccessTokenUseCase(repository, dispatchers, errorInterceptor);
  }
}
