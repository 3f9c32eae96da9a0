package com.garnonor.ecommerce;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.garnonor.ecommerce";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Q3";
  public static final int VERSION_CODE = 100;
  public static final String VERSION_NAME = "1.0.0";
}
