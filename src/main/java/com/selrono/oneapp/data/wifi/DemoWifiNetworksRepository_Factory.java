/*
 * Supplies DemoWifiNetworksRepository objects to Dagger: get and newInstance construct a new one
 * with no arguments each time. create always hands back one shared factory instance, kept in a
 * holder class that is initialized on first access.
 */
package com.selrono.oneapp.data.wifi;

import dagger.internal.Factory;

public final class DemoWifiNetworksRepository_Factory implements Factory<DemoWifiNetworksRepository> {
  @Override
  public DemoWifiNetworksRepository get() {
    return newInstance();
  }

  public static DemoWifiNetworksRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DemoWifiNetworksRepository newInstance() {
    return new DemoWifiNetworksRepository();
  }

  private static final class InstanceHolder {
    private static final DemoWifiNetworksRepository_Factory INSTANCE = new DemoWifiNetworksRepository_Factory();
  }
}
