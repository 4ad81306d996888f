package com.example.billboxit;

/** What the Android build would generate. */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.example.billboxit";
}
