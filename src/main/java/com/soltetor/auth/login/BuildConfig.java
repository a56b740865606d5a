package com.soltetor.auth.login;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.soltetor.auth.login";
  public static final String BUILD_TYPE = "release";
  public static final String AUTH_SERVER_URL = "https://api.example";
  public static final String FLAVOR = "live";
  public static final String ACCOUNT_TYPE = "com.soltetor.smartspender.account";
}
