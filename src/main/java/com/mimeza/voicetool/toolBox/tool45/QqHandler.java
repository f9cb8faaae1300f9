/*
 * Updates ActivityQq after a rename finishes: what 1 shows a success prompt and reloads the stored
 * rows, what 2 shows a warning, and other codes are ignored.
 */
package com.mimeza.voicetool.toolBox.tool45;

import android.os.Handler;
import android.os.Message;

class QqHandler extends Handler {
    final ActivityQq activity;

    QqHandler(ActivityQq activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.promptDialog.showSuccess("成功", false);
                activity.GetDbData();
                break;
            case 2:
                activity.promptDialog.showWarn("失败");
                break;
        }
    }
}
