/*
 * Builds RealClipRepository objects for Dagger on top of a TuyaClipDataSource. get() resolves the
 * data source from the stored provider, and newInstance passes it to the repository constructor,
 * so tests can call newInstance with their own source.
 */
package com.selrono.oneapp.data.clips;

import com.selrono.oneapp.data.clips.tuya.TuyaClipDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealClipRepository_Factory implements Factory<RealClipRepository> {
  private final Provider<TuyaClipDataSource> tuyaClipDataSourceProvider;

  public RealClipRepository_Factory(Provider<TuyaClipDataSource> tuyaClipDataSourceProvider) {
    this.tuyaClipDataSourceProvider = tuyaClipDataSourceProvider;
  }

  @Override
  public RealClipRepository get() {
    // A new repository is made on every call; whether the data source is shared between them is
    // decided by its provider's binding.
    return newInstance(tuyaClipDataSourceProvider.get());
  }

  public static RealClipRepository_Factory create(
      Provider<TuyaClipDataSource> tuyaClipDataSourceProvider) {
    return new RealClipRepository_Factory(tuyaClipDataSourceProvider);
  }

  public static RealClipRepository newInstance(TuyaClipDataSource tuyaClipDataSource) {
    return new RealClipRepository(tuyaClipDataSource);
  }
}
