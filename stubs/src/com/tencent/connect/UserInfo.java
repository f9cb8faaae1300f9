// Stand-in for com.tencent.connect.UserInfo (Tencent QQ open SDK), which is not served here. QQ
// sign-in is an outside service, so getUserInfo answers with fixed stand-in profile fields (the ones
// LoginActivity reads: nickname, gender, province, year, figureurl_qq_2).
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    /** Answers the listener on the main thread with the stand-in profile. */
    public void getUserInfo(IUiListener listener) {
        final JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("msg", "");
            response.put("nickname", "QQ用户");
            response.put("gender", "男");
            response.put("province", "");
            response.put("year", "2000");
            // No picture: the stand-in has no avatar to point at.
            response.put("figureurl_qq_2", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(response));
    }
}
