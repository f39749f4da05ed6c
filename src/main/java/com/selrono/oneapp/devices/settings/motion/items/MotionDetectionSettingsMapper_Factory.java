/*
 * Hands out MotionDetectionSettingsMapper objects, which need no constructor arguments. create()
 * always returns the one factory held in InstanceHolder, while get() still builds a new mapper on
 * each call.
 */
package com.selrono.oneapp.devices.settings.motion.items;

import dagger.internal.Factory;

public final class MotionDetectionSettingsMapper_Factory implements Factory<MotionDetectionSettingsMapper> {
  @Override
  public MotionDetectionSettingsMapper get() {
    return newInstance();
  }

  public static MotionDetectionSettingsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MotionDetectionSettingsMapper newInstance() {
    return new MotionDetectionSettingsMapper();
  }

  /**
   * The JVM initialises this holder class once, the first time create() reads INSTANCE, so the
   * shared factory is built lazily.
   */
  private static final class InstanceHolder {
    private static final MotionDetectionSettingsMapper_Factory INSTANCE = new MotionDetectionSettingsMapper_Factory();
  }
}
