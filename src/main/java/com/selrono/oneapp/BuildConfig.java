package com.selrono.oneapp;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.ge.daldemex";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String GIT_HASH = "db58e202f";
  public static final boolean DEMO_MODE_ALLOWED = false;
  public static final int VERSION_CODE = 78332;
  public static final String VERSION_NAME = "6.2.1.22254-db58e202f";
}
