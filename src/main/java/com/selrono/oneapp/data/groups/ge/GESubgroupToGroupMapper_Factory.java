/*
 * Offers GESubgroupToGroupMapper instances through one shared factory object, because the mapper
 * needs no constructor arguments.
 */
package com.selrono.oneapp.data.groups.ge;

import dagger.internal.Factory;

public final class GESubgroupToGroupMapper_Factory implements Factory<GESubgroupToGroupMapper> {
  @Override
  public GESubgroupToGroupMapper get() {
    return newInstance();
  }

  public static GESubgroupToGroupMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GESubgroupToGroupMapper newInstance() {
    return new GESubgroupToGroupMapper();
  }

  /**
   * Class-loading semantics create INSTANCE lazily and only once. Each get() on it still
   * constructs a separate mapper.
   */
  private static final class InstanceHolder {
    private static final GESubgroupToGroupMapper_Factory INSTANCE = new GESubgroupToGroupMapper_Factory();
  }
}
