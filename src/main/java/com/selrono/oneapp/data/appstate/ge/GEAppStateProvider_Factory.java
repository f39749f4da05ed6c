/*
 * Gives Dagger one shared factory whose get() builds a new GEAppStateProvider, which takes no
 * dependencies, each call.
 */
package com.selrono.oneapp.data.appstate.ge;

import dagger.internal.Factory;

public final class GEAppStateProvider_Factory implements Factory<GEAppStateProvider> {
  @Override
  public GEAppStateProvider get() {
    return newInstance();
  }

  public static GEAppStateProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEAppStateProvider newInstance() {
    return new GEAppStateProvider();
  }

  /**
   * The JVM creates this instance once, when create() first touches the holder.
   */
  private static final class InstanceHolder {
    private static final GEAppStateProvider_Factory INSTANCE = new GEAppStateProvider_Factory();
  }
}
