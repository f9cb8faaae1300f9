/*
 * Holds settings and counters that persist by serializing this bean. Fields missing from older
 * stored JSON read as 0 or false.
 */
package com.mimeza.voicetool.bean;

/**
 * Local settings and counters, kept as JSON in the preferences.
 */
public class UserConfigBean {
    private int appVersion;
    /**
     * isGoodTalk is an int flag, not a boolean, so callers compare numbers.
     */
    private int isGoodTalk;
    private boolean haveSale;
    private int sort;
    private int wechatVoice;
    /**
     * The four *Time counters have getters only, so they change only when the stored JSON is read
     * back in, not through this class.
     */
    private int transTime;
    private int textToVoiceTime;
    private int photoToTextTime;
    private int textToTransTime;

    public int getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public int getIsGoodTalk() {
        return isGoodTalk;
    }

    public void setIsGoodTalk(int isGoodTalk) {
        this.isGoodTalk = isGoodTalk;
    }

    public boolean isHaveSale() {
        return haveSale;
    }

    public void setHaveSale(boolean haveSale) {
        this.haveSale = haveSale;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getWechatVoice() {
        return wechatVoice;
    }

    public void setWechatVoice(int wechatVoice) {
        this.wechatVoice = wechatVoice;
    }

    public int getTransTime() {
        return transTime;
    }

    public int getTextToVoiceTime() {
        return textToVoiceTime;
    }

    public int getPhotoToTextTime() {
        return photoToTextTime;
    }

    public int getTextToTransTime() {
        return textToTransTime;
    }
}
