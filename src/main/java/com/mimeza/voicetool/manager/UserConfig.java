/*
 * Keeps the user's usage counters in one UserConfigBean, saved to and loaded from
 * SharedPreferences as JSON, and defines the free-use limits. init(Context) loads the stored bean
 * only on its first call, and later changes stay in memory until saveUserConfig writes them back.
 * The isCan methods compare stored counts with those limits.
 */
package com.mimeza.voicetool.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.mimeza.voicetool.bean.UserConfigBean;
import com.google.gson.Gson;

public class UserConfig {
    private static UserConfig ourInstance = null;

    /**
     * Lazy and unsynchronized; the no-argument init it calls is empty, so stored data loads only
     * through init(Context).
     */
    public static UserConfig getInstance() {
        if (ourInstance == null) {
            ourInstance = new UserConfig();
            ourInstance.init();
        }
        return ourInstance;
    }

    private static final String USER_CONFIG = "USER_CONFIG";//用户本地数据
    private static final String USER_KEY_CONFIG = "USER_KEY_CONFIG";
    public static final int TEXT_TO_VOICE_TIMES = 30;//文本转声音次数限制
    public static final int TEXT_TO_VOICE_TIME = 30;//累计文本转声音免费次数
    public static final int TRANS_TIME = 5;//累计语音转译免费

    public static final int PHOTO_TO_TEXT = 5;
    public static final int TEXT_TO_TRANS = 10;
    public static final String FREE_ADD = " 悠扬文字配音转换";
    public static final String FREE_SHOW = "普通会员，每次转换最多30字，有30次试用次数！";
    public static final int REAL_RECORD_TIME = 60;

    public static final int FREE_TEXT_LEN = 30;//每次最多30个字
    public static final int LOAD_QQ_VOICE = 10;//最多加载10个QQ语音
    public static final int LOAD_WECHAT_VOICE = 10;//最多加载10个微信语音

    public static final int MARGE_NUM_VIP = 10;//vip用户一次最多合成10个语音
    public static final int MARGE_NUM_NORMAL = 3;//普通用户一次最多合成3个语音

    private boolean _isInitLoad = false;
    /**
     * Starts as a fresh bean, so reads before init(Context) see default values.
     */
    UserConfigBean userConfigBean = new UserConfigBean();


    protected void init() {
    }

    private UserConfig() {
    }

    /**
     * The flag is set even when nothing was stored, so storage is never read again by this method.
     */
    public void init(Context context) {
        if (!_isInitLoad) {
            parseUserInfo(context);
        }
        _isInitLoad = true;
    }

    //-- userinfo --

    public void saveUserConfig(Context context) {
        // commit writes synchronously and blocks until storage is updated.
        SharedPreferences pref = context.getSharedPreferences(UserConfig.USER_CONFIG, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(userConfigBean);
        editor.putString(UserConfig.USER_KEY_CONFIG, json);
        editor.commit();
    }

    public UserConfigBean getUserConfig() {
        return userConfigBean;
    }

    /**
     * Resets to a new bean first, so missing JSON leaves defaults instead of stale values; a parse
     * error is ignored, keeping the defaults.
     */
    public void parseUserInfo(Context context) {
        SharedPreferences pref = context.getSharedPreferences(UserConfig.USER_CONFIG, context.MODE_PRIVATE);
        String strJson = pref.getString(UserConfig.USER_KEY_CONFIG, "");

        userConfigBean = new UserConfigBean();

        if (strJson == null || strJson.length() <= 0) {
            return;
        }
        Gson gson = new Gson();
        try {
            userConfigBean = gson.fromJson(strJson, UserConfigBean.class);
        } catch (Exception ex) {
        }
    }

    /**
     * Counts below the limit allow use: with TRANS_TIME 5, counts 0 to 4 give true and 5 gives
     * false; the singleton read here is this same object.
     */
    public boolean isCanTran() {
        if (UserConfig.getInstance().getUserConfig().getTransTime() < UserConfig.TRANS_TIME)
            return true;
        else
            return false;
    }

    public boolean isCanVoice() {
        if (UserConfig.getInstance().getUserConfig().getTextToVoiceTime() < UserConfig.TEXT_TO_VOICE_TIME)
            return true;
        else
            return false;
    }

    /**
     * The limit 5 here has the same value as PHOTO_TO_TEXT, and 10 below the same as
     * TEXT_TO_TRANS.
     */
    public boolean isCanPhotoToText() {
        if (UserConfig.getInstance().getUserConfig().getPhotoToTextTime() < 5)
            return true;
        else
            return false;
    }

    public boolean isCanTextToTrans() {
        if (UserConfig.getInstance().getUserConfig().getTextToTransTime() < 10)
            return true;
        else
            return false;
    }
}
