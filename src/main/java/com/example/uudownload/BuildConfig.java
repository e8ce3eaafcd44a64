package com.example.uudownload;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.example.uudownload";
  public static final String BUILD_TYPE = "alpha";
  public static final String FLAVOR = "dralerix";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String LIBRARY_PACKAGE_NAME = "com.example.uudownload";
}
