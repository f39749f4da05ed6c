/*
 * Supplies UserLocationSettingsRepository instances from three stored Providers. Nothing is
 * resolved when the factory is built. Each get() pulls a Context, a UserRepository and a
 * SettingsRepository in that order and passes them to newInstance, producing a new object per
 * call.
 */
package com.selrono.oneapp.data.settings;

import android.content.Context;

import com.selrono.oneapp.domain.settings.SettingsRepository;
import com.selrono.oneapp.domain.users.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLocationSettingsRepository_Factory implements Factory<UserLocationSettingsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SettingsRepository> userSettingsRepositoryProvider;

  public UserLocationSettingsRepository_Factory(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> userSettingsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
  }

  @Override
  public UserLocationSettingsRepository get() {
    // Java evaluates arguments left to right, so any side effect of obtaining the UserRepository
    // happens before the SettingsRepository is obtained.
    return newInstance(contextProvider.get(), userRepositoryProvider.get(), userSettingsRepositoryProvider.get());
  }

  public static UserLocationSettingsRepository_Factory create(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> userSettingsRepositoryProvider) {
    return new UserLocationSettingsRepository_Factory(contextProvider, userRepositoryProvider, userSettingsRepositoryProvider);
  }

  /**
   * Usable without a factory instance when the three values are already at hand; get() is one such
   * caller.
   */
  public static UserLocationSettingsRepository newInstance(Context context,
      UserRepository userRepository, SettingsRepository userSettingsRepository) {
    return new UserLocationSettingsRepository(context, userRepository, userSettingsRepository);
  }
}
