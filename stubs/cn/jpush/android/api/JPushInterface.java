// Stand-in for the JPush push service: it only logs.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
        Log.i("JPush", "debug mode " + debug);
    }

    public static void init(Context context) {
        Log.i("JPush", "init " + context.getPackageName());
    }
}
