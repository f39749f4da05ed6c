/*
 * Builds dependency-free ValveTypeViewModel instances, a new one per get() call, from one shared
 * factory instance.
 */
package com.selrono.oneapp.commissioning.thermostat.valvetype;

import dagger.internal.Factory;

public final class ValveTypeViewModel_Factory implements Factory<ValveTypeViewModel> {
  @Override
  public ValveTypeViewModel get() {
    return newInstance();
  }

  public static ValveTypeViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValveTypeViewModel newInstance() {
    return new ValveTypeViewModel();
  }

  /**
   * JVM class initialisation creates INSTANCE lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ValveTypeViewModel_Factory INSTANCE = new ValveTypeViewModel_Factory();
  }
}
