package com.dralerix.prescription;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    @Deprecated
    public static final String APPLICATION_ID = "com.dralerix.prescription";
    public static final String LIBRARY_PACKAGE_NAME = "com.dralerix.prescription";
    public static final String BUILD_TYPE = "alpha";
    public static final String FLAVOR = "dralerix";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final Boolean isOpenCa = false;
    public static final int ENV_TYPE = 1;
    public static final int PLATFORM_TYPE = 1;
    public static final Boolean isSandBox = true;
}
