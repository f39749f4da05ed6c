/*
 * Creates a RealSceneRepository from a GESceneDataSource obtained through a provider. get()
 * resolves the data source on each call and delegates construction to newInstance(), which callers
 * can also use directly when they already hold a data source.
 */
package com.selrono.oneapp.data.scenes;

import com.selrono.oneapp.data.scenes.ge.GESceneDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSceneRepository_Factory implements Factory<RealSceneRepository> {
  /**
   * Kept unresolved, so that building this factory does not build the data source.
   */
  private final Provider<GESceneDataSource> geDataSourceProvider;

  public RealSceneRepository_Factory(Provider<GESceneDataSource> geDataSourceProvider) {
    this.geDataSourceProvider = geDataSourceProvider;
  }

  @Override
  public RealSceneRepository get() {
    return newInstance(geDataSourceProvider.get());
  }

  public static RealSceneRepository_Factory create(
      Provider<GESceneDataSource> geDataSourceProvider) {
    return new RealSceneRepository_Factory(geDataSourceProvider);
  }

  public static RealSceneRepository newInstance(GESceneDataSource geDataSource) {
    return new RealSceneRepository(geDataSource);
  }
}
