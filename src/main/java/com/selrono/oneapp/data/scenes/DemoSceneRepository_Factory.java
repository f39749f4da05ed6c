/*
 * Supplies DemoSceneRepository instances, which need no dependencies. get() and newInstance() each
 * construct a new repository, while create() always returns one shared factory object.
 */
package com.selrono.oneapp.data.scenes;

import dagger.internal.Factory;

public final class DemoSceneRepository_Factory implements Factory<DemoSceneRepository> {
  @Override
  public DemoSceneRepository get() {
    return newInstance();
  }

  public static DemoSceneRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DemoSceneRepository newInstance() {
    return new DemoSceneRepository();
  }

  /**
   * The JVM builds INSTANCE once, when create() first touches this holder class.
   */
  private static final class InstanceHolder {
    private static final DemoSceneRepository_Factory INSTANCE = new DemoSceneRepository_Factory();
  }
}
