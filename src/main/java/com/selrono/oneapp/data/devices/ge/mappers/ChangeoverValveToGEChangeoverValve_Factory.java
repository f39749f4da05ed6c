/*
 * Creates ChangeoverValveToGEChangeoverValve objects for Dagger through a stateless, shared
 * factory.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class ChangeoverValveToGEChangeoverValve_Factory implements Factory<ChangeoverValveToGEChangeoverValve> {
  @Override
  public ChangeoverValveToGEChangeoverValve get() {
    // Returns a new object per request, so any sharing must come from the caller.
    return newInstance();
  }

  public static ChangeoverValveToGEChangeoverValve_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChangeoverValveToGEChangeoverValve newInstance() {
    return new ChangeoverValveToGEChangeoverValve();
  }

  /**
   * The holder class defers building the singleton factory until create is first called.
   */
  private static final class InstanceHolder {
    private static final ChangeoverValveToGEChangeoverValve_Factory INSTANCE = new ChangeoverValveToGEChangeoverValve_Factory();
  }
}
