package com.landario.ipiot;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.landario.ipiot";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "launch";
  public static final int VERSION_CODE = 31401;
  public static final String VERSION_NAME = "3.1.4";
}
