/*
 * Supplies TuyaDeviceConnectionManagerImpl.Factory objects, which need no dependencies; get()
 * builds a new one per call.
 */
package com.selrono.tuyasdk.device;

import dagger.internal.Factory;

public final class TuyaDeviceConnectionManagerImpl_Factory_Factory implements Factory<TuyaDeviceConnectionManagerImpl.Factory> {
  @Override
  public TuyaDeviceConnectionManagerImpl.Factory get() {
    return newInstance();
  }

  public static TuyaDeviceConnectionManagerImpl_Factory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TuyaDeviceConnectionManagerImpl.Factory newInstance() {
    return new TuyaDeviceConnectionManagerImpl.Factory();
  }

  /**
   * Java initializes this holder on first access to INSTANCE, so the shared factory is created
   * lazily and once, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final TuyaDeviceConnectionManagerImpl_Factory_Factory INSTANCE = new TuyaDeviceConnectionManagerImpl_Factory_Factory();
  }
}
