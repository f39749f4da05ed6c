/*
 * Gives Dagger one shared factory whose get() creates a new DemoClipRepository, which needs no
 * dependencies, each call.
 */
package com.selrono.oneapp.data.clips;

import dagger.internal.Factory;

public final class DemoClipRepository_Factory implements Factory<DemoClipRepository> {
  @Override
  public DemoClipRepository get() {
    return newInstance();
  }

  public static DemoClipRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DemoClipRepository newInstance() {
    return new DemoClipRepository();
  }

  /**
   * Built once by the JVM on the first create() call and reused afterwards.
   */
  private static final class InstanceHolder {
    private static final DemoClipRepository_Factory INSTANCE = new DemoClipRepository_Factory();
  }
}
