package com.ixvitia.conductor;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.digitaleye.driverapp";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "digitaleye";

  public static final int VERSION_CODE = 14;

  public static final String VERSION_NAME = "1.0.0";

  public static final String DB_NAME = "conductor.db";

  public static final int DB_VERSION = 14;

  public static final String BASE_URL = "https://api.transit-service.example/api/";

  public static final String CONTACT_MAIL = "info@transit-service.example";

  public static final String CONTACT_NUMBER = "+00 000 0000000";
}
