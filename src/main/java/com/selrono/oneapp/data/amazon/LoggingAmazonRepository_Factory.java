/*
 * Supplies LoggingAmazonRepository objects to Dagger. Each get() pulls an AmazonRepository from
 * the stored provider and wraps it in a new LoggingAmazonRepository through newInstance, which
 * callers can also use directly with a repository they already hold.
 */
package com.selrono.oneapp.data.amazon;

import com.selrono.oneapp.domain.amazon.AmazonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingAmazonRepository_Factory implements Factory<LoggingAmazonRepository> {
  private final Provider<AmazonRepository> repositoryProvider;

  public LoggingAmazonRepository_Factory(Provider<AmazonRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoggingAmazonRepository get() {
    // The wrapped repository is resolved here, at each call, not when the factory is built, so the
    // provider is asked once per instance.
    return newInstance(repositoryProvider.get());
  }

  public static LoggingAmazonRepository_Factory create(
      Provider<AmazonRepository> repositoryProvider) {
    return new LoggingAmazonRepository_Factory(repositoryProvider);
  }

  public static LoggingAmazonRepository newInstance(AmazonRepository repository) {
    return new LoggingAmazonRepository(repository);
  }
}
