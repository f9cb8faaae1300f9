/*
 * Keeps one static Dialog shared by every caller. showLoading first hides any current spinner,
 * then builds a new non-cancelable dialog holding only a ProgressBar, shows it, stores it and
 * posts sHide for the timeout. hideLoading cancels that post and dismisses the stored dialog.
 */
package com.minelio.fast;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * One global modal loading spinner. showLoading replaces any spinner already showing and hides
 * itself after the timeout; hideLoading does nothing when none shows.
 */
public class LoadingDlg {
    private static final long DEFAULT_TIMEOUT_MS = 10000;

    /**
     * Null when no spinner is held; it is set only after show has returned.
     */
    private static Dialog sDialog;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static final Runnable sHide = LoadingDlg::hideLoading;

    public static void showLoading(Context context) {
        showLoading(context, DEFAULT_TIMEOUT_MS);
    }

    public static void showLoading(Context context, long timeoutMs) {
        // Also removes the earlier timeout, so the new spinner gets its full timeout.
        hideLoading();

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        dialog.show();
        sDialog = dialog;

        sHandler.postDelayed(sHide, timeoutMs);
    }

    public static void hideLoading() {
        sHandler.removeCallbacks(sHide);
        if (sDialog != null) {
            Dialog dialog = sDialog;
            // The field is cleared before dismissing, so a repeated call finds null and does
            // nothing.
            sDialog = null;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
