/*
 * Supplies DemoColorFavoriteRepository through Dagger. The repository has no dependencies, so the
 * factory holds no state and each get() constructs a new repository.
 */
package com.selrono.oneapp.data.colors;

import dagger.internal.Factory;

public final class DemoColorFavoriteRepository_Factory implements Factory<DemoColorFavoriteRepository> {
  @Override
  public DemoColorFavoriteRepository get() {
    return newInstance();
  }

  public static DemoColorFavoriteRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DemoColorFavoriteRepository newInstance() {
    return new DemoColorFavoriteRepository();
  }

  /**
   * The JVM initializes this holder on first use, so the single shared factory is created lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final DemoColorFavoriteRepository_Factory INSTANCE = new DemoColorFavoriteRepository_Factory();
  }
}
