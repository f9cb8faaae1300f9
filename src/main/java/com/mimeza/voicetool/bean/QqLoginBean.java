/*
 * Parsed sign-in reply. expires_in is kept as a string, so it must be parsed before any time
 * arithmetic.
 */
package com.mimeza.voicetool.bean;

/**
 * QQ sign-in reply.
 */
public class QqLoginBean {
    private String access_token;
    private String expires_in;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public String getOpenid() {
        return openid;
    }
}
