/*
 * Initialises process-wide services once per process before any activity: push messaging with
 * debug off, the Facebook SDK and app-event logging.
 */
package main;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

public class MainApp extends Application {

    private static final String TAG = "MainApp";

    /**
     * Set by MainActivity after creating the engine; being static, it survives activity recreation
     * until the process dies.
     */
    public static boolean isLoaded = false;
    public static Context appContext;
    public static boolean firstEnter = true;

    @Override
    public void onCreate() {
        super.onCreate();

        Log.i(TAG, "onCreate: init");

        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        appContext = this;

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

    }
}
