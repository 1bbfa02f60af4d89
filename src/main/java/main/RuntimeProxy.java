/*
 * Answers the engine's laya_get_value lookups. Only the key "CacheDir" is known, and it gives the
 * activity's cache directory path; every other key gives null.
 */
package main;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

public class RuntimeProxy implements IPluginRuntimeProxy {
    private final Activity activity;

    public RuntimeProxy(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object laya_get_value(String key) {
        if ("CacheDir".equals(key)) {
            return activity.getCacheDir().toString();
        }
        return null;
    }
}
