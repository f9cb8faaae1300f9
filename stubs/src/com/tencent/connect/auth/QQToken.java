// Stand-in for com.tencent.connect.auth.QQToken (Tencent QQ open SDK), which is not served here:
// the session Tencent hands to UserInfo (Tencent.getQQToken()).
package com.tencent.connect.auth;

public class QQToken {
    private final String mAppId;
    private String mAccessToken;
    private String mOpenId;
    private long mExpiresAt;

    public QQToken(String appId) {
        mAppId = appId;
    }

    public String getAppId() {
        return mAppId;
    }

    /** expiresIn: seconds from now, as the login answer gives it. */
    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
        mExpiresAt = System.currentTimeMillis() + (long) (Double.parseDouble(expiresIn) * 1000);
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    public String getOpenId() {
        return mOpenId;
    }

    public boolean isSessionValid() {
        return mAccessToken != null && mOpenId != null && System.currentTimeMillis() < mExpiresAt;
    }
}
