package com.mimeza.voicetool.tabFile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.mimeza.voicetool.Host;
import com.mimeza.voicetool.MainActivity;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.manager.DbHelper;
import com.mimeza.voicetool.tools.Tools;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the file library tests: test audio, the app's start on tab 2, taps. */
class Lib {
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The library dir, Tools.GetFileDir, with sub ("" for the root) and the file name. */
    static String path(String sub, String name) {
        return Tools.GetFileDir(app()) + (sub.isEmpty() ? "" : sub + "/") + name;
    }

    /** A sine mp3 of secs seconds made by ffmpeg at path. */
    static String mp3(String path, double secs) throws Exception {
        new File(path).getParentFile().mkdirs();
        new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=duration=" + secs, path)
                .inheritIO().start().waitFor();
        return path;
    }

    /** A library file: an mp3 in folder sub ("" for the root) and its row. */
    static String add(String sub, String name, double secs) throws Exception {
        FileLibraryBean b = new FileLibraryBean();
        File f = new File(mp3(path(sub, name), secs));
        b.setName(f.getPath());
        b.setTime(f.lastModified());
        b.setSize(f.length());
        b.setLen((int) secs);
        b.setDir(sub);
        b.setText("你好世界");
        new DbHelper(app()).fileDepotAddFile(b);
        return f.getPath();
    }

    static List<FileLibraryBean> rows(String sub) {
        return sub.isEmpty() ? new DbHelper(app()).fileDepotGetList(0) : new DbHelper(app()).fileDepotGetList(sub, 0);
    }

    /** MainActivity as started with the intent. */
    static MainActivity start(Intent intent) throws Exception {
        Host.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Host.idle(300);
        return main;
    }

    /** The app's start, then its file tab (tab2Node) tapped; waits for the folder scan. */
    static MainActivity main() throws Exception {
        MainActivity main = start(new Intent());
        Thread.sleep(600); // MainActivity ignores taps less than 500 ms apart
        main.findViewById(R.id.tab2Node).performClick();
        Host.await(() -> false, 500);
        return main;
    }

    static String texts(Activity a) {
        return Host.texts(a.getWindow().getDecorView());
    }

    /** Taps the view with id (0: the row) in the list row whose texts contain name. */
    static void tapRow(RecyclerView rv, String name, int id) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (Host.texts(row).contains(name)) {
                (id == 0 ? row : row.findViewById(id)).performClick();
                Host.idle(100);
                return;
            }
        }
        throw new AssertionError("no row " + name + " in " + Host.texts(rv));
    }

    /** The row's action sheet (its 更多), then the action named text. */
    static void action(RecyclerView rv, String name, String text) {
        tapRow(rv, name, R.id.more);
        tap(text);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String dialogTexts() {
        return Host.texts(dialog().getWindow().getDecorView());
    }

    /** Taps the view showing text in the latest dialog. */
    static void tap(String text) {
        View v = Host.find(dialog().getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text + " in " + dialogTexts());
        v.performClick();
        Host.idle(100);
    }

    /** Taps the item showing text in the menu popup opened by the 更多 button. */
    static void menu(Activity a, String text) {
        a.findViewById(R.id.menu).performClick();
        Host.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text).performClick();
        Host.idle(100);
    }

    /** Types text into the name dialog and confirms. */
    static void name(String text) {
        ((EditText) dialog().findViewById(R.id.editFileName)).setText(text);
        dialog().findViewById(R.id.btnSure).performClick();
        Host.idle(100);
    }

    /** The screen the activity started last, checked by class, built and set up. */
    static FileLibraryBean data(Intent in) {
        return new Gson().fromJson(in.getStringExtra("data"), FileLibraryBean.class);
    }

}
