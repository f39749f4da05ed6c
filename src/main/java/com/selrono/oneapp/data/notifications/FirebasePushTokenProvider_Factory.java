/*
 * Supplies FirebasePushTokenProvider objects to Dagger. With no constructor arguments, one
 * factory, created lazily in InstanceHolder, is shared by all callers of create, and each get
 * builds a new token provider.
 */
package com.selrono.oneapp.data.notifications;

import dagger.internal.Factory;

public final class FirebasePushTokenProvider_Factory implements Factory<FirebasePushTokenProvider> {
  @Override
  public FirebasePushTokenProvider get() {
    return newInstance();
  }

  public static FirebasePushTokenProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebasePushTokenProvider newInstance() {
    return new FirebasePushTokenProvider();
  }

  private static final class InstanceHolder {
    private static final FirebasePushTokenProvider_Factory INSTANCE = new FirebasePushTokenProvider_Factory();
  }
}
