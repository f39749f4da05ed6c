/*
 * Supplies BroadcastingErrorInterceptor through its no-argument constructor. create() returns one
 * shared factory, while each get() builds a new interceptor.
 */
package com.selrono.oneapp.data.errors;

import dagger.internal.Factory;

public final class BroadcastingErrorInterceptor_Factory implements Factory<BroadcastingErrorInterceptor> {
  @Override
  public BroadcastingErrorInterceptor get() {
    return newInstance();
  }

  public static BroadcastingErrorInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BroadcastingErrorInterceptor newInstance() {
    return new BroadcastingErrorInterceptor();
  }

  /**
   * The JVM initializes this nested class on first access, so the single factory is created lazily
   * and thread-safely.
   */
  private static final class InstanceHolder {
    private static final BroadcastingErrorInterceptor_Factory INSTANCE = new BroadcastingErrorInterceptor_Factory();
  }
}
