/*
 * Static wrappers that read and write string, int and boolean values in one private preferences
 * file. Shared key names and language codes for callers sit alongside them.
 */
package com.example.moud.chefscreen.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceHelper {
    /**
     * Key names and language codes for callers; the helpers themselves accept any key string.
     */
    public static String LANGUAGE_KEY = "language";
    public static String UPDATE_USERDATA = "userdata";
    public static String FINGERPRINT_SAVED = "fingerprint_saved";
    public static String EN_LANG = "en";
    public static String AR_LANG = "ar";
    public static String TUK_LANG = "tr";
    public static String FR_LANG = "fr";
    public static String END_ORDER_TYPE = "endOrder" ;
    public static String SHOW_HELP = "showhelp";

    /**
     * Every getter and setter uses this one file name, so all keys share one namespace. A key
     * written as one type and read as another makes SharedPreferences throw ClassCastException.
     */
    private static final String PREF_FILE = "PREF";

    public static void setSharedPreferenceString(Context context, String key,
                                              String data) {

        SharedPreferences.Editor editor = context.getSharedPreferences(
                PREF_FILE, Context.MODE_PRIVATE).edit();
        editor.putString(key, data);
        // apply() updates the in-memory copy at once and writes to disk in the background. An
        // immediate getter call therefore already sees the new value, but no write failure is
        // reported back.
        editor.apply();
    }

    public static void setSharedPreferenceInt(Context context, String key,
                                            int data) {

        SharedPreferences.Editor editor = context.getSharedPreferences(
                PREF_FILE, Context.MODE_PRIVATE).edit();
        editor.putInt(key, data);
        editor.apply();
    }


    public static void setSharedPreferenceBoolean(Context context, String key,
                                              boolean data) {

        SharedPreferences.Editor editor = context.getSharedPreferences(
                PREF_FILE, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, data);
        editor.apply();
    }

    public static String getSharedPreferenceString(Context context, String key,
                                                    String defValue) {
        SharedPreferences mPref = context.getSharedPreferences(
                PREF_FILE, Context.MODE_PRIVATE);
        // Returns defValue when the key has never been written to this file.
        return mPref.getString(key, defValue);
    }

    public static int getSharedPreferenceInt(Context context, String key,
                                             int defValue) {
        SharedPreferences mPref = context.getSharedPreferences(
                PREF_FILE, Context.MODE_PRIVATE);
        // Follows the same default rule as the string getter.
        return mPref.getInt(key, defValue);
    }

    public static boolean getSharedPreferenceBoolean(Context context, String key,
                                             boolean defValue) {
        SharedPreferences mPref = context.getSharedPreferences(
                PREF_FILE, Context.MODE_PRIVATE);
        return mPref.getBoolean(key, defValue);
    }

}
