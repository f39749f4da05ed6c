/*
 * Supplies the MotionSensorService binding: each get call obtains a GEManager from the stored
 * provider and forwards it to GESdkModule's provideMotionSensorService.
 */
package com.selrono.gesdk.di;

import com.zalnorel.cbygekit.foundation.GEManager;
import com.zalnorel.cbygekit.services.motionSensor.MotionSensorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GESdkModule_ProvideMotionSensorServiceFactory implements Factory<MotionSensorService> {
  private final Provider<GEManager> managerProvider;

  public GESdkModule_ProvideMotionSensorServiceFactory(Provider<GEManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public MotionSensorService get() {
    return provideMotionSensorService(managerProvider.get());
  }

  public static GESdkModule_ProvideMotionSensorServiceFactory create(
      Provider<GEManager> managerProvider) {
    return new GESdkModule_ProvideMotionSensorServiceFactory(managerProvider);
  }

  public static MotionSensorService provideMotionSensorService(GEManager manager) {
    // The module result passes through checkNotNullFromProvides, which throws rather than
    // returning null.
    return Preconditions.checkNotNullFromProvides(GESdkModule.INSTANCE.provideMotionSensorService(manager));
  }
}
