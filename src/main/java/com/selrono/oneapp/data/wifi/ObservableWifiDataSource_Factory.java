/*
 * Creates ObservableWifiDataSource objects from an Android Context supplied by a provider. create
 * and the constructor only keep that provider, and get resolves it and calls newInstance.
 */
package com.selrono.oneapp.data.wifi;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObservableWifiDataSource_Factory implements Factory<ObservableWifiDataSource> {
  private final Provider<Context> contextProvider;

  public ObservableWifiDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ObservableWifiDataSource get() {
    // A new data source is built on every call, using the Context the provider returns at that
    // moment.
    return newInstance(contextProvider.get());
  }

  public static ObservableWifiDataSource_Factory create(Provider<Context> contextProvider) {
    return new ObservableWifiDataSource_Factory(contextProvider);
  }

  public static ObservableWifiDataSource newInstance(Context context) {
    return new ObservableWifiDataSource(context);
  }
}
