package com.zenletix.repoman;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
