/*
 * Produces WifiNetworkPasswordViewModel.Factory objects that take no dependencies. There are no
 * provider fields, and create always returns the same instance.
 */
package com.selrono.oneapp.wifi.select;

import dagger.internal.Factory;

public final class WifiNetworkPasswordViewModel_Factory_Factory implements Factory<WifiNetworkPasswordViewModel.Factory> {
  @Override
  public WifiNetworkPasswordViewModel.Factory get() {
    return newInstance();
  }

  public static WifiNetworkPasswordViewModel_Factory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WifiNetworkPasswordViewModel.Factory newInstance() {
    return new WifiNetworkPasswordViewModel.Factory();
  }

  /**
   * Created on the first use of create; JVM class initialization guarantees one instance across
   * threads.
   */
  private static final class InstanceHolder {
    private static final WifiNetworkPasswordViewModel_Factory_Factory INSTANCE = new WifiNetworkPasswordViewModel_Factory_Factory();
  }
}
