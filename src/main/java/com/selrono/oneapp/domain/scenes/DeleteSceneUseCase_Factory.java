/*
 * Supplies DeleteSceneUseCase objects, which need one more dependency than the other scene
 * factories: an ImageRepository. The constructor stores five providers without resolving them, and
 * the static create method just calls that constructor. get() resolves the providers in the order
 * repository, images, settings, error interceptor, dispatchers and hands the values to
 * newInstance, which calls the use case constructor. No provider is touched until get() runs, so
 * building the factory has no side effects on the graph.
 */
package com.selrono.oneapp.domain.scenes;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.images.ImageRepository;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteSceneUseCase_Factory implements Factory<DeleteSceneUseCase> {
  private final Provider<SceneRepository> repositoryProvider;

  /**
   * Supplies the image store. It is resolved at the second argument position, so it must stay
   * aligned with the use case constructor's second parameter.
   */
  private final Provider<ImageRepository> imagesProvider;

  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public DeleteSceneUseCase_Factory(Provider<SceneRepository> repositoryProvider,
      Provider<ImageRepository> imagesProvider, Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.imagesProvider = imagesProvider;
    this.settingsProvider = settingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DeleteSceneUseCase get() {
    // Each call resolves all five providers again and creates a fresh DeleteSceneUseCase. A
    // provider that is not scoped therefore hands this instance its own dependency objects.
    return newInstance(repositoryProvider.get(), imagesProvider.get(), settingsProvider.get(), errorInterceptorProvider.get(), dispatchersProvider.get());
  }

  public static DeleteSceneUseCase_Factory create(Provider<SceneRepository> repositoryProvider,
      Provider<ImageRepository> imagesProvider, Provider<SettingsRepository> settingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new DeleteSceneUseCase_Factory(repositoryProvider, imagesProvider, settingsProvider, errorInterceptorProvider, dispatchersProvider);
  }

  /**
   * Direct construction path for callers or tests that hold concrete dependencies rather than
   * providers.
   */
  public static DeleteSceneUseCase newInstance(SceneRepository repository, ImageRepository images,
      SettingsRepository settings, ErrorInterceptor errorInterceptor, AppDispatchers dispatchers) {
    return new DeleteSceneUseCase(repository, images, settings, errorInterceptor, dispatchers);
  }
}
