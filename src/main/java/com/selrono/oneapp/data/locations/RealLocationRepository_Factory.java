/*
 * Creates RealLocationRepository from two data sources, one from the ge package and one from the
 * savant package, each pulled from its own provider. Each get asks both providers, ge first and
 * then savant, because Java evaluates arguments left to right, and hands both results to
 * newInstance.
 */
package com.selrono.oneapp.data.locations;

import com.selrono.oneapp.data.locations.ge.GELocationDataSource;
import com.selrono.oneapp.data.locations.savant.SavantLocationDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealLocationRepository_Factory implements Factory<RealLocationRepository> {
  private final Provider<GELocationDataSource> geDataSourceProvider;

  private final Provider<SavantLocationDataSource> savantDataSourceProvider;

  public RealLocationRepository_Factory(Provider<GELocationDataSource> geDataSourceProvider,
      Provider<SavantLocationDataSource> savantDataSourceProvider) {
    this.geDataSourceProvider = geDataSourceProvider;
    this.savantDataSourceProvider = savantDataSourceProvider;
  }

  @Override
  public RealLocationRepository get() {
    return newInstance(geDataSourceProvider.get(), savantDataSourceProvider.get());
  }

  public static RealLocationRepository_Factory create(
      Provider<GELocationDataSource> geDataSourceProvider,
      Provider<SavantLocationDataSource> savantDataSourceProvider) {
    // Each create call returns a separate factory holding the providers as given; nothing is
    // cached between factories.
    return new RealLocationRepository_Factory(geDataSourceProvider, savantDataSourceProvider);
  }

  public static RealLocationRepository newInstance(GELocationDataSource geDataSource,
      SavantLocationDataSource savantDataSource) {
    return new RealLocationRepository(geDataSource, savantDataSource);
  }
}
