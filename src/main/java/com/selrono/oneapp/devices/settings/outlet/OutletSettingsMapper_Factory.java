/*
 * Supplies OutletSettingsMapper objects through Dagger's Factory interface; one shared factory
 * object serves create, while get and newInstance build a fresh mapper on each call.
 */
package com.selrono.oneapp.devices.settings.outlet;

import dagger.internal.Factory;

public final class OutletSettingsMapper_Factory implements Factory<OutletSettingsMapper> {
  @Override
  public OutletSettingsMapper get() {
    return newInstance();
  }

  public static OutletSettingsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OutletSettingsMapper newInstance() {
    return new OutletSettingsMapper();
  }

  /**
   * Holder-class idiom: INSTANCE is built when create first touches this class, and the JVM's
   * class initialization handles concurrent first calls without explicit locking.
   */
  private static final class InstanceHolder {
    private static final OutletSettingsMapper_Factory INSTANCE = new OutletSettingsMapper_Factory();
  }
}
