// Stand-in for com.baidu.aip.asrwakeup3.core.recog.listener.MessageStatusRecogListener (Baidu speech
// demo "core" module), which is not served here. The base of RecordToTextManager's listener: the
// callbacks it overrides, all empty; the stand-in recognizer never calls them.
package com.baidu.aip.asrwakeup3.core.recog.listener;

import android.os.Handler;

import com.baidu.aip.asrwakeup3.core.recog.RecogResult;

public class MessageStatusRecogListener {
    public MessageStatusRecogListener(Handler handler) {
    }

    public void onAsrReady() {
    }

    public void onAsrBegin() {
    }

    public void onAsrEnd() {
    }

    public void onAsrPartialResult(String[] results, RecogResult recogResult) {
    }

    public void onAsrFinalResult(String[] results, RecogResult recogResult) {
    }

    public void onAsrFinish(RecogResult recogResult) {
    }

    public void onAsrFinishError(int errorCode, int subErrorCode, String descMessage, RecogResult recogResult) {
    }

    public void onAsrLongFinish() {
    }

    public void onAsrOnlineNluResult(String nluResult) {
    }

    public void onAsrExit() {
    }

    public void onAsrAudio(byte[] data, int offset, int length) {
    }

    public void onOfflineLoaded() {
    }

    public void onOfflineUnLoaded() {
    }
}
