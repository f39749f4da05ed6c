/*
 * Supplies GEColorToColorMapper through Dagger. The factory has no dependencies and no state, so
 * create() always returns one lazily built shared factory, while each get() makes a new mapper.
 */
package com.selrono.oneapp.data.colors.ge;

import dagger.internal.Factory;

public final class GEColorToColorMapper_Factory implements Factory<GEColorToColorMapper> {
  @Override
  public GEColorToColorMapper get() {
    return newInstance();
  }

  public static GEColorToColorMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEColorToColorMapper newInstance() {
    return new GEColorToColorMapper();
  }

  private static final class InstanceHolder {
    private static final GEColorToColorMapper_Factory INSTANCE = new GEColorToColorMapper_Factory();
  }
}
