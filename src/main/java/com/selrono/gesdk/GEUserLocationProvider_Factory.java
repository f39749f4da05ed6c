/*
 * Supplies GEUserLocationProvider objects to Dagger: get and newInstance build a fresh one on
 * every call, while create always hands back one shared factory.
 */
package com.selrono.gesdk;

import dagger.internal.Factory;

public final class GEUserLocationProvider_Factory implements Factory<GEUserLocationProvider> {
  @Override
  public GEUserLocationProvider get() {
    return newInstance();
  }

  public static GEUserLocationProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEUserLocationProvider newInstance() {
    return new GEUserLocationProvider();
  }

  /**
   * Holder class delays building the shared factory until create first reads INSTANCE, and the
   * JVM's class initialization makes that a one-time step.
   */
  private static final class InstanceHolder {
    private static final GEUserLocationProvider_Factory INSTANCE = new GEUserLocationProvider_Factory();
  }
}
