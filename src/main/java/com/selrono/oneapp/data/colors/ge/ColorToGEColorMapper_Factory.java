/*
 * Supplies ColorToGEColorMapper through Dagger. With no dependencies the factory holds no state,
 * so create() always returns one shared factory, while each get() constructs a new mapper.
 */
package com.selrono.oneapp.data.colors.ge;

import dagger.internal.Factory;

public final class ColorToGEColorMapper_Factory implements Factory<ColorToGEColorMapper> {
  @Override
  public ColorToGEColorMapper get() {
    return newInstance();
  }

  public static ColorToGEColorMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ColorToGEColorMapper newInstance() {
    return new ColorToGEColorMapper();
  }

  private static final class InstanceHolder {
    private static final ColorToGEColorMapper_Factory INSTANCE = new ColorToGEColorMapper_Factory();
  }
}
