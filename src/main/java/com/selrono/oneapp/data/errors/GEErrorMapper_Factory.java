/*
 * Supplies GEErrorMapper through its no-argument constructor. create() returns the single factory
 * held in InstanceHolder, and every get() still constructs a new mapper.
 */
package com.selrono.oneapp.data.errors;

import dagger.internal.Factory;

public final class GEErrorMapper_Factory implements Factory<GEErrorMapper> {
  @Override
  public GEErrorMapper get() {
    return newInstance();
  }

  public static GEErrorMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEErrorMapper newInstance() {
    return new GEErrorMapper();
  }

  private static final class InstanceHolder {
    private static final GEErrorMapper_Factory INSTANCE = new GEErrorMapper_Factory();
  }
}
