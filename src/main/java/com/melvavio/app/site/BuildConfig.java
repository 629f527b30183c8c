package com.melvavio.app.site;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melvavio.app.site";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "site_360";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.1";
  public static final String SS = "5000724";
}
