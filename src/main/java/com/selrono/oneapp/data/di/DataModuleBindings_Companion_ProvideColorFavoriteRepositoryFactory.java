/*
 * Supplies the ColorFavoriteRepository binding by passing two providers to
 * DataModuleBindings.Companion.provideColorFavoriteRepository without resolving them. One yields a
 * LoggingColorFavoriteRepository and the other a ColorFavoriteRepository. Since the factory calls
 * get() on neither, when or whether either repository is built depends on the companion method. A
 * null result throws a NullPointerException.
 */
package com.selrono.oneapp.data.di;

import com.selrono.oneapp.data.colors.LoggingColorFavoriteRepository;
import com.selrono.oneapp.domain.colors.model.ColorFavoriteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ColorFavoriteRepository binding through DataModuleBindings.Companion. The two inputs
 * have different types, so swapping them will not compile.
 */
public final class DataModuleBindings_Companion_ProvideColorFavoriteRepositoryFactory implements Factory<ColorFavoriteRepository> {
  /**
   * Stored as a provider, so no LoggingColorFavoriteRepository is built when the factory is
   * constructed.
   */
  private final Provider<LoggingColorFavoriteRepository> loggingRepositoryProvider;

  /**
   * Has the same interface type the factory returns, and is handed on as a provider.
   */
  private final Provider<ColorFavoriteRepository> routingRepositoryProvider;

  public DataModuleBindings_Companion_ProvideColorFavoriteRepositoryFactory(
      Provider<LoggingColorFavoriteRepository> loggingRepositoryProvider,
      Provider<ColorFavoriteRepository> routingRepositoryProvider) {
    this.loggingRepositoryProvider = loggingRepositoryProvider;
    this.routingRepositoryProvider = routingRepositoryProvider;
  }

  @Override
  public ColorFavoriteRepository get() {
    // Passes the providers and not instances; the companion method runs again on each get().
    return provideColorFavoriteRepository(loggingRepositoryProvider, routingRepositoryProvider);
  }

  public static DataModuleBindings_Companion_ProvideColorFavoriteRepositoryFactory create(
      Provider<LoggingColorFavoriteRepository> loggingRepositoryProvider,
      Provider<ColorFavoriteRepository> routingRepositoryProvider) {
    return new DataModuleBindings_Companion_ProvideColorFavoriteRepositoryFactory(loggingRepositoryProvider, routingRepositoryProvider);
  }

  public static ColorFavoriteRepository provideColorFavoriteRepository(
      Provider<LoggingColorFavoriteRepository> loggingRepositoryProvider,
      Provider<ColorFavoriteRepository> routingRepositoryProvider) {
    // A null returned by the companion method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataModuleBindings.Companion.provideColorFavoriteRepository(loggingRepositoryProvider, routingRepositoryProvider));
  }
}
