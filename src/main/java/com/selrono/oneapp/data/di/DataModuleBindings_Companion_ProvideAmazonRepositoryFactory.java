/*
 * Builds the AmazonRepository binding from two providers: one for a LoggingAmazonRepository and
 * one for an AmazonRepository. Both are passed, still unresolved, to
 * DataModuleBindings.Companion.provideAmazonRepository. This factory never calls get() on either,
 * so which repository is created, and when, is decided by that companion method.
 */
package com.selrono.oneapp.data.di;

import com.selrono.oneapp.data.amazon.LoggingAmazonRepository;
import com.selrono.oneapp.domain.amazon.AmazonRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the AmazonRepository binding through DataModuleBindings.Companion. The two inputs
 * have different types, so swapping them will not compile.
 */
public final class DataModuleBindings_Companion_ProvideAmazonRepositoryFactory implements Factory<AmazonRepository> {
  /**
   * Held as a Provider, so building or calling this factory does not itself create a
   * LoggingAmazonRepository.
   */
  private final Provider<LoggingAmazonRepository> loggingRepositoryProvider;

  private final Provider<AmazonRepository> routingRepositoryProvider;

  public DataModuleBindings_Companion_ProvideAmazonRepositoryFactory(
      Provider<LoggingAmazonRepository> loggingRepositoryProvider,
      Provider<AmazonRepository> routingRepositoryProvider) {
    this.loggingRepositoryProvider = loggingRepositoryProvider;
    this.routingRepositoryProvider = routingRepositoryProvider;
  }

  @Override
  public AmazonRepository get() {
    // Forwards the providers themselves; the companion call runs again on every get().
    return provideAmazonRepository(loggingRepositoryProvider, routingRepositoryProvider);
  }

  public static DataModuleBindings_Companion_ProvideAmazonRepositoryFactory create(
      Provider<LoggingAmazonRepository> loggingRepositoryProvider,
      Provider<AmazonRepository> routingRepositoryProvider) {
    return new DataModuleBindings_Companion_ProvideAmazonRepositoryFactory(loggingRepositoryProvider, routingRepositoryProvider);
  }

  public static AmazonRepository provideAmazonRepository(
      Provider<LoggingAmazonRepository> loggingRepositoryProvider,
      Provider<AmazonRepository> routingRepositoryProvider) {
    // A null from the companion method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DataModuleBindings.Companion.provideAmazonRepository(loggingRepositoryProvider, routingRepositoryProvider));
  }
}
