/*
 * Creates RealGroupRepository objects whose only dependency, a GEGroupDataSource, is pulled from a
 * Provider each time get() runs. newInstance() allows direct construction when a data source is
 * already available.
 */
package com.selrono.oneapp.data.groups;

import com.selrono.oneapp.data.groups.ge.GEGroupDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealGroupRepository_Factory implements Factory<RealGroupRepository> {
  private final Provider<GEGroupDataSource> geGroupDataSourceProvider;

  public RealGroupRepository_Factory(Provider<GEGroupDataSource> geGroupDataSourceProvider) {
    this.geGroupDataSourceProvider = geGroupDataSourceProvider;
  }

  @Override
  public RealGroupRepository get() {
    // Each call resolves the data source again, so any sharing of the GEGroupDataSource between
    // repositories depends on how its provider is scoped.
    return newInstance(geGroupDataSourceProvider.get());
  }

  public static RealGroupRepository_Factory create(
      Provider<GEGroupDataSource> geGroupDataSourceProvider) {
    return new RealGroupRepository_Factory(geGroupDataSourceProvider);
  }

  public static RealGroupRepository newInstance(GEGroupDataSource geGroupDataSource) {
    return new RealGroupRepository(geGroupDataSource);
  }
}
