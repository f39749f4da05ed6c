/*
 * Builds a GeSdkFactory from three injected dependencies. The constructor stores providers for the
 * Context, AppStateProvider and UserLocationProvider, and each get call pulls one value from every
 * provider and hands them to newInstance. create is a plain constructor wrapper, so each call
 * makes a separate factory object.
 */
package com.selrono.gesdk;

import android.content.Context;

import com.zalnorel.cbygekit.foundation.AppStateProvider;
import com.zalnorel.cbygekit.foundation.UserLocationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeSdkFactory_Factory implements Factory<GeSdkFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<AppStateProvider> appStateProvider;

  private final Provider<UserLocationProvider> userLocationProvider;

  public GeSdkFactory_Factory(Provider<Context> contextProvider,
      Provider<AppStateProvider> appStateProvider, Provider<UserLocationProvider> userLocationProvider) {
    this.contextProvider = contextProvider;
    this.appStateProvider = appStateProvider;
    this.userLocationProvider = userLocationProvider;
  }

  @Override
  public GeSdkFactory get() {
    // Providers are queried in argument order on each call; whether repeated calls see the same
    // instances depends on how those bindings are scoped.
    return newInstance(contextProvider.get(), appStateProvider.get(), userLocationProvider.get());
  }

  public static GeSdkFactory_Factory create(Provider<Context> contextProvider,
      Provider<AppStateProvider> appStateProvider, Provider<UserLocationProvider> userLocationProvider) {
    return new GeSdkFactory_Factory(contextProvider, appStateProvider, userLocationProvider);
  }

  /**
   * Static entry point that builds directly from ready values, skipping the providers.
   */
  public static GeSdkFactory newInstance(Context context, AppStateProvider appStateProvider,
      UserLocationProvider userLocationProvider) {
    return new GeSdkFactory(context, appStateProvider, userLocationProvider);
  }
}
