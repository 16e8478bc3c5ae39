package com.melmelia.easycrm;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melmelia.easycrm";
  public static final String BUILD_TYPE = "release";
  public static final String APILOC = "http://api.crmvendor.example/";
  public static final String WX_APP_ID = "YOUR_WX_APP_ID";
  public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
  public static final int VersionNum = 193;
  public static final int VERSION_CODE = 63;
  public static final String VERSION_NAME = "1.9.3";
}
