/*
 * Builds RealCommissioningRepository from two sources, a GECommissioningDataSource and a
 * TuyaCommissioningDataSource, each drawn from its own provider. create() stores the providers,
 * and every get() resolves GE first and Tuya second before calling the constructor.
 */
package com.selrono.oneapp.data.commissioning;

import com.selrono.oneapp.data.commissioning.ge.GECommissioningDataSource;
import com.selrono.oneapp.data.commissioning.tuya.TuyaCommissioningDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCommissioningRepository_Factory implements Factory<RealCommissioningRepository> {
  private final Provider<GECommissioningDataSource> geDataSourceProvider;

  /**
   * The two sources have different types, so the compiler checks their order in the constructor
   * and in create().
   */
  private final Provider<TuyaCommissioningDataSource> tuyaCommissioningDataSourceProvider;

  public RealCommissioningRepository_Factory(
      Provider<GECommissioningDataSource> geDataSourceProvider,
      Provider<TuyaCommissioningDataSource> tuyaCommissioningDataSourceProvider) {
    this.geDataSourceProvider = geDataSourceProvider;
    this.tuyaCommissioningDataSourceProvider = tuyaCommissioningDataSourceProvider;
  }

  @Override
  public RealCommissioningRepository get() {
    return newInstance(geDataSourceProvider.get(), tuyaCommissioningDataSourceProvider.get());
  }

  public static RealCommissioningRepository_Factory create(
      Provider<GECommissioningDataSource> geDataSourceProvider,
      Provider<TuyaCommissioningDataSource> tuyaCommissioningDataSourceProvider) {
    return new RealCommissioningRepository_Factory(geDataSourceProvider, tuyaCommissioningDataSourceProvider);
  }

  /**
   * Static path that skips providers entirely, so both sources must be supplied already built.
   * They reach the constructor in the same GE-then-Tuya order.
   */
  public static RealCommissioningRepository newInstance(
      GECommissioningDataSource geDataSource,
      TuyaCommissioningDataSource tuyaCommissioningDataSource) {
    return new RealCommissioningRepository(geDataSource, tuyaCommissioningDataSource);
  }
}
