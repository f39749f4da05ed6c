/*
 * Produces TuyaDeviceCloudControllerImpl.Factory objects that each take an application Context.
 * Only a Provider is stored at construction; get() resolves it to a Context and passes it to
 * newInstance, and each call builds a new Factory object rather than reusing a previous one.
 */
package com.selrono.tuyasdk.device;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TuyaDeviceCloudControllerImpl_Factory_Factory implements Factory<TuyaDeviceCloudControllerImpl.Factory> {
  private final Provider<Context> appContextProvider;

  public TuyaDeviceCloudControllerImpl_Factory_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public TuyaDeviceCloudControllerImpl.Factory get() {
    return newInstance(appContextProvider.get());
  }

  public static TuyaDeviceCloudControllerImpl_Factory_Factory create(
      Provider<Context> appContextProvider) {
    return new TuyaDeviceCloudControllerImpl_Factory_Factory(appContextProvider);
  }

  public static TuyaDeviceCloudControllerImpl.Factory newInstance(Context appContext) {
    return new TuyaDeviceCloudControllerImpl.Factory(appContext);
  }
}
