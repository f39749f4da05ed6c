/*
 * Gives Dagger a single shared factory for SignalLevelMapper, and each get call returns a newly
 * constructed mapper.
 */
package com.selrono.tuyasdk.device.mappers;

import dagger.internal.Factory;

public final class SignalLevelMapper_Factory implements Factory<SignalLevelMapper> {
  @Override
  public SignalLevelMapper get() {
    return newInstance();
  }

  public static SignalLevelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignalLevelMapper newInstance() {
    return new SignalLevelMapper();
  }

  /**
   * The INSTANCE is built lazily, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final SignalLevelMapper_Factory INSTANCE = new SignalLevelMapper_Factory();
  }
}
