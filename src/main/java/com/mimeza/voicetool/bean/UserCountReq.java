package com.mimeza.voicetool.bean;

/**
 * Form of UseCount; the field names are the form keys.
 */
public class UserCountReq {
    private int len;
    private String locale;
    private int uid;
    private int type;

    public void setLen(int len) {
        this.len = len;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
