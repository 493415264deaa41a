/*
 * Static typed getters and setters over one private SharedPreferences file, plus public key and
 * language-code constants for callers. Every call looks the file up again by name, so any Context
 * from the app sees the same values.
 */
package com.quavitec.chefscreen.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceHelper {
    /**
     * Keys and language codes that callers pass to the methods below; they are not final, so they
     * can be reassigned at run time.
     */
    public static String AR_LANG = "ar",EN_LANG = "en",FR_LANG = "fr",TUK_LANG = "tr",END_ORDER_TYPE = "endOrder",LANGUAGE_KEY = "language",FINGERPRINT_SAVED = "fingerprint_saved",UPDATE_USERDATA = "userdata",SHOW_HELP = "showhelp";
    private static final String PREF_FILE = "PREF";


    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a read
     * right after this call already sees the new value.
     */
    public static void setSharedPreferenceString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                PREF_FILE, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void setSharedPreferenceInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                PREF_FILE, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void setSharedPreferenceBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                PREF_FILE, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Returns def when the key is missing; reading a key that was stored under a different type
     * throws ClassCastException.
     */
    public static String getSharedPreferenceString(Context context, String key, String def) {
        SharedPreferences pref = context.getSharedPreferences(
                PREF_FILE, Context.MODE_PRIVATE);
        return pref.getString(key, def);
    }

    public static int getSharedPreferenceInt(Context context, String key, int def) {
        SharedPreferences pref = context.getSharedPreferences(
                PREF_FILE, Context.MODE_PRIVATE);
        return pref.getInt(key, def);
    }

    public static boolean getSharedPreferenceBoolean(Context context, String key, boolean def) {
        SharedPreferences pref = context.getSharedPreferences(
                PREF_FILE, Context.MODE_PRIVATE);
        return pref.getBoolean(key, def);
    }
}
