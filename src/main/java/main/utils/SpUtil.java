/*
 * Stores strings in the app-wide private "config" preferences through MainApp.appContext, which
 * must be set before any call.
 */
package main.utils;

import android.content.Context;
import android.content.SharedPreferences;

import main.MainApp;

public class SpUtil {

    private static SharedPreferences sp() {
        return MainApp.appContext.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void save(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /** A value saved as text, read as a number; 0 for a key never saved. */
    public static int getInt(String key) {
        // The saved text must be an integer: "12" gives 12, but "abc" throws
        // NumberFormatException.
        return Integer.parseInt(sp().getString(key, "0"));
    }
}
