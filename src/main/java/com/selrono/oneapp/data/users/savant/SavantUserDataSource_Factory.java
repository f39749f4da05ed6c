/*
 * Supplies SavantUserDataSource objects to Dagger: get and newInstance build a new one with no
 * arguments on each call. create always returns one shared factory, held in a holder class that
 * the JVM loads on first use.
 */
package com.selrono.oneapp.data.users.savant;

import dagger.internal.Factory;

public final class SavantUserDataSource_Factory implements Factory<SavantUserDataSource> {
  @Override
  public SavantUserDataSource get() {
    return newInstance();
  }

  public static SavantUserDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SavantUserDataSource newInstance() {
    return new SavantUserDataSource();
  }

  private static final class InstanceHolder {
    private static final SavantUserDataSource_Factory INSTANCE = new SavantUserDataSource_Factory();
  }
}
