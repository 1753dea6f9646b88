package com.valsario.jianyitong;

public final class BuildConfig {
  public static final boolean isDebug = false;
  public static final String applicationId = "com.valsario.jianyitong";
  public static final String buildType = "release";
  public static final int versionCode = 141;
  public static final String versionName = "2.17.5";
}
