/*
 * Builds one dialog up front, a dark rounded box holding a spinner over a text, and reuses it for
 * every prompt. Each public show method goes through the private show method, which sets the
 * spinner's visibility, the text and its color, opens the dialog if it is closed, and for a
 * positive delay posts autoDismiss on the main-looper handler. Both dismiss and each new show
 * first remove any pending autoDismiss, so a timer left by an earlier message never closes a newer
 * one.
 */
package com.mimeza.voicetool.weight.prompt;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A plain prompt over an activity: a loading spinner with a text, or a short message (success,
 * warning, info) that closes itself after a delay. One dialog per instance; each show replaces
 * what it showed before.
 */
public class PromptDialog {
    /**
     * Messages close after 1500 ms; loading passes a delay of 0 and so stays until dismiss is
     * called.
     */
    private static final long MESSAGE_DELAY_MS = 1500;
    private static final int SUCCESS_COLOR = 0xFF7CFC9A;
    private static final int WARN_COLOR = 0xFFFFC857;
    private static final int INFO_COLOR = Color.WHITE;

    private final Activity activity;
    private final Dialog dialog;
    private final ProgressBar progress;
    private final TextView text;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable kept in a field, so removeCallbacks can find and cancel exactly the post that
     * show made.
     */
    private final Runnable autoDismiss = this::dismiss;

    public PromptDialog(Activity activity) {
        this.activity = activity;

        // 16 dp in pixels; at density 2.0 this gives 32 px of padding and a 16 px corner radius.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // Alpha 0xCC is 204 of 255, about 80% opaque black.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(pad / 2f);
        box.setBackground(bg);

        progress = new ProgressBar(activity);
        box.addView(progress);

        text = new TextView(activity);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setGravity(Gravity.CENTER);
        box.addView(text);

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the rounded box visible instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Spinner and text; stays until dismiss. withAnim is not used.
     */
    public void showLoading(String msg, boolean withAnim) {
        show(msg, true, INFO_COLOR, 0);
    }

    public void showSuccess(String msg) {
        show(msg, false, SUCCESS_COLOR, MESSAGE_DELAY_MS);
    }

    public void showSuccess(String msg, boolean withAnim) {
        showSuccess(msg);
    }

    public void showWarn(String msg) {
        show(msg, false, WARN_COLOR, MESSAGE_DELAY_MS);
    }

    public void showInfoDelay(String msg, long delayMs) {
        show(msg, false, INFO_COLOR, delayMs);
    }

    public void dismiss() {
        handler.removeCallbacks(autoDismiss);
        // Once the activity is destroyed its windows are gone, and dismissing would throw.
        if (dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }

    private void show(String msg, boolean loading, int color, long delayMs) {
        handler.removeCallbacks(autoDismiss);
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        text.setText(msg);
        text.setTextColor(color);
        // A null or empty message hides the text, so a loading prompt can be a bare spinner.
        text.setVisibility(msg == null || msg.length() == 0 ? View.GONE : View.VISIBLE);
        // The views are updated before this check, but for a finishing or destroyed activity no
        // window is opened and no auto-dismiss is posted.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // A delay of 0 or less posts no timer; showInfoDelay(msg, 0) stays open like loading until
        // dismiss.
        if (delayMs > 0) {
            handler.postDelayed(autoDismiss, delayMs);
        }
    }
}
