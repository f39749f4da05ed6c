/*
 * Supplies TuyaErrorMapper objects through Dagger's Factory interface; each get() builds a new
 * mapper, and create() returns one shared factory from a lazily loaded holder.
 */
package com.selrono.tuyasdk;

import dagger.internal.Factory;

public final class TuyaErrorMapper_Factory implements Factory<TuyaErrorMapper> {
  @Override
  public TuyaErrorMapper get() {
    return newInstance();
  }

  public static TuyaErrorMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TuyaErrorMapper newInstance() {
    return new TuyaErrorMapper();
  }

  private static final class InstanceHolder {
    private static final TuyaErrorMapper_Factory INSTANCE = new TuyaErrorMapper_Factory();
  }
}
