/*
 * Supplies RealColorFavoriteRepository to Dagger, built on a single GEColorFavoriteDataSource
 * taken from the provider stored by create().
 */
package com.selrono.oneapp.data.colors;

import com.selrono.oneapp.data.colors.ge.GEColorFavoriteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealColorFavoriteRepository_Factory implements Factory<RealColorFavoriteRepository> {
  /**
   * Held as a provider rather than an instance, so the data source and whatever it depends on are
   * only built when get() runs.
   */
  private final Provider<GEColorFavoriteDataSource> geColorFavoriteDataSourceProvider;

  public RealColorFavoriteRepository_Factory(
      Provider<GEColorFavoriteDataSource> geColorFavoriteDataSourceProvider) {
    this.geColorFavoriteDataSourceProvider = geColorFavoriteDataSourceProvider;
  }

  @Override
  public RealColorFavoriteRepository get() {
    return newInstance(geColorFavoriteDataSourceProvider.get());
  }

  public static RealColorFavoriteRepository_Factory create(
      Provider<GEColorFavoriteDataSource> geColorFavoriteDataSourceProvider) {
    return new RealColorFavoriteRepository_Factory(geColorFavoriteDataSourceProvider);
  }

  /**
   * Static path for callers that already hold a data source; it passes that source straight to the
   * constructor.
   */
  public static RealColorFavoriteRepository newInstance(
      GEColorFavoriteDataSource geColorFavoriteDataSource) {
    return new RealColorFavoriteRepository(geColorFavoriteDataSource);
  }
}
