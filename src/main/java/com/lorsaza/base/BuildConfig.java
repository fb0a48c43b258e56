package com.lorsaza.base;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
