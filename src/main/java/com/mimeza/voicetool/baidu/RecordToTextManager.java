/*
 * Drives live speech recognition and forwards its output to one registered CallBackMessage. The
 * public startScan stores the callback and asks for audio, storage and network permissions. Only
 * when all are granted does it build the recognizer parameters, run a self-check and start the
 * single shared recognizer. Recognizer messages reach callMessage through a Handler, and raw audio
 * reaches sendData as 16-bit samples via MyTtsRecogListener. stop halts recognition, and release
 * frees the recognizer so the next scan builds a new one.
 */
package com.mimeza.voicetool.baidu;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.minelio.fast.Tool;
import com.baidu.aip.asrwakeup3.core.mini.AutoCheck;
import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer;
import com.baidu.aip.asrwakeup3.core.recog.RecogResult;
import com.baidu.aip.asrwakeup3.core.recog.listener.MessageStatusRecogListener;
import com.mimeza.voicetool.tools.Tools;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//使用录音取得数据
public class RecordToTextManager {
    /**
     * Created on the first getInstance call and kept afterwards.
     */
    private static RecordToTextManager ourInstance;

    public interface CallBackMessage {
        void sendData(short[] data, int readBufferSize);

        void callMessage(Message message);
    }

    /**
     * Replaced by each public startScan call. Both the message handler and onAsrAudio read it when
     * an event arrives, so the most recent callback receives everything.
     */
    private CallBackMessage callBackMessage;


    String[] permissions = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"
    };


    public static RecordToTextManager getInstance() {
        if (null == ourInstance) {
            ourInstance = new RecordToTextManager();
        }
        return ourInstance;
    }

    protected MyRecognizer myRecognizer;

    private RecordToTextManager() {
    }

    public void startScan(String pid, String outFile, Activity activity, CallBackMessage callBack, boolean isLong) {
        callBackMessage = callBack;
        XXPermissions.with(activity).permission(permissions).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                // Any denied permission stops the scan here; a partial grant does not start it.
                if (isAll) {
                    startScan(pid, outFile, activity, isLong);
                }
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                Tool.Tip("暂无权限", activity);
            }
        });
    }

    protected void startScan(String pid, String outFile, Activity activity, boolean isLong) {
        Map<String, Object> map = new HashMap<>();
        // pid, an endpoint timeout of 0 and a 16000 sample rate are set only in long mode, so a
        // short scan does not pass pid at all.
        if (isLong) {
            map.put("pid", pid);
            map.put("vad.endpoint-timeout", 0); // 长语音
            map.put("sample", 16000);
        }

        map.put("accept-audio-data", true);
        map.put("outfile", outFile);
        map.put("decoder", 0);
        map.put("accept-audio-volume", true);


        // Handler() binds to the looper of the thread running startScan. It only logs the
        // self-check report sent with what 100 and ignores other messages.
        Handler mHandler = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == 100) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    synchronized (autoCheck) {
                        String message = autoCheck.obtainErrorMessage();
                        Log.w("AutoCheckMessage", message);
                    }
                }
            }
        };
        AutoCheck autoCheck = new AutoCheck(activity, mHandler, false);
        autoCheck.checkAsr(map);

        // Forwards every recognizer message unchanged, reading callBackMessage at delivery time.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (callBackMessage != null) {
                    callBackMessage.callMessage(msg);
                }
            }
        };
        MyTtsRecogListener myTtsRecogListener = new MyTtsRecogListener(handler);
        // The recognizer is built once with the first listener, and later scans reuse it. The
        // listener made on a later call is dropped, but the first handler still reads the current
        // callBackMessage.
        if (myRecognizer == null) {
            myRecognizer = new MyRecognizer(activity, myTtsRecogListener);
        }
        myRecognizer.start(map);
    }

    public void release() {
        if (null == myRecognizer) {
            return;
        }
        myRecognizer.release();
        // Clearing the reference makes the next startScan create a new recognizer with a new
        // listener.
        myRecognizer = null;
    }

    public void stop() {
        // Nothing to stop before startScan or after release.
        if (null == myRecognizer) {
            return;
        }
        myRecognizer.stop();
    }

    /**
     * Only final and partial results call the superclass. The other overrides are empty, so the
     * superclass handling of those events is skipped.
     */
    public class MyTtsRecogListener extends MessageStatusRecogListener {

        public MyTtsRecogListener(Handler handler) {
            super(handler);
        }

        @Override
        public void onAsrReady() {

        }

        @Override
        public void onAsrExit() {

        }

        @Override
        public void onAsrFinalResult(String[] results, RecogResult recogResult) {
            super.onAsrFinalResult(results, recogResult);

        }

        @Override
        public void onAsrFinish(RecogResult recogResult) {
        }

        @Override
        public void onAsrFinishError(int errorCode, int subErrorCode, String descMessage, RecogResult recogResult) {
        }

        @Override
        public void onAsrLongFinish() {

        }

        @Override
        public void onAsrOnlineNluResult(String nluResult) {

        }

        @Override
        public void onAsrPartialResult(String[] results, RecogResult recogResult) {
            super.onAsrPartialResult(results, recogResult);
        }

        @Override
        public void onOfflineLoaded() {
        }

        @Override
        public void onOfflineUnLoaded() {
        }

        @Override
        public void onAsrAudio(byte[] data, int offset, int length) {
            // The whole data array is converted at two bytes per sample, in the byte order chosen
            // by Tools.isBigEnd, so 3200 bytes give 1600 samples.
            short[] samples;
            if (!Tools.isBigEnd()) {
                //低字节在前
                samples = Tools.byteArray2ShortArrayLittle(data, data.length / 2);
            } else {
                //高字节在前
                samples = Tools.byteArray2ShortArrayBig(data, data.length / 2);
            }
            if (callBackMessage != null) {
                callBackMessage.sendData(samples, samples.length);
            }

        }

        @Override
        public void onAsrBegin() {
            //开始录音
        }

        @Override
        public void onAsrEnd() {
            //结束录音
        }

    }

}
