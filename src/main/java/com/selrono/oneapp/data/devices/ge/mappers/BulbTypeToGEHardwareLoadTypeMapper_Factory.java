/*
 * Provides BulbTypeToGEHardwareLoadTypeMapper objects to Dagger, and construction takes no
 * arguments.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class BulbTypeToGEHardwareLoadTypeMapper_Factory implements Factory<BulbTypeToGEHardwareLoadTypeMapper> {
  @Override
  public BulbTypeToGEHardwareLoadTypeMapper get() {
    return newInstance();
  }

  public static BulbTypeToGEHardwareLoadTypeMapper_Factory create() {
    // Returns the lazily built shared factory instead of allocating one per call.
    return InstanceHolder.INSTANCE;
  }

  public static BulbTypeToGEHardwareLoadTypeMapper newInstance() {
    // Each call yields a distinct mapper, and nothing is cached here.
    return new BulbTypeToGEHardwareLoadTypeMapper();
  }

  private static final class InstanceHolder {
    private static final BulbTypeToGEHardwareLoadTypeMapper_Factory INSTANCE = new BulbTypeToGEHardwareLoadTypeMapper_Factory();
  }
}
