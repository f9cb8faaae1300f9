/*
 * Exchanges an API key and secret for an OAuth access token with a client-credentials GET request.
 * The no-argument getAuth supplies built-in credentials, while BaiduVoiceToText calls the
 * two-argument form before every request it makes.
 */
package com.mimeza.voicetool.baidu;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BaiduAuthService {
    public static String getAuth() {
        // 官网获取的 API Key 更新为你注册的

        String clientId = "YOUR_BAIDU_API_KEY";
        // 官网获取的 Secret Key 更新为你注册的
        String clientSecret = "YOUR_BAIDU_SECRET_KEY";
        return getAuth(clientId, clientSecret);
    }

    /**
     * 获取权限token
     *
     * @return 返回的 access_token，失败时为 null
     */
    public static String getAuth(String ak, String sk) {
        // 获取token地址
        String authHost = "https://aip.baidubce.com/oauth/2.0/token?";
        String getAccessTokenUrl = authHost
                // 1. grant_type为固定参数
                + "grant_type=client_credentials" + "&client_id=" + ak + "&client_secret=" + sk;
        try {
            URL realUrl = new URL(getAccessTokenUrl);
            // 打开和URL之间的连接
            HttpURLConnection connection = (HttpURLConnection) realUrl.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            // 获取所有响应头字段
            Map<String, List<String>> map = connection.getHeaderFields();
            // 遍历所有的响应头字段
            for (String key : map.keySet()) {
                // Every response header is dumped to standard error; this has no effect on the
                // returned value.
                System.err.println(key + "--->" + map.get(key));
            }
            // 定义 BufferedReader输入流来读取URL的响应
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String result = "";
            String line;
            // Lines are joined without separators, which keeps the JSON parsable but drops line
            // breaks.
            while ((line = in.readLine()) != null) {
                result += line;
            }
            in.close();
            JSONObject jsonObject = new JSONObject(result);
            // getString throws when access_token is absent, as in an error reply, so that case
            // lands in the catch and returns null. Any network or parse failure returns null the
            // same way.
            return jsonObject.getString("access_token");
        } catch (Exception e) {
            System.err.printf("获取token失败！");
            e.printStackTrace(System.err);
        }
        return null;
    }
}
