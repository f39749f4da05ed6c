/*
 * Builds the CommissioningRepository binding by handing a LoggingCommissioningRepository provider
 * and a CommissioningRepository provider to
 * DataModuleBindings.Companion.provideCommissioningRepository. Neither provider is resolved in
 * this class, so the companion method controls which repository is created and when. A null result
 * is rejected with a NullPointerException.
 */
package com.selrono.oneapp.data.di;

import com.selrono.oneapp.data.commissioning.LoggingCommissioningRepository;
import com.selrono.oneapp.domain.commissioning.CommissioningRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the CommissioningRepository binding through DataModuleBindings.Companion. The two inputs
 * have different types, so swapping them will not compile.
 */
public final class DataModuleBindings_Companion_ProvideCommissioningRepositoryFactory implements Factory<CommissioningRepository> {
  /**
   * A provider rather than an instance, so the logging repository is not created by this factory.
   */
  private final Provider<LoggingCommissioningRepository> loggingRepositoryProvider;

  /**
   * Typed as the same CommissioningRepository interface the factory returns; it is forwarded
   * unresolved.
   */
  private final Provider<CommissioningRepository> routingRepositoryProvider;

  public DataModuleBindings_Companion_ProvideCommissioningRepositoryFactory(
      Provider<LoggingCommissioningRepository> loggingRepositoryProvider,
      Provider<CommissioningRepository> routingRepositoryProvider) {
    this.loggingRepositoryProvider = loggingRepositoryProvider;
    this.routingRepositoryProvider = routingRepositoryProvider;
  }

  @Override
  public CommissioningRepository get() {
    // Both providers are passed through untouched, and the companion call is repeated on every
    // get().
    return provideCommissioningRepository(loggingRepositoryProvider, routingRepositoryProvider);
  }

  public static DataModuleBindings_Companion_ProvideCommissioningRepositoryFactory create(
      Provider<LoggingCommissioningRepository> loggingRepositoryProvider,
      Provider<CommissioningRepository> routingRepositoryProvider) {
    return new DataModuleBindings_Companion_ProvideCommissioningRepositoryFactory(loggingRepositoryProvider, routingRepositoryProvider);
  }

  public static CommissioningRepository provideCommissioningRepository(
      Provider<LoggingCommissioningRepository> loggingRepositoryProvider,
      Provider<CommissioningRepository> routingRepositoryProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the companion method yields
    // null.
    return Preconditions.checkNotNullFromProvides(DataModuleBindings.Companion.provideCommissioningRepository(loggingRepositoryProvider, routingRepositoryProvider));
  }
}
