/*
 * Sends a text to Baidu's translation service and hands back the reply. getTransResult signs each
 * request with the appid and key held from construction, builds a URL-encoded form and POSTs it
 * through Http.post to the base URL from ConfigManager. Run it off the UI thread, because Android
 * forbids network I/O there.
 */
package com.mimeza.voicetool.baidu;

import com.mimeza.voicetool.manager.ConfigManager;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;

/**
 * 百度通用翻译 (api/trans/vip/translate).
 */
public class BaiduTrans {
    protected String appid;
    protected String key;

    public BaiduTrans(String appid, String key) {
        this.appid = appid;
        this.key = key;
    }

    /**
     * Blocking. Returns the raw JSON reply ({"trans_result":[{"src","dst"}],...}), or null on any
     * failure.
     */
    public String getTransResult(String q, String from, String to) {
        try {
            // The salt is the current time in ms, so each call gets a new signature; it is all
            // digits and needs no encoding.
            String salt = String.valueOf(System.currentTimeMillis());
            // The string is hashed before any URL-encoding and in this exact order: appid, then
            // the raw query, then salt, then key.
            String sign = md5(appid + q + salt + key);
            // from and to go into the form unencoded, so they must be plain language codes.
            String form = "q=" + URLEncoder.encode(q, "UTF-8")
                    + "&from=" + from
                    + "&to=" + to
                    + "&appid=" + URLEncoder.encode(appid, "UTF-8")
                    + "&salt=" + salt
                    + "&sign=" + sign;
            return Http.post(ConfigManager.getInstance().getBaseUrl() + "api/trans/vip/translate",
                    "application/x-www-form-urlencoded", form);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception in signing, encoding or the POST ends here, and the caller gets null.
        return null;
    }

    private static String md5(String s) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        // BigInteger with signum 1 keeps the digest positive, and %032x pads it with leading
        // zeros, so a digest starting with a zero byte still yields 32 hex digits.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
