/*
 * Builds speech-synthesis requests for a remote TTS service and polls their results.
 * getAliYunTicket fetches an access token on a helper thread and packs it with the app key into a
 * header. TextToVoice puts that header, a device-id context and an mp3, 16 kHz payload into one
 * JSON body and posts it asynchronously through NetManager's Retrofit service. TextToVoiceResult
 * later queries the same service by task id over plain OkHttp. Both call getAliYunTicket, so every
 * request fetches a fresh token.
 */
package com.mimeza.voicetool.aliyun;

import android.app.Activity;

import com.mimeza.voicetool.bean.AliTextToVoiceBean;
import com.mimeza.voicetool.bean.TtsAlilBean;
import com.mimeza.voicetool.manager.ConfigManager;
import com.mimeza.voicetool.manager.Net;
import com.mimeza.voicetool.manager.NetManager;
import com.mimeza.voicetool.token.AccessToken;
import com.mimeza.voicetool.util.Utils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Callback;

public class AliApi {
    public static TtsAlilBean.HeaderBean getAliYunTicket() {
        JSONObject jsonObject = new JSONObject();
        String appKey = "YOUR_ALIYUN_APP_KEY";
        AccessToken accessToken = new AccessToken("YOUR_ALIYUN_ACCESS_KEY_ID", "YOUR_ALIYUN_ACCESS_KEY_SECRET");
        // apply runs on its own thread and the caller waits in join for at most 5000 ms. The token
        // and expiry are then read whether or not apply has finished, and an IOException inside
        // apply is only printed.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    accessToken.apply();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
        try {
            thread.join(5000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        String token = accessToken.getToken();
        long expireTime = accessToken.getExpireTime();
        TtsAlilBean.HeaderBean bean = new TtsAlilBean.HeaderBean();
        bean.setAppkey(appKey);
        bean.setToken(token);
        return bean;
    }


    /**
     * Blocks the calling thread for up to 5 s while the ticket is fetched, then returns once the
     * call is enqueued. requestBean is modified in place, so the caller sees the forced format,
     * rate and any shortened text.
     */
    public static void TextToVoice(TtsAlilBean.PayloadBean.TtsRequestBean requestBean, boolean isLong, Callback<AliTextToVoiceBean> callback) {

        TtsAlilBean bean = new TtsAlilBean();

        TtsAlilBean.ContextBean contextBean = new TtsAlilBean.ContextBean(Utils.getDeviceId());
        bean.setContext(contextBean);

        TtsAlilBean.HeaderBean header = getAliYunTicket();
        bean.setHeader(header);

        TtsAlilBean.PayloadBean payload = new TtsAlilBean.PayloadBean();
        payload.setEnable_notify(false);
        payload.setNotify_url("");


        requestBean.setFormat("mp3");
        requestBean.setSample_rate("16000");
        requestBean.setVoice(requestBean.getVoice());

        if (!isLong) {
            requestBean.setText(requestBean.getText()); //需要合成语音的文本。
        } else {
            // Long requests send only a preview. Text over 30 characters keeps its full form in
            // oldText and is cut to its first 30 characters plus a fixed suffix, so a
            // 100-character text goes out as 30 characters and the suffix. Texts of 30 or fewer
            // characters, and all short requests, go out unchanged.
            if (requestBean.getText().length() > 30) {
                requestBean.setOldText(requestBean.getText());
                requestBean.setText(requestBean.getText().substring(0, 30) + " 悠扬文字配音转换");
            }
        }


        payload.setTts_request(requestBean);
        bean.setPayload(payload);

        Gson g = new Gson();
        String json = g.toJson(bean);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        NetManager.getInstance().createAli(Net.Req.class).aliTts(body).enqueue(callback);

    }

    /**
     * The whole query runs on a new thread, and each outcome is posted through
     * activity.runOnUiThread, so CallBack methods run on the UI thread.
     */
    public static void TextToVoiceResult(final Activity activity, final String taskId, final String requestId, final CallBack callback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                TtsAlilBean.HeaderBean header = getAliYunTicket();
                // Token and app key come from a fresh ticket fetched on this worker thread; taskId
                // and requestId are appended to the query string as given.
                String url = ConfigManager.getInstance().getAliUrl() + "rest/v1/tts/async?appkey=" + header.getAppkey() + "&task_id=" + taskId + "&token=" + header.getToken() + "&request_id=" + requestId;

                Request request = new Request.Builder().url(url).get().build();
                OkHttpClient client = new OkHttpClient();
                try {

                    Response response = client.newCall(request).execute();
                    ResponseBody body = response.body();
                    String json = body.string();

                    // The body has already been read fully into json, so closing here releases the
                    // connection without losing data.
                    response.close();

                    Gson g = new Gson();
                    AliTextToVoiceBean textToVoiceBean = g.fromJson(json, AliTextToVoiceBean.class);

                    // When parsing yields an object, error_code 20000000 goes to onSuccess or
                    // onFail, other codes (a failed task) to onError. An IOException goes to
                    // onError with no bean.
                    if (null != textToVoiceBean) {
                        activity.runOnUiThread(() -> {
                            if (textToVoiceBean.getError_code() == 20000000) {
                                // Only an error_message of exactly SUCCESS counts as finished. Any
                                // other message under the same code goes to onFail, which carries
                                // no bean.
                                if (textToVoiceBean.getError_message().equals("SUCCESS")) {
                                    callback.onSuccess(textToVoiceBean);
                                } else {
                                    callback.onFail();
                                }
                            } else {
                                callback.onError(textToVoiceBean);
                            }

                        });
                    }


                } catch (IOException e) {
                    e.printStackTrace();
                    activity.runOnUiThread(() -> callback.onError(null));
                }
            }
        });
        thread.start();
    }

    /**
     * Result sink for TextToVoiceResult; its methods are invoked on the activity's UI thread.
     */
    public interface CallBack {
        void onSuccess(AliTextToVoiceBean bean);

        void onFail();

        void onError(AliTextToVoiceBean bean);
    }
}
