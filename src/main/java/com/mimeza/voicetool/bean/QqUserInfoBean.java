/*
 * Parsed profile: every field is a string, including gender and year, so each needs converting
 * before it is used as a number.
 */
package com.mimeza.voicetool.bean;

/**
 * QQ get_user_info reply.
 */
public class QqUserInfoBean {
    private String nickname;
    private String gender;
    private String province;
    private String year;
    private String figureurl_qq_2;

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getProvince() {
        return province;
    }

    public String getYear() {
        return year;
    }

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }
}
