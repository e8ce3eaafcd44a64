package com.sysavan.patient;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.sysavan.patient";
  public static final String BUILD_TYPE = "alpha";
  public static final String FLAVOR = "dralerix";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final boolean isTest = true;
}
