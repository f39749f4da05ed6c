/*
 * Provides CameraDetectionSettingsMapper instances, building a new one on every get and
 * newInstance call, while create hands back one shared factory.
 */
package com.selrono.oneapp.devices.settings.camera.detection;

import dagger.internal.Factory;

public final class CameraDetectionSettingsMapper_Factory implements Factory<CameraDetectionSettingsMapper> {
  @Override
  public CameraDetectionSettingsMapper get() {
    return newInstance();
  }

  public static CameraDetectionSettingsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CameraDetectionSettingsMapper newInstance() {
    return new CameraDetectionSettingsMapper();
  }

  /**
   * The JVM initializes this holder, and so INSTANCE, on create's first use.
   */
  private static final class InstanceHolder {
    private static final CameraDetectionSettingsMapper_Factory INSTANCE = new CameraDetectionSettingsMapper_Factory();
  }
}
