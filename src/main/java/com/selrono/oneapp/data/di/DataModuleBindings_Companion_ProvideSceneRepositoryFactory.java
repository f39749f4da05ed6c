/*
 * Builds the SceneRepository by forwarding the logging and routing providers to
 * DataModuleBindings.Companion.provideSceneRepository, then null-checking the repository it
 * returns. The two providers are the factory's only state and do not change after construction.
 */
package com.selrono.oneapp.data.di;

import com.selrono.oneapp.data.scenes.LoggingSceneRepository;
import com.selrono.oneapp.domain.scenes.SceneRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the SceneRepository binding through DataModuleBindings.Companion. The two inputs
 * have different types, so swapping them will not compile.
 */
public final class DataModuleBindings_Companion_ProvideSceneRepositoryFactory implements Factory<SceneRepository> {
  private final Provider<LoggingSceneRepository> loggingRepositoryProvider;

  private final Provider<SceneRepository> routingRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public DataModuleBindings_Companion_ProvideSceneRepositoryFactory(
      Provider<LoggingSceneRepository> loggingRepositoryProvider,
      Provider<SceneRepository> routingRepositoryProvider) {
    this.loggingRepositoryProvider = loggingRepositoryProvider;
    this.routingRepositoryProvider = routingRepositoryProvider;
  }

  @Override
  public SceneRepository get() {
    // Runs the companion method on every call, so repeated calls give separate instances whenever
    // the companion method builds a new one.
    return provideSceneRepository(loggingRepositoryProvider, routingRepositoryProvider);
  }

  public static DataModuleBindings_Companion_ProvideSceneRepositoryFactory create(
      Provider<LoggingSceneRepository> loggingRepositoryProvider,
      Provider<SceneRepository> routingRepositoryProvider) {
    return new DataModuleBindings_Companion_ProvideSceneRepositoryFactory(loggingRepositoryProvider, routingRepositoryProvider);
  }

  public static SceneRepository provideSceneRepository(
      Provider<LoggingSceneRepository> loggingRepositoryProvider,
      Provider<SceneRepository> routingRepositoryProvider) {
    // Throws if the companion method returns null, so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(DataModuleBindings.Companion.provideSceneRepository(loggingRepositoryProvider, routingRepositoryProvider));
  }
}
