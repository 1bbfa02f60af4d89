/*
 * Each entry point only posts a lambda to the UI thread, so MainActivity and QQManager are touched
 * on that thread alone. sendMessageToGame is the way back: it turns a reply into a JavaScript
 * call. main() is read once to post and again inside the lambda, so the work reaches whichever
 * activity is current when it runs.
 */
package main;

import android.app.Activity;

import layaair.game.browser.ConchJNI;

import main.utils.QQManager;

import org.json.JSONObject;

/**
 * The game's bridge: the game calls these statics by reflection on the engine's thread, and they hand each
 * request to MainActivity on the UI thread; sendMessageToGame answers the game.
 */
public class ExternalCall {
    /**
     * Set and read only inside the posted lambdas, so only on the UI thread.
     */
    private static QQManager qqManager;
    private static Activity qqActivity;

    public static void sendMessageToGame(int cmdid, String msg) {
        // quote turns msg into one escaped JavaScript string; for example, cmdid 3 and msg ok give
        // window.onNativeMessage(3,"ok").
        ConchJNI.RunJS("window.onNativeMessage(" + cmdid + "," + JSONObject.quote(msg) + ")");
    }

    public static void login(final int cmdid) {
        main().runOnUiThread(() -> main().login(cmdid));
    }

    public static void doPay(String goodsName, String price, String productID, String notifyUrl, int cmdid) {
        main().runOnUiThread(() -> main().doPay(goodsName, price, productID, notifyUrl, cmdid));
    }

    public static void doFbLogin(final int cmdid) {
        main().runOnUiThread(() -> main().doFbLogin(cmdid));
    }

    public static void exit() {
        main().runOnUiThread(() -> main().exit());
    }

    public static void setflag(boolean ishide) {
        main().runOnUiThread(() -> main().setflag(ishide));
    }

    public static void QQLogin(final int cmdid) {
        main().runOnUiThread(() -> qq().QQLogin(cmdid));
    }

    public static void qqShareFriends(int cmdid, String imgUrl, String appUrl) {
        main().runOnUiThread(() -> qq().qqShareFriends(cmdid, imgUrl, appUrl));
    }

    private static MainActivity main() {
        return (MainActivity) MainActivity.activity;
    }

    /**
     * A new QQManager is made only when MainActivity.activity has changed (for example, after
     * recreation), so QQ calls never go through an older activity.
     */
    private static QQManager qq() {
        if (qqActivity != MainActivity.activity) {
            qqActivity = MainActivity.activity;
            qqManager = new QQManager(qqActivity);
        }
        return qqManager;
    }
}
