/*
 * Delivers the rename outcome to ActivityWx: 1 shows success and reloads the stored rows, 2 shows
 * a warning, and any other code is ignored.
 */
package com.mimeza.voicetool.toolBox.tool45;

import android.os.Handler;
import android.os.Message;

class WxHandler extends Handler {
    final ActivityWx activity;

    WxHandler(ActivityWx activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.promptDialog.showSuccess("成功");
                activity.GetDbData();
                break;
            case 2:
                activity.promptDialog.showWarn("失败");
                break;
        }
    }
}
