/*
 * Hands out a new AddWifiNetworkViewModel.Factory on each get. That factory needs no arguments, so
 * create returns one shared instance of this class.
 */
package com.selrono.oneapp.wifi.add;

import dagger.internal.Factory;

public final class AddWifiNetworkViewModel_Factory_Factory implements Factory<AddWifiNetworkViewModel.Factory> {
  @Override
  public AddWifiNetworkViewModel.Factory get() {
    return newInstance();
  }

  public static AddWifiNetworkViewModel_Factory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddWifiNetworkViewModel.Factory newInstance() {
    return new AddWifiNetworkViewModel.Factory();
  }

  /**
   * Initialization-on-demand holder: INSTANCE is built when create first runs, and class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final AddWifiNetworkViewModel_Factory_Factory INSTANCE = new AddWifiNetworkViewModel_Factory_Factory();
  }
}
