/*
 * Supplies DeleteGroupUseCase objects to Dagger from five javax.inject Providers: group
 * repository, settings repository, image repository, error interceptor and dispatchers. The
 * container obtains the factory through create or the constructor and later calls get, which
 * resolves every provider and passes the results to newInstance in the constructor's parameter
 * order. Nothing is cached here, so every get call returns a freshly built use case.
 */
package com.selrono.oneapp.domain.groups;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.images.ImageRepository;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteGroupUseCase_Factory implements Factory<DeleteGroupUseCase> {
  private final Provider<GroupRepository> repositoryProvider;

  private final Provider<SettingsRepository> settingsProvider;

  /**
   * Adds an image repository dependency on top of the group and settings repositories.
   */
  private final Provider<ImageRepository> imagesProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Keeps the providers without calling them; resolution is deferred until get.
   */
  public DeleteGroupUseCase_Factory(Provider<GroupRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider, Provider<ImageRepository> imagesProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.imagesProvider = imagesProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DeleteGroupUseCase get() {
    // Each of the five providers is asked once per call, in argument order, so a new call may
    // receive different dependency instances if the providers themselves hand out new ones.
    return newInstance(repositoryProvider.get(), settingsProvider.get(), imagesProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static DeleteGroupUseCase_Factory create(Provider<GroupRepository> repositoryProvider,
      Provider<SettingsRepository> settingsProvider, Provider<ImageRepository> imagesProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new DeleteGroupUseCase_Factory(repositoryProvider, settingsProvider, imagesProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Builds the use case from already resolved dependencies; the argument order must match the
   * DeleteGroupUseCase constructor.
   */
  public static DeleteGroupUseCase newInstance(GroupRepository repository,
      SettingsRepository settings, ImageRepository images, ErrorInterceptor errorInterceptor,
      AppDispatchers dispatchers) {
    return new DeleteGroupUseCase(repository, settings, images, errorInterceptor, dispatchers);
  }
}
