package com.evnorex.robi_airtel_super_app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evnorex.robi_airtel_super_app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String FLAVOR = "robi";
  public static final boolean HUAWEI_BUILD = false;
  /** The operator API's address: the setting robi.server (a system property), this machine by default. */
  public static final String BASE_URL = System.getProperty("robi.server", "http://127.0.0.1:8089/");
  /** The legacy screens' API: the same server. */
  public static final String LEGACY_BASE_URL = BASE_URL;
  /** The header-enrichment login's plain-HTTP address: the same server. */
  public static final String HE_BASE_URL = BASE_URL;
}
