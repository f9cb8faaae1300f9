/*
 * Wraps translation, recorded-speech recognition and image translation behind callbacks. Each of
 * the three text methods starts a new thread for the blocking call and hands its string result to
 * IBaiduBack on the activity's UI thread. photoTransText instead calls BaiduPhotoTrans on the
 * caller's thread and leaves delivery to the OCR callback.
 */
package com.mimeza.voicetool.baidu;

import android.app.Activity;
import android.content.Context;

import com.baidu.translate.ocr.OcrCallback;

import java.util.ArrayList;
import java.util.List;

public class BaiduApi {
    //翻译
    protected static String appid = "YOUR_BAIDU_TRANS_APP_ID";
    /**
     * appid and key are shared by transText and photoTransText; voice recognition uses its own
     * credentials in BaiduVoiceToText.
     */
    protected static String key = "YOUR_BAIDU_TRANS_APP_KEY";


    public interface IBaiduBack {
        void onGetData(String s);
    }

    public void transText(String queryText, String from, String to, IBaiduBack callBack, Activity activity) {
        Thread thread = new Thread(() -> {
            BaiduTrans baiduTrans = new BaiduTrans(appid, key);
            String transResult = baiduTrans.getTransResult(queryText, from, to);
            activity.runOnUiThread(() -> {
                callBack.onGetData(transResult);
            });
        });
        thread.start();
    }

    /**
     * 录音文件转文字
     */
    public void voiceToTextCreate(String speech_url, String format, int pid, int rate, IBaiduBack callBack, Activity activity) {
        Thread thread = new Thread(() -> {
            BaiduVoiceToText voiceToText = new BaiduVoiceToText();
            String result = voiceToText.create(speech_url, format, pid, rate);
            activity.runOnUiThread(() -> {
                callBack.onGetData(result);
            });
        });
        thread.start();

    }

    /**
     * 查询创建语音文件转文字请求的结果
     */
    public void voiceToTextCheck(String taskId, IBaiduBack callBack, Activity activity) {
        // check takes a list of task ids, so the single id is wrapped in a one-element list.
        Thread thread = new Thread(() -> {
            BaiduVoiceToText voiceToText = new BaiduVoiceToText();
            List<String> taskIds = new ArrayList<>();
            taskIds.add(taskId);
            String result = voiceToText.check(taskIds);
            activity.runOnUiThread(() -> {
                callBack.onGetData(result);
            });
        });
        thread.start();
    }

    /**
     * 百度图片翻译
     *
     * @param from     输入的语言
     * @param to       翻译成的语言
     * @param path     图片路径
     * @param callBack 结果回调
     */
    public void photoTransText(String from, String to, String path, OcrCallback callBack, Context context) {
        // If the file at path does not exist or the OCR call throws, BaiduPhotoTrans returns
        // quietly and callBack is never invoked.
        new BaiduPhotoTrans(appid, key).start(from, to, path, callBack, context);
    }
}
