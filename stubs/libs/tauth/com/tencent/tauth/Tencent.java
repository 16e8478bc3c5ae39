/*
 * Stand-in for the QQ Open SDK entry point (com.tencent.tauth.Tencent); the QQ SDK is not served by
 * Maven Central.
 *
 * isQQInstalled asks the PackageManager for the QQ package (com.tencent.mobileqq); on Android 11+
 * the app manifest needs a <queries> entry for it. shareToQQ starts an ACTION_SEND intent aimed at
 * that package carrying every field of the given Bundle as an extra, plus:
 *   - EXTRA_TEXT made of "title", "summary" and "targetUrl" when present (type text/plain);
 *   - for "imageLocalUrl", type image/* and, when the file can be shared through the FileProvider
 *     authority given to createInstance, EXTRA_STREAM with a read grant.
 * The listener gets onComplete(JSONObject {"ret":0}) when the activity could be started and
 * onError(UiError) when no activity handles the intent or starting it failed.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class Tencent {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private static volatile boolean permissionGranted;

    private final String appId;
    private final Context context;
    private final String authorities;

    private Tencent(String appId, Context context, String authorities) {
        this.appId = appId;
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.authorities = authorities;
    }

    public static synchronized Tencent createInstance(String appId, Context context, String authorities) {
        if (appId == null || context == null) {
            return null;
        }
        return new Tencent(appId, context, authorities);
    }

    /** Records that the user agreed to the SDK's privacy terms. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public static boolean isPermissionGranted() {
        return permissionGranted;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isQQInstalled(Context context) {
        Context c = context != null ? context : this.context;
        try {
            c.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Bundle extras = params != null ? new Bundle(params) : new Bundle();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(QQ_PACKAGE);
        intent.putExtras(extras);
        intent.putExtra("appid", appId);

        String imagePath = extras.getString("imageLocalUrl");
        if (imagePath != null && !imagePath.isEmpty()) {
            intent.setType("image/*");
            Uri uri = shareUri(activity, new File(imagePath));
            if (uri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        } else {
            intent.setType("text/plain");
        }
        StringBuilder text = new StringBuilder();
        for (String key : new String[]{"title", "summary", "targetUrl"}) {
            String value = extras.getString(key);
            if (value != null && !value.isEmpty()) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(value);
            }
        }
        if (text.length() > 0) {
            intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        }

        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.onError(new UiError(-6, "QQ is not installed", String.valueOf(e.getMessage())));
            }
            return;
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onError(new UiError(-1, "share failed", String.valueOf(e.getMessage())));
            }
            return;
        }
        if (listener != null) {
            JSONObject response = new JSONObject();
            try {
                response.put("ret", 0);
            } catch (JSONException ignored) {
                // "ret" and 0 are always valid.
            }
            listener.onComplete(response);
        }
    }

    private Uri shareUri(Context activity, File file) {
        if (authorities == null || !file.exists()) {
            return null;
        }
        try {
            return FileProvider.getUriForFile(activity, authorities, file);
        } catch (RuntimeException e) {
            // The file lies outside the provider's configured paths.
            return null;
        }
    }
}
