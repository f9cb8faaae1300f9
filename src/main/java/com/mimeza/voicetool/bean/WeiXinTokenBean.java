/*
 * Carries two reply strings, access_token and openid, read through getters; no setter or
 * constructor here assigns them.
 */
package com.mimeza.voicetool.bean;

/**
 * Reply of WeChat's oauth2/access_token.
 */
public class WeiXinTokenBean {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
