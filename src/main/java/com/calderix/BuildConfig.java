package com.calderix;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.calderix";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.13.12";
  public static final int VERSION_CODE = 517;
  public static final String VERSION = "1.13.12.517";
  public static final String APP_HOST = "release.app.example";
  public static final String APP_ID = "com.calderix";
  public static final String APP_NOTIF_ICON = "ic_notify";
  public static final String APP_NOTIF_COLOR = "calderix";
  public static final String ALLOW_SSO = "true";
  public static final String ALLOW_LOGIN = "true";
  public static final String SCREENSHOTENABLED = "true";
  public static final String ISSPECIFIC = "false";
  public static final String NODESERVERURL = "https://chat.app.example/";
  public static final String LOGIN_LOGO = "CalderixLogo";
  public static final String APP_LINK_URL = "calderix";
  public static final String SPLASHSCREEN = "true";
  public static final String AUTHURL = "https://auth.app.example/api/AuthService";
  public static final String DISPLAY_VERSION = "2026.1.0m";
  public static final boolean IS_HERMES_ENABLED = Boolean.parseBoolean("true");
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = Boolean.parseBoolean("false");
  public static final String I_KEY = "_Cimvgq_Au_WamzcVL_UoaHA1m27VJPqYI4xfx";
  public static final String SIGNATURE_HASH = "L7tOi0gS0Uog6gLItz1xM9URm34=";
  public static final String IOS_APP_ID = "com.disprznew";
  public static final String APPSTORE_URL = "https://apps.apple.com/us/app/exampleapp/id0000000000?ls=1";
  public static final String AD_KEY = "Ugn6ehusoJVzyya10NoFuHymVcblVJPqYI4xfx";
  public static final String AD_INTER_ID = "0";
  public static final String AD_INTER_KEY = "0";
  public static final String CHECK_FOR_ROOTED = "true";
  public static final String ENABLE_PROGUARD = "true";
  public static final String APP_ICON = "ic_calderix";
  public static final String AUTH_MANAGER_TYPE = "5";
  public static final String ENV = "prod";
  public static final String APP_NAME = "ExampleApp";
}
