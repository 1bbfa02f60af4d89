// Stand-in for Facebook's login manager: the login screen is started for a result, whose extras "id",
// "name" and "token" come back through CallbackManager.onActivityResult.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

public class LoginManager {
    public static final int REQUEST_CODE = 0xface;
    private static final LoginManager INSTANCE = new LoginManager();
    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new WeakHashMap<>();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent("com.facebook.LOGIN").putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public boolean onActivityResult(CallbackManager callbackManager, int requestCode, int resultCode, Intent data) {
        FacebookCallback<LoginResult> callback = callbacks.get(callbackManager);
        if (requestCode != REQUEST_CODE || callback == null) {
            return false;
        }
        String token = data == null ? null : data.getStringExtra("token");
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else if (token == null) {
            callback.onError(new FacebookException("no access token"));
        } else {
            AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId());
            AccessToken.setCurrentAccessToken(accessToken);
            // The profile is set at once from the extras; the Facebook SDK fetches it over the
            // network after login, so it can still be null in onSuccess.
            Profile.setCurrentProfile(new Profile(data.getStringExtra("id"), data.getStringExtra("name")));
            callback.onSuccess(new LoginResult(accessToken));
        }
        return true;
    }
}
