/*
 * Robolectric tests that drive MainActivity through its controller and act as the game by calling
 * ExternalCall from a worker thread. The game's replies are checked by parsing ConchJNI.RunJS
 * scripts from the log. Other effects are read from logs, toasts, started intents, window flags
 * and the splash view.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.VideoView;

import cn.uc.gamesdk.UCGameSdk;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.xiaohun.com.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import main.utils.SpUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The login screen's reply: LoginManager reads id and name into the profile and token into the
     * access token.
     */
    private static final Intent LEI_LI = new Intent().putExtra("id", "42").putExtra("name", "Lei Li").putExtra("token", "tok");
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * These statics outlive a test. A true isLoaded would make start restart the process, and a
     * leftover token and profile would let doFbLogin answer without the login screen. A true
     * paying would make every pay succeed.
     */
    @Before
    public void resetStatics() {
        MainApp.isLoaded = false;
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
        UCGameSdk.defaultSdk().setPaying(false);
    }

    /** Starts the app as Android does, from the manifest's launcher intent (MainApp is already created). */
    @Test
    public void startsFromLauncher() throws Exception {
        // Resolves the launcher activity from the manifest, so a wrong launcher fails here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.xiaohun.com");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        start(launch);
        // SpUtil, RecordHelper and Utils all rely on appContext being set.
        assertEquals(RuntimeEnvironment.getApplication(), MainApp.appContext);
        ViewGroup container = activity.findViewById(R.id.container);
        assertEquals(MainActivity.mPlugin.game_plugin_get_view(), container.getChildAt(0));
        // The splash VideoView plays from start-up until the game hides it.
        assertTrue(splash().isPlaying());
        // The first GameEngine line names the activity's cache directory, the same path
        // RuntimeProxy gives for "CacheDir".
        assertEquals("init: loading " + MainActivity.URL + " into " + activity.getCacheDir(), logs("GameEngine").get(0));
        // Any toast counts as UC init failing; UCGameSdk.initSdk fails when gameParams holds no
        // ParamInfo with a nonzero game id.
        assertEquals("UC init failed", 0, ShadowToast.shownToastCount());
    }

    @Test
    public void deepLinkIsSaved() {
        // Each start builds a new activity. A plain launch saves nothing. A VIEW intent saves its
        // data Uri as text, and a MAIN intent with a "data" extra saves that extra.
        start();
        assertNull(savedUri());
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("xiaohun://open?room=1")));
        assertEquals("xiaohun://open?room=1", savedUri());
        start(new Intent(Intent.ACTION_MAIN).putExtra("data", "xiaohun://open?room=2"));
        assertEquals("xiaohun://open?room=2", savedUri());
    }

    @Test
    public void startedAgainWhileLoadedRestartsTheProcess() {
        // Acts as a process in which the game was already loaded; the activity must then launch
        // ProcessPhoenix to restart the process.
        MainApp.isLoaded = true;
        start();
        assertEquals(ProcessPhoenix.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backFromBackgroundTellsTheGame() throws Exception {
        // Saved as text and read back as the number 12, the cmdid that the returning message goes
        // under.
        SpUtil.save("cmdid", "12");
        start();
        // Pause, stop and restart act as the app coming back from the background.
        controller.pause().stop().restart();
        assertEquals(List.of("game returned"), game(12));
    }

    @Test
    public void lifecycleReachesEngineAndDestroyClearsRecords() throws Exception {
        start();
        // A file like the recordings RecordHelper.clearCache removes.
        File record = new File(activity.getCacheDir(), "record/1.mp4");
        assertTrue(record.getParentFile().mkdirs() && record.createNewFile());
        // Drops the start-up logs, so only this lifecycle's calls are compared.
        ShadowLog.clear();
        // The exact list shows that destroy logs nothing under GameEngine, yet the record folder
        // must be gone afterwards.
        controller.pause().resume().pause().stop().destroy();
        assertEquals(List.of("onPause", "onResume", "onPause", "onStop"), logs("GameEngine"));
        assertFalse(record.getParentFile().exists());
    }

    @Test
    public void gameHidesAndShowsSplash() throws Exception {
        start();
        // hideSplash and showSplash are static and called off the UI thread; SplashUtil posts the
        // change, which idle then runs.
        onGameThread(MainActivity::hideSplash);
        assertEquals(View.GONE, splash().getVisibility());
        assertFalse(splash().isPlaying());
        onGameThread(MainActivity::showSplash);
        assertEquals(View.VISIBLE, splash().getVisibility());
        assertTrue(splash().isPlaying());
    }

    @Test
    public void ucLogin() throws Exception {
        start();
        // The only value UCGameSdk.login hands over is a random UUID, so the sid must come through
        // non-empty.
        onGameThread(() -> ExternalCall.login(3));
        assertFalse(new JSONObject(game(3).get(0)).getString("sid").isEmpty());
        assertEquals("用户登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ucPayAnswersUnpaidUnlessPaid() throws Exception {
        start();
        // Unpaid: UCGameSdk.pay fires its failure event, which ends in a failure toast and no
        // message to the game.
        onGameThread(() -> ExternalCall.doPay("gems", "6", "p1", "http://notify.example", 4));
        assertEquals(">> 支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(game(4).isEmpty());
        UCGameSdk.defaultSdk().setPaying(true);
        onGameThread(() -> ExternalCall.doPay("gems", "6", "p1", "http://notify.example", 4));
        // game(4) gathers every message under cmdid 4 in this test; the unpaid call added none, so
        // the list holds exactly the paid reply.
        assertEquals(List.of("{\"channel\":\"uc\"}"), game(4));
    }

    @Test
    public void exitByGameAndByBackKey() throws Exception {
        start();
        onGameThread(ExternalCall::exit);
        assertExitedHome();
        // A new activity, because the previous one is finishing.
        start();
        // One back press (down and up) must not exit, and a volume key must not be consumed. A
        // second back press down must exit.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        assertFalse("volume key kept from the system", activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertExitedHome();
    }

    @Test
    public void gameSetsFullScreen() throws Exception {
        start();
        // true sets FLAG_FULLSCREEN, hiding the status bar; false clears it.
        onGameThread(() -> ExternalCall.setflag(false));
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        onGameThread(() -> ExternalCall.setflag(true));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void facebookLoginThroughLoginScreen() throws Exception {
        start();
        facebookLogin(9, Activity.RESULT_OK, LEI_LI);
        JSONObject answer = new JSONObject(game(9).get(0));
        // The manifest's meta-data value, read by FacebookSdk.sdkInitialize.
        assertEquals("YOUR_FACEBOOK_APP_ID", answer.getString("appID"));
        assertEquals("42", answer.getString("userID"));
        assertEquals("Lei Li", answer.getString("nickname"));
        assertEquals("tok", answer.getString("input_token"));
    }

    @Test
    public void facebookLoginWithCurrentTokenAnswersAtOnce() throws Exception {
        start();
        facebookLogin(9, Activity.RESULT_OK, LEI_LI);
        // The first login left a current token and profile, so doFbLogin(10) must answer from them
        // without starting the login screen.
        onGameThread(() -> ExternalCall.doFbLogin(10));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("tok", new JSONObject(game(10).get(0)).getString("input_token"));
        // With the profile gone, the login screen is started again, so both token and profile are
        // needed to answer at once.
        Profile.setCurrentProfile(null);
        onGameThread(() -> ExternalCall.doFbLogin(11));
        assertEquals("com.facebook.LOGIN", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void facebookLoginCancelledTellsNothing() throws Exception {
        start();
        // A cancelled result reaches the callback's onCancel, and the game receives nothing.
        facebookLogin(11, Activity.RESULT_CANCELED, null);
        assertTrue(game(11).isEmpty());
    }

    @Test
    public void qqLoginAnswersTokenAndAgainWhileValid() throws Exception {
        start();
        onGameThread(() -> ExternalCall.QQLogin(5));
        String token = game(5).get(0);
        assertFalse(token.isEmpty());
        // A second login would produce new random values, so getting the same text under cmdid 6
        // proves the valid session was reused.
        onGameThread(() -> ExternalCall.QQLogin(6));
        assertEquals(List.of(token), game(6));
    }

    @Test
    public void qqShareAnswersUnderItsCmdid() throws Exception {
        start();
        onGameThread(() -> ExternalCall.qqShareFriends(7, "http://img.example/a.png", "http://app.example/x"));
        // shareToQQ logs its params Bundle, so the log must hold both URLs and the expected title
        // text; ret 0 is the success reply.
        String share = logs("Tencent").get(0);
        assertTrue(share, share.contains("http://img.example/a.png") && share.contains("http://app.example/x") && share.contains("全民星联萌"));
        assertEquals(0, new JSONObject(game(7).get(0)).getInt("ret"));
        // shareToQQ fails only for an empty targetUrl, so the empty appUrl must become targetUrl
        // and end in onError, with no message under cmdid 8.
        onGameThread(() -> ExternalCall.qqShareFriends(8, "http://img.example/a.png", ""));
        assertTrue(game(8).isEmpty());
    }

    private void start() {
        start(new Intent(Intent.ACTION_MAIN));
    }

    private void start(Intent intent) {
        // setup runs create, start, postCreate, resume and visible. Each call replaces controller
        // and activity and leaves the previous activity undestroyed.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
    }

    private VideoView splash() {
        return (VideoView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
    }

    private String savedUri() {
        // Mode 0 is MODE_PRIVATE, so this opens the same "config" preferences SpUtil writes; it
        // gives null when nothing was saved.
        return activity.getSharedPreferences("config", 0).getString("uri", null);
    }

    private void assertExitedHome() {
        // getNextStartedActivity pops the intent from the queue, so each check sees a new one.
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    /** Acts as the game asking for a Facebook login, then as the login screen answering it. */
    private void facebookLogin(int cmdid, int resultCode, Intent result) throws Exception {
        onGameThread(() -> ExternalCall.doFbLogin(cmdid));
        // Pops the intent doFbLogin started; this is null, and the next line throws, if doFbLogin
        // answered from a current token.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        // Delivers the result to the activity's onActivityResult under the request code the login
        // was started with.
        shadowOf(activity).receiveResult(login.intent, resultCode, result);
    }

    /** Calls as the game does, from the engine's own thread, then lets the UI thread run what it was handed. */
    private static void onGameThread(Runnable call) throws InterruptedException {
        Thread thread = new Thread(call);
        thread.start();
        // join makes sure runOnUiThread has posted before idle runs the main looper's queued
        // tasks, including any they post in turn.
        thread.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        // Entries from earlier steps of the same test stay in the log, which is why
        // ShadowLog.clear is used where only later ones matter.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The messages that reached the game, through ConchJNI.RunJS, under cmdid. */
    private static List<String> game(int cmdid) throws Exception {
        List<String> messages = new ArrayList<>();
        // The trailing comma keeps cmdid 1 from matching a script for 12.
        String call = "window.onNativeMessage(" + cmdid + ",";
        for (String script : logs("ConchJNI")) {
            if (script.startsWith(call)) {
                // Wraps the quoted argument in a one-item JSON array to unescape it; for example,
                // window.onNativeMessage(12,"game returned") gives game returned.
                messages.add(new JSONArray("[" + script.substring(call.length(), script.length() - 1) + "]").getString(0));
            }
        }
        return messages;
    }
}
