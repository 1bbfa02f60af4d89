// Stand-in for Facebook's SDK, a sign-in service: it reads the app id from the manifest's meta-data.
package com.facebook;

import android.content.Context;
import android.content.pm.PackageManager;

public class FacebookSdk {
    private static String applicationId;

    public static void sdkInitialize(Context context) {
        try {
            applicationId = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("com.facebook.sdk.ApplicationId");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getApplicationId() {
        // Null before sdkInitialize here; the Facebook SDK throws when it is not initialized.
        return applicationId;
    }
}
