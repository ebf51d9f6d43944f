package com.renrivel.dragonball.warriosgod;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
