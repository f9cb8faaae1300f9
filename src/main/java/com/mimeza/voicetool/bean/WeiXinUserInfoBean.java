/*
 * Carries four profile values from a reply: nickname, sex as an int, province and headimgurl. Only
 * getters exist, so this code can read instances but not change them.
 */
package com.mimeza.voicetool.bean;

/**
 * Reply of WeChat's sns/userinfo.
 */
public class WeiXinUserInfoBean {
    private String nickname;
    private int sex;
    private String province;
    private String headimgurl;

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getProvince() {
        return province;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
