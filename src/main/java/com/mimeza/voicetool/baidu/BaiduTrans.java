package com.mimeza.voicetool.baidu;

import com.mimeza.voicetool.manager.ConfigManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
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
            String salt = String.valueOf(System.currentTimeMillis());
            String sign = md5(appid + q + salt + key);
            String form = "q=" + URLEncoder.encode(q, "UTF-8")
                    + "&from=" + from
                    + "&to=" + to
                    + "&appid=" + URLEncoder.encode(appid, "UTF-8")
                    + "&salt=" + salt
                    + "&sign=" + sign;
            HttpURLConnection connection = (HttpURLConnection) new URL(ConfigManager.getInstance().getBaseUrl() + "api/trans/vip/translate").openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder result = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) {
                result.append(line);
            }
            in.close();
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String md5(String s) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
