/*
 * Builds LoggingCommissioningRepository around a CommissioningRepository obtained from the
 * injected provider. It has the same wrapping shape as the color favorites logging factory.
 */
package com.selrono.oneapp.data.commissioning;

import com.selrono.oneapp.domain.commissioning.CommissioningRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingCommissioningRepository_Factory implements Factory<LoggingCommissioningRepository> {
  /**
   * Typed as the CommissioningRepository interface, so whichever implementation the graph binds is
   * the one that gets wrapped. That binding is resolved only when get() runs.
   */
  private final Provider<CommissioningRepository> repositoryProvider;

  public LoggingCommissioningRepository_Factory(
      Provider<CommissioningRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoggingCommissioningRepository get() {
    return newInstance(repositoryProvider.get());
  }

  public static LoggingCommissioningRepository_Factory create(
      Provider<CommissioningRepository> repositoryProvider) {
    return new LoggingCommissioningRepository_Factory(repositoryProvider);
  }

  public static LoggingCommissioningRepository newInstance(
      CommissioningRepository repository) {
    return new LoggingCommissioningRepository(repository);
  }
}
