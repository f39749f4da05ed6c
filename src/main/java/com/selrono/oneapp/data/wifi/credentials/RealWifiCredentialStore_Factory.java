/*
 * Builds RealWifiCredentialStore objects from a UserRepository and an Android Context, both held
 * as providers. get resolves them in that order and passes them to newInstance, which is the only
 * path to the constructor in this class.
 */
package com.selrono.oneapp.data.wifi.credentials;

import android.content.Context;

import com.selrono.oneapp.domain.users.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealWifiCredentialStore_Factory implements Factory<RealWifiCredentialStore> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Context> contextProvider;

  public RealWifiCredentialStore_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<Context> contextProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RealWifiCredentialStore get() {
    // Both providers are queried on every call, so each store receives whatever dependencies the
    // providers return at that time.
    return newInstance(userRepositoryProvider.get(), contextProvider.get());
  }

  public static RealWifiCredentialStore_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<Context> contextProvider) {
    return new RealWifiCredentialStore_Factory(userRepositoryProvider, contextProvider);
  }

  public static RealWifiCredentialStore newInstance(UserRepository userRepository, Context context) {
    return new RealWifiCredentialStore(userRepository, context);
  }
}
