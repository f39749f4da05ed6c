/*
 * Builds GEDeviceRecordToCommissioningDeviceMapper objects. get() resolves the single
 * GEDeviceTypeToDeviceModelMapper provider and passes the result to newInstance, which calls the
 * constructor, so each get() returns a new mapper. create wraps a provider in a new factory, and
 * newInstance serves callers that already hold the model mapper.
 */
package com.selrono.oneapp.data.commissioning.ge;

import com.selrono.oneapp.data.devices.ge.GEDeviceTypeToDeviceModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEDeviceRecordToCommissioningDeviceMapper_Factory implements Factory<GEDeviceRecordToCommissioningDeviceMapper> {
  private final Provider<GEDeviceTypeToDeviceModelMapper> geDeviceTypeToDeviceModelMapperProvider;

  public GEDeviceRecordToCommissioningDeviceMapper_Factory(
      Provider<GEDeviceTypeToDeviceModelMapper> geDeviceTypeToDeviceModelMapperProvider) {
    this.geDeviceTypeToDeviceModelMapperProvider = geDeviceTypeToDeviceModelMapperProvider;
  }

  @Override
  public GEDeviceRecordToCommissioningDeviceMapper get() {
    // The provider is asked on every call, because the factory caches nothing.
    return newInstance(geDeviceTypeToDeviceModelMapperProvider.get());
  }

  public static GEDeviceRecordToCommissioningDeviceMapper_Factory create(
      Provider<GEDeviceTypeToDeviceModelMapper> geDeviceTypeToDeviceModelMapperProvider) {
    return new GEDeviceRecordToCommissioningDeviceMapper_Factory(geDeviceTypeToDeviceModelMapperProvider);
  }

  public static GEDeviceRecordToCommissioningDeviceMapper newInstance(
      GEDeviceTypeToDeviceModelMapper geDeviceTypeToDeviceModelMapper) {
    return new GEDeviceRecordToCommissioningDeviceMapper(geDeviceTypeToDeviceModelMapper);
  }
}
