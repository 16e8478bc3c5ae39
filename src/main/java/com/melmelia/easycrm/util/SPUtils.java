/*
 * Wraps one named private SharedPreferences file. Its chainable writers stage changes on a single
 * Editor created in the constructor, and its readers go straight to the stored values. Objects are
 * stored as Gson JSON strings and read back by class or type. Staged writes are saved only once
 * apply or commit is called.
 */
package com.melmelia.easycrm.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.qiniu.android.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

public class SPUtils {

    public static final String FILTER = "filter";

    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;

    // 使用Gson进行json解析和生成
    private Gson gson = new Gson();

    public SPUtils(Context context, String name) {
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public void apply() {
        // apply saves in the background and gives no result; commit saves synchronously and
        // returns whether it succeeded.
        editor.apply();
    }

    public boolean commit() {
        return editor.commit();
    }


    public SPUtils putString(String key, String value) {
        editor.putString(key, value);
        return this;
    }

    public SPUtils putInt(String key, int value) {
        editor.putInt(key, value);
        return this;
    }

    public SPUtils putObject(String key, Object object) {
        if (object != null) {
            String objectStr = gson.toJson(object);
            editor.putString(key, objectStr);
        } else {
            clearObject(key);
        }
        return this;
    }

    public SPUtils clearObject(String key) {
        // Putting a null string makes the editor remove the key.
        editor.putString(key, null);
        return this;
    }

    public SPUtils clearAll() {
        editor.clear();
        return this;
    }

    public int getInt(String key) {
        // A missing key also reads as 0.
        return sharedPreferences.getInt(key, 0);
    }

    public <T> T getObject(String key, Class<T> clazz) {
        String objectStr = sharedPreferences.getString(key, null);
        // A missing or empty string yields null; malformed JSON makes Gson throw.
        if (!StringUtils.isNullOrEmpty(objectStr)) {
            return gson.fromJson(objectStr, clazz);
        }else {
            return null;
        }

    }

    public <T> List<T> getListObj(String key, Type type) {
        String objectStr = sharedPreferences.getString(key, null);
        if (!StringUtils.isNullOrEmpty(objectStr)) {
            return gson.fromJson(objectStr, type);
        }else {
            return null;
        }

    }

    public <T> List<T> getListObj(String key, Class<T[]> clazz) {
        String objectStr = sharedPreferences.getString(key, null);
        if (!StringUtils.isNullOrEmpty(objectStr)) {
            Gson gson = new Gson();
            T[] objects = gson.fromJson(objectStr, clazz);
            // Arrays.asList gives a fixed-size list, so add or remove on it throws
            // UnsupportedOperationException.
            return Arrays.asList(objects);
        }
        return null;
    }
}
