package com.selrono.gesdk;

import com.zalnorel.cbygekit.foundation.Environment;
import com.zalnorel.cbygekit.foundation.LogLevel;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.selrono.gesdk";

  public static final String BUILD_TYPE = "release";

  public static final Environment ENVIRONMENT = Environment.PROD;

  public static final LogLevel LOG_LEVEL = LogLevel.WARN;
}
