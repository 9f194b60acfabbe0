package com.ixvodor.base;

/**
 * Build constants of the base library module, in the shape its build generated them: a release
 * build, so the in-app logger and the ad SDKs' test mode stay off.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ixvodor.base";
  public static final String BUILD_TYPE = "release";
  public static final boolean OPEN_LOGGER = false;
  public static final boolean TEST_AD = false;
}
