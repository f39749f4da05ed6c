/*
 * Creates RealRoomRepository for Dagger from a GERoomDataSource supplied by an injected provider.
 */
package com.selrono.oneapp.data.rooms;

import com.selrono.oneapp.data.rooms.ge.GERoomDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealRoomRepository_Factory implements Factory<RealRoomRepository> {
  private final Provider<GERoomDataSource> geDataSourceProvider;

  public RealRoomRepository_Factory(Provider<GERoomDataSource> geDataSourceProvider) {
    this.geDataSourceProvider = geDataSourceProvider;
  }

  @Override
  public RealRoomRepository get() {
    // The data source is fetched from the provider on each get. Whether two repositories share one
    // GERoomDataSource therefore depends on how that provider is scoped.
    return newInstance(geDataSourceProvider.get());
  }

  public static RealRoomRepository_Factory create(Provider<GERoomDataSource> geDataSourceProvider) {
    return new RealRoomRepository_Factory(geDataSourceProvider);
  }

  public static RealRoomRepository newInstance(GERoomDataSource geDataSource) {
    return new RealRoomRepository(geDataSource);
  }
}
