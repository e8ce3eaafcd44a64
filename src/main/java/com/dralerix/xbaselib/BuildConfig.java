package com.dralerix.xbaselib;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dralerix.xbaselib";
  /**
   * @deprecated Use {@link com.dralerix.xbaselib.BuildConfig#LIBRARY_PACKAGE_NAME} instead
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.dralerix.xbaselib";
  public static final String BUILD_TYPE = "alpha";
  public static final String FLAVOR = "dralerix";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final int PLATFORM_TYPE = 1;
}
