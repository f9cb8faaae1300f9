/*
 * Builds send intents that hand a file to another app through a content URI, not a raw path, and
 * shows the bottom-sheet picker for library audio. showShareDialog wires the picker's callback,
 * which dismisses the sheet and then either opens the system chooser or targets one app package.
 * shareFile goes straight to the chooser. Both paths go through sendIntent, so any shared file
 * must be reachable through the provider authority.
 */
package com.mimeza.voicetool.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.FileProvider;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.mimeza.voicetool.BuildConfig;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.weight.ShareDialog;
import com.mimeza.voicetool.weight.prompt.PromptDialog;

import java.io.File;

/**
 * Shares library files through util.MyProvider (authority APPLICATION_ID + ".fileprovider").
 */
public class ShareManager {
    /**
     * Must match the authority declared for the provider, or getUriForFile throws
     * IllegalArgumentException.
     */
    private static final String AUTHORITY = BuildConfig.APPLICATION_ID + ".fileprovider";

    /**
     * ShareDialog in a bottom sheet: 1 微信, 2 QQ, 3 the system chooser. A missing app is reported
     * through promptDialog.
     */
    public static void showShareDialog(Activity activity, FileLibraryBean bean, PromptDialog promptDialog) {
        BottomSheetDialog dlg = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.set_dlg(dlg);
        // Type 3 opens the chooser. Type 1 picks the first package, and any other value, 2
        // included, picks the second one.
        shareDialog.setCallBack(type -> {
            dlg.dismiss();
            Intent intent = sendIntent(activity, new File(bean.getName()), "audio/*");
            // The chooser lists only apps that accept the audio intent, so this path needs no
            // install check.
            if (type == 3) {
                activity.startActivity(Intent.createChooser(intent, "分享到"));
                return;
            }
            intent.setPackage(type == 1 ? "com.tencent.mm" : "com.tencent.mobileqq");
            // resolveActivity returns null when no activity in the chosen package accepts the
            // intent. Starting it anyway would throw ActivityNotFoundException, so the user gets a
            // warning and nothing is launched.
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                promptDialog.showWarn(type == 1 ? "未安装微信" : "未安装QQ");
                return;
            }
            activity.startActivity(intent);
        });
        dlg.setContentView(shareDialog);
        dlg.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dlg.setCancelable(true);
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        // The sheet wraps the content view in its own parent, and clearing that parent's
        // background leaves only the content's own background visible. The cast is guarded because
        // the parent may be null or not a ViewGroup.
        try {
            ((ViewGroup) shareDialog.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares a text file through the system chooser.
     */
    public static void shareFile(Activity activity, File file) {
        activity.startActivity(Intent.createChooser(sendIntent(activity, file, "text/plain"), "分享到"));
    }

    private static Intent sendIntent(Activity activity, File file, String type) {
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this grant the receiving app could not open the content URI, since it holds no
        // file permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
