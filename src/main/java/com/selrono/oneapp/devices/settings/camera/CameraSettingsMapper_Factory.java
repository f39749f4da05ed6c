/*
 * Supplies dependency-free CameraSettingsMapper objects: create returns one shared factory, while
 * get and newInstance build a new mapper each call.
 */
package com.selrono.oneapp.devices.settings.camera;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CameraSettingsMapper_Factory implements Factory<CameraSettingsMapper> {
  @Override
  public CameraSettingsMapper get() {
    return newInstance();
  }

  public static CameraSettingsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CameraSettingsMapper newInstance() {
    return new CameraSettingsMapper();
  }

  // Loaded on first create call, so the shared instance is built lazily, once.
  private static final class InstanceHolder {
    private static final CameraSettingsMapper_Factory INSTANCE = new CameraSettingsMapper_Factory();
  }
}
