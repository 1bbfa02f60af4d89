/*
 * Logs a user in through the QQ SDK and shares a link to QQ friends, sending each result back to
 * the game with ExternalCall.sendMessageToGame under a caller-supplied cmdid. QQLogin saves cmdid
 * in a field, then either reuses a valid session's token or starts an SDK login with the shared
 * listener. When that listener completes, it stores the openid and token on the SDK object and
 * reports the token under the saved cmdid. onActivityResult hands activity results to the SDK with
 * that same listener.
 */
package main.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import main.ExternalCall;

import org.json.JSONException;
import org.json.JSONObject;

public class QQManager extends Activity {


    private Tencent mTencent;
    /**
     * Overwritten by each QQLogin call and read only when login completes, so overlapping logins
     * all report under the latest id.
     */
    private int cmdid;
    private String mAPPID = "YOUR_QQ_APP_ID";//填你的腾讯平台APPID
    private QQLoginListener mListener;
    private Context context;

    /**
     * The context must be an Activity, because login and share cast it to one.
     */
    public QQManager(final Context context){

        this.context = context;
        mListener = new QQLoginListener() ;
        if(mTencent==null){
            mTencent = Tencent.createInstance(mAPPID, context);
        }

    }

    public void QQLogin(int cmdid){
        this.cmdid = cmdid;
        if (!mTencent.isSessionValid()) {
            mTencent.login((Activity) context, "all", mListener);
        } else {
            ExternalCall.sendMessageToGame(cmdid, mTencent.getAccessToken());
        }

    }

    /**
     * Reads openid, access_token and expires_in as strings; if any key is missing, the
     * JSONException is printed and nothing is sent to the game.
     */
    private void initOpenIdAndToken(Object object) {
        JSONObject jb = (JSONObject) object;
        try {
            String openID = jb.getString("openid");
            String access_token = jb.getString("access_token");
            String expires = jb.getString("expires_in");
            mTencent.setOpenId(openID);
            mTencent.setAccessToken(access_token, expires);

            ExternalCall.sendMessageToGame(cmdid,mTencent.getAccessToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private class QQLoginListener implements IUiListener
    {
        @Override
        public void onComplete(Object object)
        {
            initOpenIdAndToken(object);
            Log.d("qqManager", "登陆成功");
        }

        @Override
        public void onError(UiError uiError) {
            Log.d("qqManager",uiError.toString());
        }
        @Override
        public void onCancel() {

        }

    }

    /**
     * 分享到QQ app朋友
     */
    @JavascriptInterface
    public void qqShareFriends(int cmdid,String imgUrl,String appUrl)
    {
        if(mTencent==null){
            mTencent = Tencent.createInstance(mAPPID,context);
        }

        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "");
        params.putString("summary", "");
        params.putString("targetUrl",appUrl);
        params.putString("imageUrl", imgUrl);
        params.putString("appName",Utils.getAppName());
        mTencent.shareToQQ((Activity) context, params, new IUiListener() {
            @Override
            public void onComplete(Object object) {
                // The raw SDK response goes back as text; on error or cancel the game receives no
                // reply.
                ExternalCall.sendMessageToGame(cmdid, object.toString());
            }

            @Override
            public void onError(UiError uiError) {
                Log.d("qqManager", uiError.toString());
            }

            @Override
            public void onCancel() {
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passing mListener here is what routes login results to onComplete or onError.
        Tencent.onActivityResultData(requestCode, resultCode, data, mListener);
    }

}
