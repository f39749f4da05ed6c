/*
 * Supplies ProcessLifecycleProvider objects to Dagger: get and newInstance create a new one with
 * no arguments on each call. create always returns one shared factory, held in a holder class that
 * the JVM loads on first use.
 */
package com.selrono.oneapp.data.util;

import dagger.internal.Factory;

public final class ProcessLifecycleProvider_Factory implements Factory<ProcessLifecycleProvider> {
  @Override
  public ProcessLifecycleProvider get() {
    return newInstance();
  }

  public static ProcessLifecycleProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProcessLifecycleProvider newInstance() {
    return new ProcessLifecycleProvider();
  }

  private static final class InstanceHolder {
    private static final ProcessLifecycleProvider_Factory INSTANCE = new ProcessLifecycleProvider_Factory();
  }
}
