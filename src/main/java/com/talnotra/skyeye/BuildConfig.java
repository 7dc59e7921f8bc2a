package com.talnotra.skyeye;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.sampleapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 42;
  public static final String VERSION_NAME = "6.3.3";
  public static final boolean ENABLE_LOG = false;
  public static final String CHANNEL = "SaqnB";
}
