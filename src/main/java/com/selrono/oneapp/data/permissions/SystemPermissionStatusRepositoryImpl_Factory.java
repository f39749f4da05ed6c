/*
 * Creates SystemPermissionStatusRepositoryImpl for Dagger and hands it an Android Context taken
 * from an injected provider. newInstance builds one directly when a Context is already available.
 */
package com.selrono.oneapp.data.permissions;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemPermissionStatusRepositoryImpl_Factory implements Factory<SystemPermissionStatusRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public SystemPermissionStatusRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemPermissionStatusRepositoryImpl get() {
    // The Context is fetched on every get, so each new repository gets whatever Context the
    // provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static SystemPermissionStatusRepositoryImpl_Factory create(
      Provider<Context> contextProvider) {
    return new SystemPermissionStatusRepositoryImpl_Factory(contextProvider);
  }

  public static SystemPermissionStatusRepositoryImpl newInstance(Context context) {
    return new SystemPermissionStatusRepositoryImpl(context);
  }
}
