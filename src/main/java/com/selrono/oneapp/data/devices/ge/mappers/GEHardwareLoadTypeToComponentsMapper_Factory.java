/*
 * Builds GEHardwareLoadTypeToComponentsMapper objects that wrap a
 * GEHardwareLoadTypeToBulbTypeMapper. The stored provider is resolved only when get runs, and the
 * result goes to newInstance, which constructs a new outer mapper.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEHardwareLoadTypeToComponentsMapper_Factory implements Factory<GEHardwareLoadTypeToComponentsMapper> {
  private final Provider<GEHardwareLoadTypeToBulbTypeMapper> loadTypeMapperProvider;

  public GEHardwareLoadTypeToComponentsMapper_Factory(
      Provider<GEHardwareLoadTypeToBulbTypeMapper> loadTypeMapperProvider) {
    this.loadTypeMapperProvider = loadTypeMapperProvider;
  }

  @Override
  public GEHardwareLoadTypeToComponentsMapper get() {
    // Each call fetches the bulb type mapper again, so whether it is shared depends on how
    // loadTypeMapperProvider is bound.
    return newInstance(loadTypeMapperProvider.get());
  }

  public static GEHardwareLoadTypeToComponentsMapper_Factory create(
      Provider<GEHardwareLoadTypeToBulbTypeMapper> loadTypeMapperProvider) {
    return new GEHardwareLoadTypeToComponentsMapper_Factory(loadTypeMapperProvider);
  }

  public static GEHardwareLoadTypeToComponentsMapper newInstance(
      GEHardwareLoadTypeToBulbTypeMapper loadTypeMapper) {
    return new GEHardwareLoadTypeToComponentsMapper(loadTypeMapper);
  }
}
