package com.prisadex.ddz.huawei;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.prisadex.ddz.huawei";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "_dev";
  public static final int VERSION_CODE = 13151;
  public static final String VERSION_NAME = "1.3.1.5";
}
