// Stand-in for the UC game SDK, a sign-in, billing and exit-dialog service: each call answers at once with
// an event to the receiver's @Subscribe methods. As a billing stand-in it answers unpaid unless a test
// calls setPaying(true).
package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Bundle;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.Method;
import java.util.UUID;

import org.json.JSONObject;

public class UCGameSdk {
    private static final UCGameSdk SDK = new UCGameSdk();
    private SDKEventReceiver receiver;
    private boolean paying;

    public static UCGameSdk defaultSdk() {
        return SDK;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        this.receiver = receiver;
    }

    /** For tests only: whether pay() pays. */
    public void setPaying(boolean paying) {
        this.paying = paying;
    }

    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
        Object game = params.get("gameParams");
        if (game instanceof ParamInfo && ((ParamInfo) game).getGameId() != 0) {
            fire(1, null);
        } else {
            fire(2, "no game id");
        }
    }

    public void login(Activity activity, SDKParams params) {
        fire(4, UUID.randomUUID().toString());
    }

    public void pay(Activity activity, SDKParams params) {
        if (!paying) {
            fire(8, "unpaid");
            return;
        }
        Bundle info = new Bundle();
        info.putString("response", new JSONObject(params).toString());
        fire(7, info);
    }

    public void exit(Activity activity, SDKParams params) {
        fire(15, "exit");
    }

    /**
     * Searches only methods the receiver's class itself declares, and passes arg only to methods
     * that take a parameter.
     */
    private void fire(int event, Object arg) {
        for (Method method : receiver.getClass().getDeclaredMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe == null || subscribe.event() != event) {
                continue;
            }
            method.setAccessible(true);
            try {
                if (method.getParameterCount() == 0) {
                    method.invoke(receiver);
                } else {
                    method.invoke(receiver, arg);
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
