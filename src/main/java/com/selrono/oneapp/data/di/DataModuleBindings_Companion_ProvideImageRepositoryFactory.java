/*
 * Builds the ImageRepository by passing both providers, still unresolved, to
 * DataModuleBindings.Companion.provideImageRepository and null-checking what it returns. Nothing
 * is cached here, so each get() runs the companion method again.
 */
package com.selrono.oneapp.data.di;

import com.selrono.oneapp.data.images.LoggingImageRepository;
import com.selrono.oneapp.domain.images.ImageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ImageRepository binding through DataModuleBindings.Companion. The two inputs
 * have different types, so swapping them will not compile.
 */
public final class DataModuleBindings_Companion_ProvideImageRepositoryFactory implements Factory<ImageRepository> {
  /**
   * Kept as a Provider rather than an instance, so the companion method decides whether and when
   * to resolve it.
   */
  private final Provider<LoggingImageRepository> loggingRepositoryProvider;

  private final Provider<ImageRepository> routingRepositoryProvider;

  public DataModuleBindings_Companion_ProvideImageRepositoryFactory(
      Provider<LoggingImageRepository> loggingRepositoryProvider,
      Provider<ImageRepository> routingRepositoryProvider) {
    this.loggingRepositoryProvider = loggingRepositoryProvider;
    this.routingRepositoryProvider = routingRepositoryProvider;
  }

  @Override
  public ImageRepository get() {
    // Goes through the static method below, so injection and direct callers take the same path.
    return provideImageRepository(loggingRepositoryProvider, routingRepositoryProvider);
  }

  public static DataModuleBindings_Companion_ProvideImageRepositoryFactory create(
      Provider<LoggingImageRepository> loggingRepositoryProvider,
      Provider<ImageRepository> routingRepositoryProvider) {
    return new DataModuleBindings_Companion_ProvideImageRepositoryFactory(loggingRepositoryProvider, routingRepositoryProvider);
  }

  public static ImageRepository provideImageRepository(
      Provider<LoggingImageRepository> loggingRepositoryProvider,
      Provider<ImageRepository> routingRepositoryProvider) {
    // checkNotNullFromProvides throws if the companion method returns null, so a null never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(DataModuleBindings.Companion.provideImageRepository(loggingRepositoryProvider, routingRepositoryProvider));
  }
}
