/*
 * Supplies LoggingClipRepository objects to Dagger. Each get() takes a ClipRepository from the
 * stored provider and wraps it in a new LoggingClipRepository through newInstance, which also
 * accepts a repository resolved elsewhere.
 */
package com.selrono.oneapp.data.clips;

import com.selrono.oneapp.domain.clips.ClipRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingClipRepository_Factory implements Factory<LoggingClipRepository> {
  private final Provider<ClipRepository> clipRepositoryProvider;

  public LoggingClipRepository_Factory(Provider<ClipRepository> clipRepositoryProvider) {
    this.clipRepositoryProvider = clipRepositoryProvider;
  }

  @Override
  public LoggingClipRepository get() {
    // The inner repository is resolved per call, so the factory holds only the provider and builds
    // a new wrapper each time.
    return newInstance(clipRepositoryProvider.get());
  }

  public static LoggingClipRepository_Factory create(
      Provider<ClipRepository> clipRepositoryProvider) {
    return new LoggingClipRepository_Factory(clipRepositoryProvider);
  }

  public static LoggingClipRepository newInstance(ClipRepository clipRepository) {
    return new LoggingClipRepository(clipRepository);
  }
}
