/*
 * Builds GELocationShareStateToLocationShareStateMapper, which needs no dependencies; each get
 * returns a new mapper.
 */
package com.selrono.oneapp.data.locations.ge;

import dagger.internal.Factory;

public final class GELocationShareStateToLocationShareStateMapper_Factory implements Factory<GELocationShareStateToLocationShareStateMapper> {
  @Override
  public GELocationShareStateToLocationShareStateMapper get() {
    return newInstance();
  }

  public static GELocationShareStateToLocationShareStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GELocationShareStateToLocationShareStateMapper newInstance() {
    return new GELocationShareStateToLocationShareStateMapper();
  }

  /**
   * The holder is initialized on the first create call, so the single factory shared by all
   * callers is built lazily and published under the JVM's class-init lock.
   */
  private static final class InstanceHolder {
    private static final GELocationShareStateToLocationShareStateMapper_Factory INSTANCE = new GELocationShareStateToLocationShareStateMapper_Factory();
  }
}
