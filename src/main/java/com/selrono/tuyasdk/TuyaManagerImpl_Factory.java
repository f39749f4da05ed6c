/*
 * Builds TuyaManagerImpl objects for Dagger from a Context supplied by a Provider; create() wraps
 * the provider in a new factory, and newInstance() lets callers pass a Context directly.
 */
package com.selrono.tuyasdk;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TuyaManagerImpl_Factory implements Factory<TuyaManagerImpl> {
  private final Provider<Context> contextProvider;

  public TuyaManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TuyaManagerImpl get() {
    // The provider is queried on every call.
    return newInstance(contextProvider.get());
  }

  public static TuyaManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new TuyaManagerImpl_Factory(contextProvider);
  }

  public static TuyaManagerImpl newInstance(Context context) {
    return new TuyaManagerImpl(context);
  }
}
