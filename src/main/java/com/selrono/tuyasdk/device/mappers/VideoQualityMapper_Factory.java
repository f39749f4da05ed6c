/*
 * Gives Dagger one shared factory for VideoQualityMapper, and each get call returns a newly built
 * mapper.
 */
package com.selrono.tuyasdk.device.mappers;

import dagger.internal.Factory;

public final class VideoQualityMapper_Factory implements Factory<VideoQualityMapper> {
  @Override
  public VideoQualityMapper get() {
    return newInstance();
  }

  public static VideoQualityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoQualityMapper newInstance() {
    return new VideoQualityMapper();
  }

  /**
   * INSTANCE is initialized lazily on the first call to create.
   */
  private static final class InstanceHolder {
    private static final VideoQualityMapper_Factory INSTANCE = new VideoQualityMapper_Factory();
  }
}
