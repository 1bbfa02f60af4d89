// Stand-in for Facebook's access token; a new one lasts 60 days.
package com.facebook;

public class AccessToken {
    private static AccessToken current;
    private final String token;
    private final String applicationId;
    private final long expires = System.currentTimeMillis() + 60L * 24 * 3600 * 1000;

    public AccessToken(String token, String applicationId) {
        this.token = token;
        this.applicationId = applicationId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        // Kept in memory only; the Facebook SDK also caches the current token on disk.
        current = token;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expires;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getToken() {
        return token;
    }
}
