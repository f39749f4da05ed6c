/*
 * Supplies LoggingUserRepository instances, each built around a UserRepository taken from a stored
 * Provider at get() time.
 */
package com.selrono.oneapp.data.users;

import com.selrono.oneapp.domain.users.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingUserRepository_Factory implements Factory<LoggingUserRepository> {
  /**
   * Typed as the UserRepository interface, so the instance passed to LoggingUserRepository depends
   * on what the graph binds for that interface.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public LoggingUserRepository_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoggingUserRepository get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static LoggingUserRepository_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new LoggingUserRepository_Factory(userRepositoryProvider);
  }

  public static LoggingUserRepository newInstance(UserRepository userRepository) {
    return new LoggingUserRepository(userRepository);
  }
}
