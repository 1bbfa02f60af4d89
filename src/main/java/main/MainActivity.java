/*
 * Hosts the LayaAir game engine's view in a single full-screen activity and connects it to the UC
 * game SDK for login, payment and exit, and to Facebook login. onCreate builds the engine plugin,
 * points it at the game URL, and registers the SDK and Facebook callbacks. When the game calls
 * login, doPay or doFbLogin, the caller's cmdid is stored. The later asynchronous callbacks use
 * that stored id to answer through ExternalCall.sendMessageToGame. The static MainApp.isLoaded
 * flag records that the engine exists in this process. A second onCreate therefore restarts the
 * process, and lifecycle calls reach the engine only once it exists.
 */
package main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.umeng.analytics.game.UMGameAgent;
import com.xiaohun.com.BuildConfig;
import com.xiaohun.com.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;

import main.utils.FaceBook;
import main.utils.RecordHelper;
import main.utils.SpUtil;
import main.utils.SplashUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity
{
	private static final String TAG = "MainActivity";

	/**
	 * Command id passed to login. onLoginSucc replies to the game under this id, so it stays 0
	 * until login has been called.
	 */
	private int uc_login_cmdid;
	/**
	 * Command id passed to doPay, under which onPaySucc answers the game.
	 */
	private int uc_pay_cmdid;

	/**
	 * Set in onCreate and used by the static splash helpers and by login, so those must not run
	 * before the activity is created.
	 */
	public static Activity activity;
	private static ImageView imageView;
	/**
	 * Layout holder that receives the engine's view at index 0.
	 */
	private ViewGroup container;
	/* Target URL */
	public static String URL = "http://static.game-cdn.example/hot/mm/uc/";
	private static String LOCAL_URL = "http://192.168.7.53:8900/bin/h5/index.html";
	private String debugUrl = MainActivity.LOCAL_URL;

	/**
	 * Receives Facebook login results. onActivityResult must forward to it, or the
	 * FacebookCallback registered in onCreate never fires.
	 */
	private CallbackManager callbackManager;
	private ProfileTracker profileTracker;
	boolean isLoggedIn;
	/**
	 * Command id for Facebook login replies. It is set by doFbLogin and read by onFacebookLogin,
	 * which may run much later from a callback.
	 */
	private int fb_cmdid;
	LoginButton loginButton;

	/* Runtime Proxy and Plugin Interface */
	public static IPlugin mPlugin = null;

	private JSONObject jsonObject;
	/**
	 * Message code that setflag posts and the handler built in onCreate matches; any other code is
	 * ignored.
	 */
	private int sendFlag = 0x1123;

	/**
	 * True while exitAfterDelay's timer is pending, so a second call in that window exits at once.
	 */
	boolean isExit = false;

	/**
	 * Records the wanted state, then posts a message so setFullscreenByWin runs on myHandler's
	 * thread. Calling this before onCreate fails because myHandler is still null.
	 */
	public void setflag(boolean ishide) {
		fullscreen = ishide;
		myHandler.sendEmptyMessage(sendFlag);
	}

	/**
	 * Both splash helpers go through the shared SplashUtil instance for the static activity.
	 */
	public static void hideSplash() {
		SplashUtil.getInstance(activity).hide();
	}

	public static void showSplash() {
		SplashUtil.getInstance(activity).show();
	}

	public static void onLoginUi(){
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the screen on while the game runs and gives the window an opaque 32-bit pixel
		// format.
		final Window win = getWindow();
		win.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		win.setFormat(PixelFormat.RGBX_8888);

		setContentView(R.layout.activity_main);
		//设置是否全屏显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Created during onCreate on the UI thread, so messages from setflag are handled there and
		// may touch the window.
		myHandler = new Handler() {
			public void handleMessage(Message msg) {
				if(msg.what == sendFlag) {
					Log.d(TAG, "handle message is ok!");
					setFullscreenByWin(fullscreen);//第一步隐藏statusBar
				}
			}
		};
		activity = this;
		container = findViewById(R.id.container);

		// Saves any launch URI before the engine is created.
		checkDeepLink();

		initSplash();

		// Restart the process if the engine was already loaded
		if (MainApp.isLoaded){
			// isLoaded is static and outlives this activity, so a second onCreate in the same
			// process restarts the whole process instead of building a second engine.
			ProcessPhoenix.triggerRebirth(this);
		}

		// The runtime proxy is attached before any option is set and before the engine is
		// initialised.
		mProxy = new RuntimeProxy(this);
		mPlugin = new GameEngine(this);
		mPlugin.game_plugin_set_runtime_proxy(mProxy);

		// When the build flag WITH_JENKINS is set, the engine loads from the alternate URL instead
		// of the default.
		if (BuildConfig.WITH_JENKINS && !TextUtils.isEmpty("http://static.game-cdn.example/hot/fudai/")) {
			URL = "http://static.game-cdn.example/hot/fudai/";
		}

		mPlugin.game_plugin_set_option("localize", "false");//用于开启本地调试功能的参数
		mPlugin.game_plugin_set_option("gameUrl", URL);//没有使用Android Studio WebIDE功能的时候在game_plugin_init前一定要设置这个项
		mPlugin.game_plugin_init(3);//初始化,参数为等待加载界面时间（单位秒）,不要小于1
		View view = mPlugin.game_plugin_get_view();

		// Hides the navigation bar while laying content out under the status bar. Index 0 places
		// the engine view beneath any other children of the container.
		view.setSystemUiVisibility(UI_SHOW_STATUS);
		container.addView(view, 0);

		// Set only after the view is attached. onPause, onResume and onDestroy check it before
		// forwarding lifecycle calls to the engine.
		MainApp.isLoaded = true;

		//游戏统计
		UMGameAgent.setDebugMode(false);
		UMGameAgent.init(this);

		callbackManager = CallbackManager.Factory.create();
		// Any change of the current Facebook profile, including one after a fresh login, sends the
		// login data to the game again.
		profileTracker = new ProfileTracker() {
			@Override
			protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
				onFacebookLogin();
			}
		};

		// The receiver is registered before initSdk, so the init success or failure event can
		// reach it.
		UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
		ucSdkInit();
		//fb数据回调
		LoginManager.getInstance().registerCallback(callbackManager,
				new FacebookCallback<LoginResult>() {
					@Override
					public void onSuccess(final LoginResult loginResult) {
						onFacebookLogin();
						Log.d("CMD_OPEN_FACEBOOK_LOGIN", "登陆成功》》》》》》" + loginResult.getAccessToken() + ">>" + loginResult.getAccessToken() + loginResult.toString());
					}

					@Override
					public void onCancel() {
						Log.d("CMD_OPEN_FACEBOOK_LOGIN", "facebook登录取消");
					}

					@Override
					public void onError(FacebookException error) {
						Log.d("CMD_OPEN_FACEBOOK_LOGIN", "登陆失败" + error.toString());
					}
				});
	}

	void test() {
	}


	@Override
	protected void onStart() {
		super.onStart();
		test();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	// Android 6.0以上运行时权限
	private void checkPermission() {
		// Asks at run time for microphone, phone state, storage, location and camera access; both
		// listener outcomes are empty, so the result changes nothing here.
		PermissionListener permissionlistener = new PermissionListener() {
			@Override
			public void onPermissionGranted() {
			}

			@Override
			public void onPermissionDenied(ArrayList<String> deniedPermissions) {
			}
		};
		new TedPermission(this)
				.setPermissionListener(permissionlistener)
				.setDeniedMessage(R.string.permission_hint)
				.setDeniedCloseButtonText("拒绝")
				.setGotoSettingButtonText("去设置")
				.setPermissions(Manifest.permission.RECORD_AUDIO,
						Manifest.permission.READ_PHONE_STATE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.ACCESS_FINE_LOCATION,
						Manifest.permission.CAMERA)
				.check();
	}

	private void initSplash(){
		SplashUtil.getInstance(this).initVideo();
	}

	//sdk
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The Facebook login flow needs this forwarding to deliver its result to the LoginManager
		// callback.
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	private void checkDeepLink() {
		// Prefers the intent's data URI and falls back to the extra named data. Only null is
		// filtered, so an empty extra is still saved under uri.
		String uri = getIntent().getDataString();
		// Custom Scheme
		if (TextUtils.isEmpty(uri))
			uri = getIntent().getStringExtra("data");
		Log.i(TAG, "checkDeepLink: Uri " + uri);
		if (uri != null) {
			SpUtil.save("uri", uri);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onPause() {
		super.onPause();
		if (MainApp.isLoaded){
			mPlugin.game_plugin_onPause();
		}
		UMGameAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		Log.e(TAG, "onResume: ");
		super.onResume();
		// The engine is resumed only if it was created. The view's UI flags are then applied
		// again, because the system can clear immersive flags while the activity is in the
		// background.
		if (MainApp.isLoaded){
			mPlugin.game_plugin_onResume();
		}
		//的程序如果正在运行,现按home回到桌面，再次启动时调用
		mPlugin.game_plugin_get_view().setSystemUiVisibility(UI_SHOW_STATUS);
		UMGameAgent.onResume(this);
	}


	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.d(TAG, "onRestart: I' back!");
		// Tells the game it is in front again, using the command id the game stored under cmdid.
		ExternalCall.sendMessageToGame(SpUtil.getInt("cmdid"), "game returned");
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onDestroy() {
		// The record cache is cleared before the activity is torn down and the engine stopped.
		RecordHelper.clearCache();
		super.onDestroy();
		if (MainApp.isLoaded){
			mPlugin.game_plugin_onStop();
		}
	}

	/**
	 * UI_FULLSCREEN also hides the status bar. UI_SHOW_STATUS only lays content out as if full
	 * screen, so the status bar can stay while navigation is hidden.
	 */
	public static final int UI_FULLSCREEN = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
	public static final int UI_SHOW_STATUS = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
	/**
	 * 需要调整的全屏状态
	 */
	private boolean fullscreen = true;
	private IPluginRuntimeProxy mProxy = null;
	private Handler myHandler = null;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The return below is true for every back event, so back never reaches the default
		// handling. The first press is only counted; the next one, with no time limit, resets the
		// count and calls exit.
		if (event.getKeyCode() == (KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (backPressCount > 0){
				backPressCount = 0;
				exit();
			}else {
				backPressCount ++;
			}
		}
		return event.getKeyCode() == KeyEvent.KEYCODE_BACK || super.dispatchKeyEvent(event);
	}

	/**
	 * Back presses since the last exit request; it only ever holds 0 or 1.
	 */
	private int backPressCount = 0;

	/**
	 * The first call sets isExit and schedules exit two seconds later on a Timer thread; a call
	 * while that is pending exits at once.
	 */
	private void exitAfterDelay() {
		if(!isExit){
			isExit = true;
			Timer timer = new Timer();// 延迟计时
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false;
					exit();

				}
			}, 2000);
		}else{
			exit();
		}
	}
	/**
	 * 隐藏statusBar
	 * （ p.s. 点击statusBar会取消 ）
	 * @param on 为true时隐藏statusBar，false时显示statusBar
	 */
	public void setFullscreenByWin(boolean on){
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		// Only the FLAG_FULLSCREEN bit changes: OR sets it, AND with its complement clears it, and
		// setAttributes applies the edited params.
		if (on) {
			winParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		} else {
			winParams.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		win.setAttributes(winParams);
	}

// sdk

	private SDKEventReceiver receiver = new SDKEventReceiver() {

		// Each handler is chosen by the event id in its Subscribe annotation; this one ends the
		// app through exitApp.
		@Subscribe(event = 15)
		private void onExit(String msg) {
			Log.d(TAG, "ON_EXIT_SUCC");
			// 游戏退出界面调用
			exitApp();
		}

		@Subscribe(event = 16)
		private void onExitCanceled(String msg) {
			MainActivity.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
				}
			});
		}

		// An empty sid takes the offline branch and sends {"channel":"uc"}; otherwise the game
		// gets {"sid": sid}. Both replies go to uc_login_cmdid, and the toasts and game calls run
		// on the UI thread.
		@Subscribe(event = 4)
		private void onLoginSucc(final String sid) {
			MainActivity.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (TextUtils.isEmpty(sid)) {
						Toast.makeText(MainActivity.this, "离线登录成功", Toast.LENGTH_LONG).show();
						JSONObject jsonObject = new JSONObject();
						try {
							jsonObject.put("channel", "uc");
							//游戏不需要服务器验证的话直接回调游戏登录成功进入游戏
							ExternalCall.sendMessageToGame(uc_login_cmdid, jsonObject.toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} else {
						JSONObject jsonObject = new JSONObject();
						try {
							jsonObject.put("sid", sid);
							//游戏不需要服务器验证的话直接回调游戏登录成功进入游戏
							ExternalCall.sendMessageToGame(uc_login_cmdid, jsonObject.toString());
							Toast.makeText(MainActivity.this, "用户登录成功", Toast.LENGTH_LONG).show();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			});
		}

		// Only a toast is shown; the game gets no reply on login failure.
		@Subscribe(event = 5)
		private void onLoginFailed(String msg) {
			MainActivity.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(MainActivity.this, "登录失败" + msg, Toast.LENGTH_LONG).show();
				}
			});
		}

		@Subscribe(event = 1)
		private void onInitSucc() {
			MainActivity.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
				}
			});
		}

		// Shows a retry toast; no retry is made here.
		@Subscribe(event = 2)
		private void onInitFailed(String msg) {
			MainActivity.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(MainActivity.this, "初始化失败，请重试", Toast.LENGTH_LONG).show();
				}
			});
		}

		// Replies {"channel":"uc"} to uc_pay_cmdid without a server check. The toast and reply run
		// later on the UI thread, while the result entry is written into info right away on the
		// calling thread.
		@Subscribe(event = 7)
		private void onPaySucc(Bundle info) {
			MainActivity.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_LONG).show();
					Log.d(TAG, "此处为支付成功回调: callback data = " + info.getString("response"));
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("channel", "uc");
						//游戏不需要服务器验证的话直接回调游戏支付成功
						ExternalCall.sendMessageToGame(uc_pay_cmdid, jsonObject.toString());
					} catch (JSONException e) { e.printStackTrace();}
				}
			});


			info.getString("response");
			info.putString("result", "00");
			Log.d(TAG, "pay succ" + info);
		}

		// Only a toast and a log; the game is not told that the payment failed.
		@Subscribe(event = 8)
		private void onPayFail(String msg) {
			MainActivity.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(MainActivity.this, ">> 支付失败", Toast.LENGTH_LONG).show();

				}
			});
			Log.d(TAG, "pay exit");
		}
	};

	/**
	 * Wraps the game id and portrait orientation under gameParams. An AliLackActivityException
	 * from initSdk is only printed; otherwise the outcome arrives through the init events.
	 */
	private void ucSdkInit() {
		ParamInfo gameParamInfo = new ParamInfo();
		gameParamInfo.setGameId(1096939);
		gameParamInfo.setOrientation(UCOrientation.PORTRAIT);
		SDKParams sdkParams = new SDKParams();
		sdkParams.put("gameParams", gameParamInfo);
		try {
			UCGameSdk.defaultSdk().initSdk(this, sdkParams);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		}
	}

	/**
	 * uc登录
	 */
	public void login(int cmdid) {
		// Stored before the call because the result comes back asynchronously to onLoginSucc.
		uc_login_cmdid = cmdid;
		try
		{
			SDKParams params = new SDKParams();

			params.put("offline_login", false);

			//开始登录
			UCGameSdk.defaultSdk().login(activity, params);
		}catch(Exception e){}
	}

	/**
	 * Hands exit to the SDK, whose onExit handler calls exitApp; if the call throws, the app is
	 * closed directly.
	 */
	public void exit() {
		try {
			UCGameSdk.defaultSdk().exit(MainActivity.this, null);
		} catch (Exception e) {
			e.printStackTrace();
			exitApp();
		}
	}
	/**
	 * Finishes the activity, sends the user to the home screen, then kills the process.
	 */
	private void exitApp(){
		finish();
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * The empty initial pattern is replaced by applyPattern, and the millisecond value is
	 * formatted with the Simplified Chinese locale.
	 */
	private String formatDate(long timeStampms, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat("",
				Locale.SIMPLIFIED_CHINESE);
		format.applyPattern(pattern);
		return format.format(timeStampms);
	}

	public void doPay(String goodsName,String price,String productID,String notifyUrl,int cmdid){
		// Stored for onPaySucc, which replies asynchronously.
		uc_pay_cmdid = cmdid;
		SDKParams sdkParams = new SDKParams();
		sdkParams.put("app_name", "全民星联萌");
		sdkParams.put("product_name",goodsName);
		sdkParams.put("order_amount",price);
		sdkParams.put("notify_url",notifyUrl);
		sdkParams.put("attach_info",productID);// 应用发起支付的透传信息
		// The order id is the fixed prefix followed by the current epoch milliseconds; for
		// example, 1234 ms gives 20160001234.
		sdkParams.put("cp_order_id","2016000"+ System.currentTimeMillis());

		try {
			UCGameSdk.defaultSdk().pay(MainActivity.this, sdkParams);

		} catch (Exception e) {
			e.printStackTrace();
			Log.d(TAG,"charge failed - " + "Exception: " + e.toString()+"\n");
		}
	}

	public void doFbLogin(final int cmdid) {
		fb_cmdid = cmdid;
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		// Counts as logged in only with an unexpired token and a cached profile. Otherwise the
		// login flow starts, and the reply comes later through onFacebookLogin.
		isLoggedIn = accessToken != null && !accessToken.isExpired() && Profile.getCurrentProfile() != null;
		if (isLoggedIn) {
			Log.d("CMD_OPEN_FACEBOOK_LOGIN",  "检测到用户已存在登录");
			Profile profile = Profile.getCurrentProfile();
			// Only the nickname goes through JSONObject.quote; the other values are concatenated
			// raw. The avatar is the 50x50 picture URI.
			String res_login = "{\"appID\":\""+ accessToken.getApplicationId() + "\",\"userID\":\""+ profile.getId() + "\",\"nickname\":"+ JSONObject.quote(profile.getName()) + ",\"input_token\":\""+ accessToken.getToken() + "\",\"avatar\":{\"data\":{\"is_silhouette\":false,\"height\":50,\"url\":\""+ profile.getProfilePictureUri(50, 50) + "\",\"width\":50}}}";
			Log.d("CMD_OPEN_FACEBOOK_LOGIN", "userID: " + profile.getId());
			ExternalCall.sendMessageToGame(fb_cmdid, res_login);
		} else {
			FaceBook.doFacebookLogin(cmdid, activity);
		}

	}

	public void onFacebookLogin() {
		Profile profile = Profile.getCurrentProfile();
		AccessToken accessToken = AccessToken.getCurrentAccessToken();

		// Reached from both the login success callback and the profile tracker. It answers the
		// game only when both a profile and a token exist, using the same JSON layout as
		// doFbLogin.
		if (profile != null & accessToken != null) {
			Log.d("CMD_OPEN_FACEBOOK_LOGIN", accessToken.getApplicationId() + "》》》" + profile.getId() + profile.getLastName() + profile.getProfilePictureUri(50, 50));
			String res = "{\"appID\":\""+ accessToken.getApplicationId() + "\",\"userID\":\""+ profile.getId() + "\",\"nickname\":"+ JSONObject.quote(profile.getName()) + ",\"input_token\":\""+ accessToken.getToken() + "\",\"avatar\":{\"data\":{\"is_silhouette\":false,\"height\":50,\"url\":\""+ profile.getProfilePictureUri(50, 50) + "\",\"width\":50}}}";
			ExternalCall.sendMessageToGame(fb_cmdid, res);
		}
	}

}
