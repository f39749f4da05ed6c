/*
 * Builds GEMotionSensorSettingsToComponentsMapper for Dagger from two mapper dependencies that it
 * pulls from providers. get() resolves both providers each time it runs and hands the results to
 * newInstance(), which calls the two-argument constructor. create() wraps a pair of providers in a
 * new factory.
 */
package com.selrono.oneapp.data.devices.ge.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GEMotionSensorSettingsToComponentsMapper_Factory implements Factory<GEMotionSensorSettingsToComponentsMapper> {
  private final Provider<GEMotionSensorSensitivityToMotionSensitivityLevelMapper> motionSensitivityLevelMapperProvider;

  private final Provider<GELightSensorSensitivityToAmbientLightLevelMapper> ambientLightLevelMapperProvider;

  public GEMotionSensorSettingsToComponentsMapper_Factory(
      Provider<GEMotionSensorSensitivityToMotionSensitivityLevelMapper> motionSensitivityLevelMapperProvider,
      Provider<GELightSensorSensitivityToAmbientLightLevelMapper> ambientLightLevelMapperProvider) {
    this.motionSensitivityLevelMapperProvider = motionSensitivityLevelMapperProvider;
    this.ambientLightLevelMapperProvider = ambientLightLevelMapperProvider;
  }

  @Override
  public GEMotionSensorSettingsToComponentsMapper get() {
    // Java evaluates arguments left to right, so the motion-sensitivity provider is queried before
    // the ambient-light one. Every call constructs a separate settings mapper, even if the
    // providers hand back shared dependencies.
    return newInstance(motionSensitivityLevelMapperProvider.get(), ambientLightLevelMapperProvider.get());
  }

  public static GEMotionSensorSettingsToComponentsMapper_Factory create(
      Provider<GEMotionSensorSensitivityToMotionSensitivityLevelMapper> motionSensitivityLevelMapperProvider,
      Provider<GELightSensorSensitivityToAmbientLightLevelMapper> ambientLightLevelMapperProvider) {
    return new GEMotionSensorSettingsToComponentsMapper_Factory(motionSensitivityLevelMapperProvider, ambientLightLevelMapperProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold both dependencies; this is the
   * same constructor path get() ends on.
   */
  public static GEMotionSensorSettingsToComponentsMapper newInstance(
      GEMotionSensorSensitivityToMotionSensitivityLevelMapper motionSensitivityLevelMapper,
      GELightSensorSensitivityToAmbientLightLevelMapper ambientLightLevelMapper) {
    return new GEMotionSensorSettingsToComponentsMapper(motionSensitivityLevelMapper, ambientLightLevelMapper);
  }
}
