/*
 * Supplies UserSettingsRepository instances. The constructor keeps a Context Provider and a
 * UserRepository Provider, and every get() draws one value from each and builds a new repository
 * through newInstance.
 */
package com.selrono.oneapp.data.settings;

import android.content.Context;

import com.selrono.oneapp.domain.users.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSettingsRepository_Factory implements Factory<UserSettingsRepository> {
  private final Provider<Context> contextProvider;

  /**
   * Held as a Provider rather than a value, so the UserRepository is only looked up when get()
   * runs, not when the factory is created.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public UserSettingsRepository_Factory(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserSettingsRepository get() {
    return newInstance(contextProvider.get(), userRepositoryProvider.get());
  }

  public static UserSettingsRepository_Factory create(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UserSettingsRepository_Factory(contextProvider, userRepositoryProvider);
  }

  public static UserSettingsRepository newInstance(Context context,
      UserRepository userRepository) {
    return new UserSettingsRepository(context, userRepository);
  }
}
