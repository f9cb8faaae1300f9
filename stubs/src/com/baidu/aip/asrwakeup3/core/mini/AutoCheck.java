// Stand-in for com.baidu.aip.asrwakeup3.core.mini.AutoCheck (Baidu speech demo "core" module),
// which is not served here. No screen reaches it; the checks cannot run without the Baidu SDK, so
// checkAsr posts nothing and there is no error message.
package com.baidu.aip.asrwakeup3.core.mini;

import android.content.Context;
import android.os.Handler;

import java.util.Map;

public class AutoCheck {
    public AutoCheck(Context context, Handler handler, boolean enableOffline) {
    }

    public void checkAsr(Map<String, Object> params) {
    }

    public String obtainErrorMessage() {
        return "";
    }
}
