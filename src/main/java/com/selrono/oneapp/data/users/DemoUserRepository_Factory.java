/*
 * Supplies DemoUserRepository instances, which need no dependencies. create() hands out one shared
 * factory kept in InstanceHolder, which the JVM initializes on first access, while get() still
 * builds a new repository on each call.
 */
package com.selrono.oneapp.data.users;

import dagger.internal.Factory;

public final class DemoUserRepository_Factory implements Factory<DemoUserRepository> {
  @Override
  public DemoUserRepository get() {
    return newInstance();
  }

  public static DemoUserRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DemoUserRepository newInstance() {
    return new DemoUserRepository();
  }

  private static final class InstanceHolder {
    private static final DemoUserRepository_Factory INSTANCE = new DemoUserRepository_Factory();
  }
}
