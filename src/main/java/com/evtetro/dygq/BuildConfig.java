package com.evtetro.dygq;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evtetro.dygq";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaomi";
  public static final int VERSION_CODE = 29160;
  public static final String VERSION_NAME = "2.9.160";
  public static final String WEB_URL = "http://v2.music-app.example";
  public static final String API_BASE_URL = "https://api.music-service.example";
}
