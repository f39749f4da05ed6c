/*
 * Builds the UserRepository by handing the logging and routing providers to
 * DataModuleBindings.Companion.provideUserRepository and passing on its result after a null check.
 * The factory stores the providers once and reuses them for every get().
 */
package com.selrono.oneapp.data.di;

import com.selrono.oneapp.data.users.LoggingUserRepository;
import com.selrono.oneapp.domain.users.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the UserRepository binding through DataModuleBindings.Companion. The two inputs
 * have different types, so swapping them will not compile.
 */
public final class DataModuleBindings_Companion_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  /**
   * Held as a Provider, so a LoggingUserRepository is obtained only if the companion method asks
   * for one.
   */
  private final Provider<LoggingUserRepository> loggingRepositoryProvider;

  private final Provider<UserRepository> routingRepositoryProvider;

  public DataModuleBindings_Companion_ProvideUserRepositoryFactory(
      Provider<LoggingUserRepository> loggingRepositoryProvider,
      Provider<UserRepository> routingRepositoryProvider) {
    this.loggingRepositoryProvider = loggingRepositoryProvider;
    this.routingRepositoryProvider = routingRepositoryProvider;
  }

  @Override
  public UserRepository get() {
    // No result is kept, so each call asks the companion method again.
    return provideUserRepository(loggingRepositoryProvider, routingRepositoryProvider);
  }

  public static DataModuleBindings_Companion_ProvideUserRepositoryFactory create(
      Provider<LoggingUserRepository> loggingRepositoryProvider,
      Provider<UserRepository> routingRepositoryProvider) {
    return new DataModuleBindings_Companion_ProvideUserRepositoryFactory(loggingRepositoryProvider, routingRepositoryProvider);
  }

  public static UserRepository provideUserRepository(
      Provider<LoggingUserRepository> loggingRepositoryProvider,
      Provider<UserRepository> routingRepositoryProvider) {
    // A null from the companion method fails here with an exception instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(DataModuleBindings.Companion.provideUserRepository(loggingRepositoryProvider, routingRepositoryProvider));
  }
}
