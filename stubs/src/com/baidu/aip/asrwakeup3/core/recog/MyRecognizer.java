// Stand-in for com.baidu.aip.asrwakeup3.core.recog.MyRecognizer (Baidu speech demo "core" module),
// which is not served here. No screen reaches it; without the Baidu recognizer nothing is
// recognised, so start/stop/release do nothing and the listener is never called.
package com.baidu.aip.asrwakeup3.core.recog;

import android.content.Context;

import com.baidu.aip.asrwakeup3.core.recog.listener.MessageStatusRecogListener;

import java.util.Map;

public class MyRecognizer {
    public MyRecognizer(Context context, MessageStatusRecogListener listener) {
    }

    public void start(Map<String, Object> params) {
    }

    public void stop() {
    }

    public void release() {
    }
}
