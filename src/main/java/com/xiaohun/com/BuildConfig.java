package com.xiaohun.com;

public final class BuildConfig {
  // Field from build type: release
  public static final boolean WITH_JENKINS = false;
}
