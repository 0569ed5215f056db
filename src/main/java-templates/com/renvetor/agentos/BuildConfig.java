package com.renvetor.agentos;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.renvetor.agentos";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 7000;
  public static final String VERSION_NAME = "7.0.0";
  public static final String AGENTOS_API_BASE_URL = "${agentos.api.base.url}";
}
