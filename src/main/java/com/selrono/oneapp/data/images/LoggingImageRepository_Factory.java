/*
 * Builds LoggingImageRepository instances for Dagger: each get() call pulls one ImageRepository
 * from the held provider and passes it to the LoggingImageRepository constructor. Whether the
 * wrapped repository is shared or fresh therefore depends on how that provider is bound.
 */
package com.selrono.oneapp.data.images;

import com.selrono.oneapp.domain.images.ImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingImageRepository_Factory implements Factory<LoggingImageRepository> {
  private final Provider<ImageRepository> repositoryProvider;

  public LoggingImageRepository_Factory(Provider<ImageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoggingImageRepository get() {
    return newInstance(repositoryProvider.get());
  }

  public static LoggingImageRepository_Factory create(
      Provider<ImageRepository> repositoryProvider) {
    return new LoggingImageRepository_Factory(repositoryProvider);
  }

  /**
   * Static entry point for callers that already hold an ImageRepository and don't need a provider.
   */
  public static LoggingImageRepository newInstance(ImageRepository repository) {
    return new LoggingImageRepository(repository);
  }
}
