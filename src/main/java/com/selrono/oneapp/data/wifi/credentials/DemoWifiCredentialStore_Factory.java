/*
 * Supplies DemoWifiCredentialStore objects to Dagger: get and newInstance create a new one with no
 * arguments on each call. create always returns a single shared factory, held in a holder class
 * that the JVM loads on first use.
 */
package com.selrono.oneapp.data.wifi.credentials;

import dagger.internal.Factory;

public final class DemoWifiCredentialStore_Factory implements Factory<DemoWifiCredentialStore> {
  @Override
  public DemoWifiCredentialStore get() {
    return newInstance();
  }

  public static DemoWifiCredentialStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DemoWifiCredentialStore newInstance() {
    return new DemoWifiCredentialStore();
  }

  private static final class InstanceHolder {
    private static final DemoWifiCredentialStore_Factory INSTANCE = new DemoWifiCredentialStore_Factory();
  }
}
