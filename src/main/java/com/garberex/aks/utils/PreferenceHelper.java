/*
 * Each value lives in a private preference file named by a constant, under a fixed key. Objects
 * are stored as JSON via one shared Gson and read back into their class. Writes use apply(), so
 * they return at once while the disk write happens later.
 */
package com.garberex.aks.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garberex.aks.AksApplication;
import com.garberex.aks.models.UploadModel;
import com.garberex.aks.models.UserInfo;
import com.google.gson.Gson;

/**
 * Keeps small app state in SharedPreferences files: "User" (the signed-in user, as JSON),
 * "Upload" (the last update info) and "Sign" (the daily sign-in reminder).
 */
public class PreferenceHelper {
    private static final String USER = "User";
    private static final String UPLOAD = "Upload";
    private static final String SIGN = "Sign";
    /**
     * One Gson instance is reused for every read and write.
     */
    private static final Gson gson = new Gson();

    private static SharedPreferences get(String name) {
        return AksApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The whole user object is written again as one JSON string under "userInfo".
     */
    public static void saveUserInfo(UserInfo userInfo) {
        get(USER).edit().putString("userInfo", gson.toJson(userInfo)).apply();
    }

    /**
     * null when no user is stored
     */
    public static UserInfo readUserInfo() {
        return gson.fromJson(get(USER).getString("userInfo", null), UserInfo.class);
    }

    public static void saveUploadInfo(UploadModel uploadModel) {
        get(UPLOAD).edit().putString("uploadInfo", gson.toJson(uploadModel)).apply();
    }

    public static UploadModel readUploadInfo() {
        // Gives null when no update info was ever saved.
        return gson.fromJson(get(UPLOAD).getString("uploadInfo", null), UploadModel.class);
    }

    /**
     * 清空一个文件, e.g. "User" on sign-out
     */
    public static void clean(String name) {
        get(name).edit().clear().apply();
    }

    /**
     * true once the user has confirmed the sign-in reminder
     */
    public static boolean readCheck() {
        // Defaults to false when the value has never been saved.
        return get(SIGN).getBoolean("check", false);
    }

    public static void saveCheck(boolean check) {
        get(SIGN).edit().putBoolean("check", check).apply();
    }

    /**
     * The day the reminder was last checked, "" if never
     */
    public static String getDate() {
        return get(SIGN).getString("date", "");
    }

    public static void saveDate(String date) {
        get(SIGN).edit().putString("date", date).apply();
    }
}
