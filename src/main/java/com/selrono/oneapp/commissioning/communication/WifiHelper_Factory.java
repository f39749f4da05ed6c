/*
 * Creates WifiHelper instances from a Context Provider and an AppDispatchers Provider. get()
 * resolves both Providers on every call and passes them to newInstance, so each call yields a new
 * WifiHelper, while create only stores the Providers.
 */
package com.selrono.oneapp.commissioning.communication;

import android.content.Context;

import com.selrono.oneapp.common.AppDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiHelper_Factory implements Factory<WifiHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public WifiHelper_Factory(Provider<Context> contextProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.contextProvider = contextProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public WifiHelper get() {
    return newInstance(contextProvider.get(), appDispatchersProvider.get());
  }

  public static WifiHelper_Factory create(Provider<Context> contextProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new WifiHelper_Factory(contextProvider, appDispatchersProvider);
  }

  /**
   * Direct construction path for callers that already hold the context and dispatchers, in
   * constructor order.
   */
  public static WifiHelper newInstance(Context context, AppDispatchers appDispatchers) {
    return new WifiHelper(context, appDispatchers);
  }
}
