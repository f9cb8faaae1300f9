package com.mimeza.voicetool.bean;

/**
 * WeChat sign-in result posted from WXEntryActivity: type 1 is the auth reply, code the
 * authorization code.
 */
public class WeiXinBean {
    private int type;
    private int errCode;
    private String code;

    public WeiXinBean(int type, int errCode, String code) {
        this.type = type;
        this.errCode = errCode;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getCode() {
        return code;
    }
}
