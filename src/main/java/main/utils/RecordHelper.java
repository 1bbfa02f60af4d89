/*
 * Removes the cache's record folder depth first, because File.delete only removes a directory once
 * it is empty.
 */
package main.utils;

import java.io.File;

import main.MainApp;

public class RecordHelper {

    /** Deletes the recordings kept in the "record" folder of the app's cache. */
    public static void clearCache() {
        delete(new File(MainApp.appContext.getCacheDir(), "record"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        // Null for a plain file or a missing path, which ends the recursion.
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
