/*
 * Creates FurnaceTypeToGEFurnaceTypeMapper objects for Dagger, and no dependencies are needed to
 * build one.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

public final class FurnaceTypeToGEFurnaceTypeMapper_Factory implements Factory<FurnaceTypeToGEFurnaceTypeMapper> {
  @Override
  public FurnaceTypeToGEFurnaceTypeMapper get() {
    // Delegates to newInstance, so each request gets its own mapper.
    return newInstance();
  }

  public static FurnaceTypeToGEFurnaceTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FurnaceTypeToGEFurnaceTypeMapper newInstance() {
    return new FurnaceTypeToGEFurnaceTypeMapper();
  }

  private static final class InstanceHolder {
    /**
     * This lazily created singleton factory is shared by every create caller.
     */
    private static final FurnaceTypeToGEFurnaceTypeMapper_Factory INSTANCE = new FurnaceTypeToGEFurnaceTypeMapper_Factory();
  }
}
