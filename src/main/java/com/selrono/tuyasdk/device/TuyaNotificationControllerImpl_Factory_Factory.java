/*
 * Supplies TuyaNotificationControllerImpl.Factory objects, which take no dependencies: get() and
 * newInstance() build a new one per call, while create() returns one shared factory.
 */
package com.selrono.tuyasdk.device;

import dagger.internal.Factory;

public final class TuyaNotificationControllerImpl_Factory_Factory implements Factory<TuyaNotificationControllerImpl.Factory> {
  @Override
  public TuyaNotificationControllerImpl.Factory get() {
    return newInstance();
  }

  public static TuyaNotificationControllerImpl_Factory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TuyaNotificationControllerImpl.Factory newInstance() {
    return new TuyaNotificationControllerImpl.Factory();
  }

  /**
   * Loaded on first use of INSTANCE, giving a single lazily created factory.
   */
  private static final class InstanceHolder {
    private static final TuyaNotificationControllerImpl_Factory_Factory INSTANCE = new TuyaNotificationControllerImpl_Factory_Factory();
  }
}
