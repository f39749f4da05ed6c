/*
 * Supplies the UserService binding: get obtains a GEManager from the provider on every call and
 * lets GESdkModule derive the user service from it.
 */
package com.selrono.gesdk.di;

import com.zalnorel.cbygekit.foundation.GEManager;
import com.zalnorel.cbygekit.services.user.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GESdkModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final Provider<GEManager> managerProvider;

  public GESdkModule_ProvideUserServiceFactory(Provider<GEManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public UserService get() {
    return provideUserService(managerProvider.get());
  }

  public static GESdkModule_ProvideUserServiceFactory create(Provider<GEManager> managerProvider) {
    return new GESdkModule_ProvideUserServiceFactory(managerProvider);
  }

  public static UserService provideUserService(GEManager manager) {
    // Null from the module method becomes a NullPointerException here rather than an injected
    // null.
    return Preconditions.checkNotNullFromProvides(GESdkModule.INSTANCE.provideUserService(manager));
  }
}
