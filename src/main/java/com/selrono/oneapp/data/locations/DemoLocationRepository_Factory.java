/*
 * Builds DemoLocationRepository objects for Dagger; the repository takes no dependencies, so each
 * get returns a new one.
 */
package com.selrono.oneapp.data.locations;

import dagger.internal.Factory;

public final class DemoLocationRepository_Factory implements Factory<DemoLocationRepository> {
  @Override
  public DemoLocationRepository get() {
    return newInstance();
  }

  public static DemoLocationRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DemoLocationRepository newInstance() {
    return new DemoLocationRepository();
  }

  /**
   * The holder class loads only on the first create call, so the one shared factory is built
   * lazily and exactly once under the JVM's class-initialization lock.
   */
  private static final class InstanceHolder {
    private static final DemoLocationRepository_Factory INSTANCE = new DemoLocationRepository_Factory();
  }
}
