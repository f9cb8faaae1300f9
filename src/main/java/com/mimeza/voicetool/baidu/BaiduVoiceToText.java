/*
 * Creates and queries recorded-speech transcription tasks by posting parameter maps to the create
 * and query endpoints through Http.post, returning its string reply.
 */
package com.mimeza.voicetool.baidu;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaiduVoiceToText {
    protected static String urlCreate = "https://aip.baidubce.com/rpc/2.0/aasr/v1/create";
    protected static String urlQuery = "https://aip.baidubce.com/rpc/2.0/aasr/v1/query";

    protected static String clientId = "YOUR_BAIDU_API_KEY";
    protected static String clientSecret = "YOUR_BAIDU_SECRET_KEY";

    public String create(String speech_url, String format, int pid, int rate) {

        // Each call fetches a new token on the current thread. If getAuth returns null, string
        // concatenation puts the text null into the URL.
        String url = urlCreate + "?access_token=" + BaiduAuthService.getAuth(clientId, clientSecret);

        Map<String, Object> map = new HashMap<String, Object>();

        map.put("speech_url", speech_url); //语音下载地址
        map.put("format", format);
        map.put("pid", pid);
        map.put("rate", rate);
        return Http.post(url, map);
    }

    public String check(List<String> task_ids) {
        String url = urlQuery + "?access_token=" + BaiduAuthService.getAuth(clientId, clientSecret);

        Map<String, Object> map = new HashMap<String, Object>();

        map.put("task_ids", task_ids);
        return Http.post(url, map);
    }
}
