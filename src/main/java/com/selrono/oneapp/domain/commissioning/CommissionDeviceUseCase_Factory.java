/*
 * Assembles CommissionDeviceUseCase from five dependencies: the commissioning, settings and image
 * repositories plus dispatchers and the error interceptor. Providers are stored when create or the
 * constructor runs, and get() resolves all five and passes them to newInstance, which calls the
 * use case constructor. Nothing is resolved earlier, so missing or failing bindings surface at
 * get().
 */
package com.selrono.oneapp.domain.commissioning;

import com.selrono.oneapp.common.AppDispatchers;
import com.selrono.oneapp.domain.errors.ErrorInterceptor;
import com.selrono.oneapp.domain.images.ImageRepository;
import com.selrono.oneapp.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommissionDeviceUseCase_Factory implements Factory<CommissionDeviceUseCase> {
  private final Provider<CommissioningRepository> commissioningRepositoryProvider;

  /**
   * Fills the second newInstance parameter, the SettingsRepository, between the commissioning
   * repository and the image repository.
   */
  private final Provider<SettingsRepository> settingsProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  public CommissionDeviceUseCase_Factory(
      Provider<CommissioningRepository> commissioningRepositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    this.commissioningRepositoryProvider = commissioningRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  /**
   * Arguments are resolved left to right and passed positionally: commissioning repository,
   * settings, images, dispatchers, then error interceptor. A new dependency therefore has to sit
   * in the same position in the fields, both constructors, create and newInstance. Each call
   * builds a fresh use case.
   */
  @Override
  public CommissionDeviceUseCase get() {
    return newInstance(commissioningRepositoryProvider.get(), settingsProvider.get(), imageRepositoryProvider.get(), dispatchersProvider.get(), errorInterceptorProvider.get());
  }

  public static CommissionDeviceUseCase_Factory create(
      Provider<CommissioningRepository> commissioningRepositoryProvider,
      Provider<SettingsRepository> settingsProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    return new CommissionDeviceUseCase_Factory(commissioningRepositoryProvider, settingsProvider, imageRepositoryProvider, dispatchersProvider, errorInterceptorProvider);
  }

  public static CommissionDeviceUseCase newInstance(
      CommissioningRepository commissioningRepository, SettingsRepository settingsRepository,
      ImageRepository imageRepository, AppDispatchers dispatchers,
      ErrorInterceptor errorInterceptor) {
    return new CommissionDeviceUseCase(commissioningRepository, settingsRepository, imageRepository, dispatchers, errorInterceptor);
  }
}
