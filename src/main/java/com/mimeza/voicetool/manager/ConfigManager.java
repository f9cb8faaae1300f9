package com.mimeza.voicetool.manager;

import android.content.Context;

/**
 * Every outside address the app talks to. All of them derive from one setting, the Java system
 * property "voicetool.server" (default http://127.0.0.1:8080/, this machine): the app's backend
 * sits at its root, and the outside services the code names sit under fixed paths of it.
 */
public class ConfigManager {
    public static final String SERVER_PROPERTY = "voicetool.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";

    private static ConfigManager ourInstance;

    private final String baseUrl;

    public static synchronized ConfigManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new ConfigManager();
        }
        return ourInstance;
    }

    private ConfigManager() {
        String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        baseUrl = server.endsWith("/") ? server : server + "/";
    }

    /**
     * The backend root, ending in "/" (the Retrofit base; callers append "Help/Index" etc.).
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * A server-relative path (avatars, music, template audio) made absolute.
     */
    public String getFullUrl(String relPath) {
        String path = relPath == null ? "" : relPath;
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return baseUrl + path;
    }

    /**
     * The privacy-policy page.
     */
    public String getPriUrl(Context context) {
        return baseUrl + "Help/Privacy";
    }

    /**
     * Aliyun speech gateway: base + "aliyun/" stands for https://nls-gateway.cn-shanghai.aliyuncs.com/
     * (so "aliyun/rest/v1/tts/async" is its /rest/v1/tts/async).
     */
    public String getAliUrl() {
        return baseUrl + "aliyun/";
    }

    /**
     * WeChat API: base + "weixin/" stands for https://api.weixin.qq.com/
     * (so "weixin/sns/oauth2/access_token" and "weixin/sns/userinfo").
     */
    public String getWxUrl() {
        return baseUrl + "weixin/";
    }
}
