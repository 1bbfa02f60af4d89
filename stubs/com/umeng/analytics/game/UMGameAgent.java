// Stand-in for Umeng's game analytics: it only logs.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

/**
 * Every call only logs, so nothing is recorded or sent.
 */
public class UMGameAgent {
    public static void setDebugMode(boolean debug) {
        Log.i("UMGameAgent", "debug mode " + debug);
    }

    public static void init(Context context) {
        Log.i("UMGameAgent", "init " + context.getPackageName());
    }

    public static void onPause(Context context) {
        Log.i("UMGameAgent", "onPause");
    }

    public static void onResume(Context context) {
        Log.i("UMGameAgent", "onResume");
    }
}
