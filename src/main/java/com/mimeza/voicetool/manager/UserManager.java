/*
 * Holds the signed-in user's profile as a UserInfoBean in memory and persists it as JSON in
 * SharedPreferences. init(Context) loads it once. onLoginOk builds a new profile from a server
 * login reply, stores it and saves it. ClearInfo replaces it with an empty profile, on disk as
 * well. isLogin and isVip read the in-memory profile, and wantLogin shows a dialog that can open
 * LoginActivity.
 */
package com.mimeza.voicetool.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.minelio.fast.Tool;
import com.mimeza.voicetool.bean.LoginSuccessBean;
import com.mimeza.voicetool.bean.UserInfoBean;
import com.mimeza.voicetool.tabMy.LoginActivity;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class UserManager {
    private static UserManager ourInstance = null;

    /**
     * Lazy and unsynchronized; Net.Req.CreateOrder reads the uid through this when constructed.
     */
    public static UserManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new UserManager();
            ourInstance.init();
        }
        return ourInstance;
    }

    private static final String USER = "USER";//用户本地数据
    private static final String USER_KEY = "USER_KEY";
    private UserInfoBean _userInfo = new UserInfoBean();
    private boolean _isInitLoad = false;

    protected void init() {
    }

    private UserManager() {
    }

    /**
     * Loads only on the first call; later calls keep the in-memory profile even if storage
     * changed.
     */
    public void init(Context context) {
        if (!_isInitLoad) {
            parseUserInfo(context);
        }
        _isInitLoad = true;
    }

    //-- userinfo --


    public void parseUserInfo(Context context) {
        SharedPreferences pref = context.getSharedPreferences(UserManager.USER, Context.MODE_PRIVATE);
        String strJson = pref.getString(UserManager.USER_KEY, "");

        // Resets first, so missing JSON leaves an empty profile; a parse error is ignored, keeping
        // it.
        _userInfo = new UserInfoBean();

        if (strJson == null || strJson.length() <= 0) {
            return;
        }
        Gson gson = new Gson();
        try {
            _userInfo = gson.fromJson(strJson, UserInfoBean.class);
        } catch (Exception ex) {
        }
    }

    /**
     * With bBaiduAuth true the ticket is "BasicAuth " plus authKey and the token comes from the
     * reply; otherwise the ticket is authKey alone and the token is carried over from the current
     * profile.
     */
    public void onLoginOk(LoginSuccessBean loginBean, Context mContext, String authKey, boolean bBaiduAuth) {
        LoginSuccessBean.ObjBean.UserBean user = loginBean.getObj().getUser();
        UserInfoBean info = new UserInfoBean();
        info.setAuthChannel(user.getAuthChannel());
        info.setNickName(user.getUserName());
        // Nickname and openId both start from the user name; the nickname is overwritten with
        // getNickName further down.
        info.setOpenId(user.getUserName());
        info.setHeadSrc(user.getAvator() != null ? user.getAvator() : "");
        info.setLogin(true);

        if (bBaiduAuth) {
            info.setTicket("BasicAuth " + authKey);
            info.setToken(user.getToken());
        } else {
            info.setTicket(authKey);
            info.setToken(getInstance().getUserInfo().getToken());
        }
        SimpleDateFormat formattSp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Fallback timestamp in the past, kept when the reply has no usable VIP time or parsing
        // fails.
        long vipTime = 0;
        try {
            vipTime = formattSp.parse("1996-01-14 00:00:00").getTime();//设置默认小一点
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (Tool.isOkStr(user.getVipTime())) {
            // The server time is reformatted to the same pattern and then parsed into epoch
            // milliseconds; a parse failure leaves the fallback.
            String longStartVip = Tool.parseServerTime(user.getVipTime(), "yyyy-MM-dd HH:mm:ss");

            try {
                vipTime = formattSp.parse(longStartVip).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        info.setVipTime(vipTime);//过期时间L

        // Gender code 2 gives the female label and any other code the male one; the raw code is
        // kept through setMale.
        String sex = "男";
        if (user.getGender() == 2) {
            sex = "女";
        }
        info.setMale(user.getGender());
        info.setSex(sex);
        info.setUserType(user.getType());
        info.setUid(user.getUid());
        info.setNickName(user.getNickName());
        info.setAge(user.getAge());
        info.setPoint(user.getPoint());//悠扬币余额
        // A null province falls back to a fixed default location.
        info.setLocation(user.getProvince() != null ? user.getProvince() : "重庆");

        // getInstance() is this same singleton, so this replaces and saves this object's profile.
        getInstance().setUserInfo(info);
        getInstance().saveUserInfo(mContext);
    }

    public UserInfoBean getUserInfo() {
        return _userInfo;
    }

    public void setUserInfo(UserInfoBean value) {
        _userInfo = value;
    }

    public boolean isLogin() {
        return _userInfo.isLogin();
    }

    /**
     * User type 2 means VIP; vipTime is not consulted.
     */
    public boolean isVip() {
        return _userInfo.getUserType() == 2;
    }

    public void saveUserInfo(Context context) {
        SharedPreferences pref = context.getSharedPreferences(UserManager.USER, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(_userInfo);
        editor.putString(UserManager.USER_KEY, json);
        editor.commit();
    }

    /**
     * Writes an empty profile instead of removing the key, so a later parseUserInfo reads default
     * values.
     */
    public void ClearInfo(Context context) {
        SharedPreferences pref = context.getSharedPreferences(UserManager.USER, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        _userInfo = new UserInfoBean();
        Gson gson = new Gson();
        String json = gson.toJson(_userInfo);
        editor.putString(UserManager.USER_KEY, json);
        editor.commit();
    }

    public void wantLogin(Activity mActivity) {
        // Only a confirmed dialog opens LoginActivity; choosing cancel does nothing.
        DataManager.ShowNormalDialog(mActivity, "平台用户才能使用该功能哦(*^_^*)！", "取消", "登录", confirmed -> {
            if (confirmed) {
                mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
            }
        });
    }
}
