package com.mimeza.voicetool.util.payUtil;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.minelio.fast.Tool;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for billing (WeChat Pay and Alipay, whose pay services are not available here): every
 * payment ends unpaid, as the user cancelling would.
 */
public class PayUtil {

    /**
     * WeChat Pay: nothing is paid, so MsgOnWxPayOk is never posted.
     */
    public static void payWx(String goodsTip, float price, String orderNo, Activity activity) {
        Tool.Tip("支付未完成", activity);
    }

    /**
     * Alipay: answers the handler off the UI thread with what=1 and a result map whose
     * resultStatus is 6001 (cancelled).
     */
    public static void payZfb(String goodsTip, float price, String orderNo, Activity activity, Handler handler) {
        new Thread(() -> {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            handler.sendMessage(msg);
        }).start();
    }
}
