/*
 * Creates BluetoothHelper instances from a Context Provider and an AppDispatchers Provider. get()
 * resolves both Providers on each call and passes them to newInstance, so every call yields a new
 * BluetoothHelper, while create only stores the Providers.
 */
package com.selrono.oneapp.commissioning.communication;

import android.content.Context;

import com.selrono.oneapp.common.AppDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothHelper_Factory implements Factory<BluetoothHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public BluetoothHelper_Factory(Provider<Context> contextProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.contextProvider = contextProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public BluetoothHelper get() {
    return newInstance(contextProvider.get(), appDispatchersProvider.get());
  }

  public static BluetoothHelper_Factory create(Provider<Context> contextProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new BluetoothHelper_Factory(contextProvider, appDispatchersProvider);
  }

  /**
   * Direct construction path taking already-resolved arguments, in the order BluetoothHelper's
   * constructor takes them.
   */
  public static BluetoothHelper newInstance(Context context, AppDispatchers appDispatchers) {
    return new BluetoothHelper(context, appDispatchers);
  }
}
