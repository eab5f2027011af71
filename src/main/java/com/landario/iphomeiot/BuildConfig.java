package com.landario.iphomeiot;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.landario.ipiot";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "linkQrLaunch";
  public static final int VERSION_CODE = 320301;
  public static final String VERSION_NAME = "3.2.3";
  public static final String FLAVOR_mode = "launch";
  public static final String FLAVOR_target = "linkQr";
  public static final boolean USE_ANSWER2 = false;
  public static final boolean USE_BAC = false;
  public static final boolean USE_SMART_MIRROR = false;
  public static final boolean USE_LOTTE = false;
  public static final boolean USE_BASIC = false;
}
