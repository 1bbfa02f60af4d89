/*
 * Gives the app's label as the package manager reports it, through MainApp.appContext.
 */
package main.utils;

import main.MainApp;

public class Utils {

    public static String getAppName() {
        return MainApp.appContext.getApplicationInfo().loadLabel(MainApp.appContext.getPackageManager()).toString();
    }
}
