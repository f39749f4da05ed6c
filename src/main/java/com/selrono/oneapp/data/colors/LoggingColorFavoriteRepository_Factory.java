/*
 * Builds LoggingColorFavoriteRepository by wrapping whatever ColorFavoriteRepository the injected
 * provider yields. The wrapped repository is resolved when get() runs, not when the factory is
 * created.
 */
package com.selrono.oneapp.data.colors;

import com.selrono.oneapp.domain.colors.model.ColorFavoriteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingColorFavoriteRepository_Factory implements Factory<LoggingColorFavoriteRepository> {
  private final Provider<ColorFavoriteRepository> repositoryProvider;

  public LoggingColorFavoriteRepository_Factory(Provider<ColorFavoriteRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoggingColorFavoriteRepository get() {
    // Each call fetches a delegate from the provider and wraps it in a new logger. Two calls give
    // two wrappers, and those wrappers share a delegate only if the provider's binding does.
    return newInstance(repositoryProvider.get());
  }

  public static LoggingColorFavoriteRepository_Factory create(
      Provider<ColorFavoriteRepository> repositoryProvider) {
    return new LoggingColorFavoriteRepository_Factory(repositoryProvider);
  }

  public static LoggingColorFavoriteRepository newInstance(ColorFavoriteRepository repository) {
    return new LoggingColorFavoriteRepository(repository);
  }
}
