/*
 * Supplies SavantLocationDataSource objects to Dagger. The data source takes no constructor
 * arguments, so one factory, created lazily in InstanceHolder, is shared by every caller of
 * create, while each get builds a new data source.
 */
package com.selrono.oneapp.data.locations.savant;

import dagger.internal.Factory;

public final class SavantLocationDataSource_Factory implements Factory<SavantLocationDataSource> {
  @Override
  public SavantLocationDataSource get() {
    return newInstance();
  }

  public static SavantLocationDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SavantLocationDataSource newInstance() {
    return new SavantLocationDataSource();
  }

  private static final class InstanceHolder {
    private static final SavantLocationDataSource_Factory INSTANCE = new SavantLocationDataSource_Factory();
  }
}
