/*
 * Produces GEWifiScanToWifiScanMapper, which needs no dependencies. create() hands back one shared
 * factory, held in InstanceHolder and built on first access, while get() and newInstance() return
 * a new mapper on every call.
 */
package com.selrono.oneapp.data.wifi.ge;

import dagger.internal.Factory;

public final class GEWifiScanToWifiScanMapper_Factory implements Factory<GEWifiScanToWifiScanMapper> {
  @Override
  public GEWifiScanToWifiScanMapper get() {
    return newInstance();
  }

  public static GEWifiScanToWifiScanMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GEWifiScanToWifiScanMapper newInstance() {
    return new GEWifiScanToWifiScanMapper();
  }

  private static final class InstanceHolder {
    private static final GEWifiScanToWifiScanMapper_Factory INSTANCE = new GEWifiScanToWifiScanMapper_Factory();
  }
}
