package com.solnefen.ltfjdz.mi;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
