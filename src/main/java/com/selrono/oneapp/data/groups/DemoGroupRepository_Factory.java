/*
 * Produces DemoGroupRepository instances from a shared, dependency-free factory object reached
 * through create().
 */
package com.selrono.oneapp.data.groups;

import dagger.internal.Factory;

public final class DemoGroupRepository_Factory implements Factory<DemoGroupRepository> {
  @Override
  public DemoGroupRepository get() {
    return newInstance();
  }

  public static DemoGroupRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DemoGroupRepository newInstance() {
    return new DemoGroupRepository();
  }

  /**
   * The lazy holder makes the shared factory exist once per class loader, while get() still
   * returns a new repository each time.
   */
  private static final class InstanceHolder {
    private static final DemoGroupRepository_Factory INSTANCE = new DemoGroupRepository_Factory();
  }
}
