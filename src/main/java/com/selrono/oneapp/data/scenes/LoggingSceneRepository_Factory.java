/*
 * Builds a LoggingSceneRepository around whatever SceneRepository the injected provider yields.
 * get() asks the provider on each call and passes the result to newInstance(), which hands it to
 * the LoggingSceneRepository constructor.
 */
package com.selrono.oneapp.data.scenes;

import com.selrono.oneapp.domain.scenes.SceneRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingSceneRepository_Factory implements Factory<LoggingSceneRepository> {
  private final Provider<SceneRepository> repositoryProvider;

  public LoggingSceneRepository_Factory(Provider<SceneRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoggingSceneRepository get() {
    // The repository is fetched here, on each get() call, rather than when the factory is built,
    // so constructing the factory resolves nothing.
    return newInstance(repositoryProvider.get());
  }

  public static LoggingSceneRepository_Factory create(
      Provider<SceneRepository> repositoryProvider) {
    return new LoggingSceneRepository_Factory(repositoryProvider);
  }

  public static LoggingSceneRepository newInstance(SceneRepository repository) {
    return new LoggingSceneRepository(repository);
  }
}
