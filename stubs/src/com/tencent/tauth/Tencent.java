// Stand-in for com.tencent.tauth.Tencent (Tencent QQ open SDK), which is not served here. QQ sign-in
// is an outside service, so this is a plain stand-in that lets LoginActivity's code run: login()
// answers at once with fixed stand-in credentials derived from the app id (no QQ account is used).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    /** Seconds the stand-in token is valid (90 days). */
    private static final long EXPIRES_IN = 7776000L;

    private final QQToken mToken;

    private Tencent(String appId) {
        mToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Answers the listener on the main thread with openid, access_token and expires_in. Returns 0. */
    public int login(Activity activity, String scope, IUiListener listener, boolean qrcode) {
        final JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", "standin-qq-openid-" + mToken.getAppId());
            response.put("access_token", "standin-qq-token-" + mToken.getAppId());
            response.put("expires_in", EXPIRES_IN);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(response));
        return 0;
    }

    /** expiresIn: seconds from now. */
    public void setAccessToken(String accessToken, String expiresIn) {
        mToken.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        mToken.setOpenId(openId);
    }

    public String getOpenId() {
        return mToken.getOpenId();
    }

    public QQToken getQQToken() {
        return mToken;
    }

    public boolean isSessionValid() {
        return mToken.isSessionValid();
    }

    /** The stand-in login answers directly, never through an activity result: nothing to handle. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
