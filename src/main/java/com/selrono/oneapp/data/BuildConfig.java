package com.selrono.oneapp.data;

public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.selrono.oneapp.data";

  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final boolean ENABLE_EXPERIMENTAL_DEVICES = false;

  public static final String IMAGE_BASE_URL = System.getProperty("oneapp.image.url", "https://api.vendor.example/v1/image?");

  public static final boolean VERBOSE_REPOSITORY_LOGGING = false;

  public static final long REMOTE_CONFIG_REFRESH_INTERVAL_SECONDS = 43200L;
}
