/*
 * Supplies GEUserToUserMapper instances, which need no dependencies. create() returns the one
 * factory held in InstanceHolder, created on first access, and each get() builds a new mapper
 * through newInstance.
 */
package com.selrono.oneapp.data.users.ge;

import dagger.internal.Factory;

public final class GEUserToUserMapper_Factory implements Factory<GEUserToUserMapper> {
  @Override
  public GEUserToUserMapper get() {
    return newInstance();
  }

  public static GEUserToUserMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEUserToUserMapper newInstance() {
    return new GEUserToUserMapper();
  }

  private static final class InstanceHolder {
    private static final GEUserToUserMapper_Factory INSTANCE = new GEUserToUserMapper_Factory();
  }
}
