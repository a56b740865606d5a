package com.soltetor.scanner;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.soltetor.scan";
  public static final String BUILD_TYPE = "release";
  public static final String SERVER_API_URL = "https://api.example";
  public static final boolean INTERNAL = Boolean.parseBoolean("false");
  public static final int VERSION_CODE = 334;
  public static final String VERSION_NAME = "V1.6.1";
  public static final String FLAVOR = "live";
}
