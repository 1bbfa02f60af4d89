/*
 * Keeps one instance per activity; getInstance replaces it when another activity asks. initVideo
 * must run first, on the UI thread, because it creates the VideoView that show and hide use. show
 * and hide post their work to the UI thread, so any thread may call them.
 */
package main.utils;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.xiaohun.com.R;

/** The splash clip, full screen over the game until the game hides it. */
public class SplashUtil {
    private static SplashUtil instance;
    private final Activity activity;
    private VideoView videoView;

    private SplashUtil(Activity activity) {
        this.activity = activity;
    }

    public static SplashUtil getInstance(Activity activity) {
        // A new activity gets a fresh instance whose videoView stays null until its own initVideo
        // runs.
        if (instance == null || instance.activity != activity) {
            instance = new SplashUtil(activity);
        }
        return instance;
    }

    public void initVideo() {
        videoView = new VideoView(activity);
        // Looping can only be set once the MediaPlayer exists, which is in this callback.
        videoView.setOnPreparedListener(mp -> mp.setLooping(true));
        activity.addContentView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        play();
    }

    public void show() {
        activity.runOnUiThread(() -> {
            videoView.setVisibility(View.VISIBLE);
            play();
        });
    }

    public void hide() {
        activity.runOnUiThread(() -> {
            // stopPlayback releases the player, which is why show goes through play to set the URI
            // again rather than calling start alone.
            videoView.stopPlayback();
            videoView.setVisibility(View.GONE);
        });
    }

    private void play() {
        videoView.setVideoURI(Uri.parse("android.resource://" + activity.getPackageName() + "/" + R.raw.splash));
        videoView.start();
    }
}
