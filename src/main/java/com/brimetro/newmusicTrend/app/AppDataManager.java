/*
 * Wraps one MMKV instance in static save, put and get calls, stored in an APP_DATA_MANAGER
 * directory under the app's files directory. init must run before any other method, because each
 * accessor dereferences mmkv. The save* and put overloads both call encode and return its success
 * flag. Getters without a default fall back to MMKV's own: false, 0 or a null string.
 */
package com.brimetro.newmusicTrend.app;

import android.app.Application;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.io.File;

public class AppDataManager {
    private static final String NAME = "APP_DATA_MANAGER";
    private static MMKV mmkv;

    public static void init(Application application) {
        // For example, it resolves to "<filesDir>/APP_DATA_MANAGER"; MMKV.initialize roots all of
        // its files there.
        String rootDir = application.getFilesDir().getAbsolutePath() + File.separatorChar + NAME;
        MMKV.initialize(application, rootDir);
        // The default instance lives inside that root, so every key in this class shares one
        // store.
        mmkv = MMKV.defaultMMKV();
    }


    public static boolean saveBoolean(String key, boolean value) {
        return mmkv.encode(key, value);
    }


    public static boolean saveString(String key, String value) {
        return mmkv.encode(key, value);
    }


    public static boolean saveLong(String key, long values) {
        return mmkv.encode(key, values);
    }

    public static boolean saveInt(String key, int values) {
        return mmkv.encode(key, values);
    }

    public static boolean saveParcelable(String key, Parcelable values) { return mmkv.encode(key, values);}

    /**
     * encode takes a primitive long, so a null Long throws NullPointerException when it is
     * unboxed.
     */
    public static boolean put(String key, Long values) {
        return mmkv.encode(key, values);
    }


    public static boolean put(String key, boolean value) {
        return mmkv.encode(key, value);
    }

    public static boolean put(String key, String value) {
        return mmkv.encode(key, value);
    }

    public static boolean put(String key, int values) {
        return mmkv.encode(key, values);
    }

    public static boolean put(String key, Parcelable values) { return mmkv.encode(key, values);}

    public static boolean put(String key, String s, boolean isPrivacy) { return mmkv.encode(key, s);}


    public static boolean getBoolean(String key) {
        return mmkv.decodeBool(key);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }


    public static String getString(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    public static String getString(String key) {
        return mmkv.decodeString(key);
    }

    public static int getInt(String key, int defaultValue) {
        return mmkv.decodeInt(key, defaultValue);
    }

    public static int getInt(String key) {
        return mmkv.decodeInt(key);
    }

    public static long getLong(String key) {
        return mmkv.decodeLong(key);
    }

    public static long getLong(String key, long defaultValue) {
        return mmkv.decodeLong(key, defaultValue);
    }

    /**
     * Decodes into the given class; when the key is absent, MMKV returns null.
     */
    public static <T extends Parcelable> T getParcelable(String key, Class<T> tClass) { return mmkv.decodeParcelable(key, tClass);}

    public static void remove(String key) {
        mmkv.remove(key);
    }

    /**
     * Wipes every key in the shared instance, not just the keys this class wrote.
     */
    public static void clean() {
        mmkv.clear();
    }

}
