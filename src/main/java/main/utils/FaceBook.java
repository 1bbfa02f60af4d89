/*
 * Starts Facebook's login from the given activity, asking for the public_profile read permission
 * alone.
 */
package main.utils;

import android.app.Activity;

import com.facebook.login.LoginManager;

import java.util.Collections;

public class FaceBook {

    /** Starts Facebook's login; its result reaches MainActivity.onActivityResult, which answers the game under cmdid. */
    public static void doFacebookLogin(int cmdid, Activity activity) {
        LoginManager.getInstance().logInWithReadPermissions(activity, Collections.singletonList("public_profile"));
    }
}
