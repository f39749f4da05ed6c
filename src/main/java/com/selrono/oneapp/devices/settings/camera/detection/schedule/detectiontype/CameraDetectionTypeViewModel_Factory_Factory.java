/*
 * Provides CameraDetectionTypeViewModel.Factory objects that need no dependencies: get and
 * newInstance each build a new Factory, and create returns one shared instance of this provider
 * class.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype;

import dagger.internal.Factory;

public final class CameraDetectionTypeViewModel_Factory_Factory implements Factory<CameraDetectionTypeViewModel.Factory> {
  @Override
  public CameraDetectionTypeViewModel.Factory get() {
    return newInstance();
  }

  public static CameraDetectionTypeViewModel_Factory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CameraDetectionTypeViewModel.Factory newInstance() {
    return new CameraDetectionTypeViewModel.Factory();
  }

  /**
   * The JVM initializes this holder lazily, on create's first call.
   */
  private static final class InstanceHolder {
    private static final CameraDetectionTypeViewModel_Factory_Factory INSTANCE = new CameraDetectionTypeViewModel_Factory_Factory();
  }
}
