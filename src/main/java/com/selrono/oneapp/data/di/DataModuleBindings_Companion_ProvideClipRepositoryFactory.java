/*
 * Produces the ClipRepository binding by passing a LoggingClipRepository provider and a
 * ClipRepository provider unresolved to DataModuleBindings.Companion.provideClipRepository. The
 * factory reads neither provider itself, so creating and choosing the repository is left to the
 * companion method. A null result throws a NullPointerException.
 */
package com.selrono.oneapp.data.di;

import com.selrono.oneapp.data.clips.LoggingClipRepository;
import com.selrono.oneapp.domain.clips.ClipRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ClipRepository binding through DataModuleBindings.Companion. The two inputs
 * have different types, so swapping them will not compile.
 */
public final class DataModuleBindings_Companion_ProvideClipRepositoryFactory implements Factory<ClipRepository> {
  /**
   * Kept as a Provider; nothing in this class asks it for an instance.
   */
  private final Provider<LoggingClipRepository> loggingRepositoryProvider;

  /**
   * Shares its ClipRepository type with the factory's result and reaches the companion method as a
   * provider.
   */
  private final Provider<ClipRepository> routingRepositoryProvider;

  public DataModuleBindings_Companion_ProvideClipRepositoryFactory(
      Provider<LoggingClipRepository> loggingRepositoryProvider,
      Provider<ClipRepository> routingRepositoryProvider) {
    this.loggingRepositoryProvider = loggingRepositoryProvider;
    this.routingRepositoryProvider = routingRepositoryProvider;
  }

  @Override
  public ClipRepository get() {
    // Every get() repeats the companion call with the same two providers.
    return provideClipRepository(loggingRepositoryProvider, routingRepositoryProvider);
  }

  public static DataModuleBindings_Companion_ProvideClipRepositoryFactory create(
      Provider<LoggingClipRepository> loggingRepositoryProvider,
      Provider<ClipRepository> routingRepositoryProvider) {
    return new DataModuleBindings_Companion_ProvideClipRepositoryFactory(loggingRepositoryProvider, routingRepositoryProvider);
  }

  public static ClipRepository provideClipRepository(
      Provider<LoggingClipRepository> loggingRepositoryProvider,
      Provider<ClipRepository> routingRepositoryProvider) {
    // checkNotNullFromProvides rejects a null from the companion method with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataModuleBindings.Companion.provideClipRepository(loggingRepositoryProvider, routingRepositoryProvider));
  }
}
