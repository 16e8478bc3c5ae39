/*
 * Stand-in for Tencent Bugly's crash reporting (a service, which reports to Tencent's servers):
 * it keeps the app id, version and user, and writes what would be reported to the Android log.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static final String TAG = "CrashReport";
    private static String appId;
    private static String appVersion;
    private static String userId;

    public static void initCrashReport(Context context, String id, boolean debug) {
        appId = id;
        Log.i(TAG, "init " + id + (debug ? " (debug)" : ""));
    }

    public static void setAppVersion(Context context, String version) {
        appVersion = version;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void postCatchedException(Throwable throwable) {
        Log.w(TAG, "app " + appId + " " + appVersion + " user " + userId, throwable);
    }
}
