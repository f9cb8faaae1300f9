package com.mimeza.voicetool.toolBox;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mimeza.voicetool.Host;
import com.mimeza.voicetool.MainActivity;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.manager.DbHelper;
import com.mimeza.voicetool.util.ScanManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the audio tool job tests: the host's storage, inputs made with ffmpeg, the tool box, the library. */
public class Jobs {
    /** External storage mounted, and the music scan's root (/mnt on a device, holding the sdcard) set to it. */
    public static File sd() throws Exception {
        Host.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File sd = Environment.getExternalStorageDirectory();
        Field root = ScanManager.class.getDeclaredField("currentPath");
        root.setAccessible(true);
        root.set(null, sd.getAbsolutePath());
        return sd;
    }

    /**
     * A 440 Hz tone of sec seconds in the format the name gives; with video, a small video with that
     * sound. WeChat/QQ voice (.amr, .slk) is SILK, encoded from 24 kHz PCM with silk-wasm.
     */
    public static File make(File f, double sec, boolean video) throws Exception {
        f.getParentFile().mkdirs();
        boolean silk = f.getName().matches(".*[.](amr|slk)");
        File out = silk ? File.createTempFile("voice", ".pcm") : f;
        List<String> a = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=" + sec));
        if (video) a.addAll(Arrays.asList("-f", "lavfi", "-i", "color=c=blue:s=64x64:d=" + sec, "-shortest"));
        if (silk) a.addAll(Arrays.asList("-f", "s16le", "-ar", "24000", "-ac", "1"));
        a.add(out.getPath());
        assertEquals(0, new ProcessBuilder(a).inheritIO().start().waitFor());
        if (silk) {
            assertEquals(0, new ProcessBuilder("node", "stubs/shadow/silk.js", "encode", out.getPath(), f.getPath()).inheritIO().start().waitFor());
        }
        return f;
    }

    /** An espeak-ng sentence after 2 s of silence, in the format the name gives. */
    public static File speech(File f) throws Exception {
        File wav = File.createTempFile("speech", ".wav");
        assertEquals(0, new ProcessBuilder("espeak-ng", "-w", wav.getPath(), "A sentence after some silence, for the length.").inheritIO().start().waitFor());
        f.getParentFile().mkdirs();
        assertEquals(0, new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-i", wav.getPath(), "-af", "adelay=2000", f.getPath()).inheritIO().start().waitFor());
        return f;
    }

    public static <V extends View> V view(Activity a, String id) {
        return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    public static void click(Activity a, String id) {
        view(a, id).performClick();
        Host.idle(300);
    }

    /** Taps the child view of the list row at pos. */
    public static void row(Activity a, String list, int pos, String child) throws InterruptedException {
        RecyclerView rv = view(a, list);
        Host.await(() -> rv.findViewHolderForAdapterPosition(pos) != null, 5000); // lists fill from background scans
        rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(
                a.getResources().getIdentifier(child, "id", a.getPackageName())).performClick();
        Host.idle(300);
    }

    /** Taps what shows the text (or its clickable parent) in a shown dialog or sheet. */
    public static void inDialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.isShowing() ? Host.find(d.getWindow().getDecorView(), text) : null;
            if (v != null) {
                while (!v.hasOnClickListeners()) v = (View) v.getParent();
                v.performClick();
                Host.idle(300);
                return;
            }
        }
        fail("no dialog shows " + text);
    }

    /** The picker the activity started for result: picks the entry ending with name, hands the answer back. */
    public static void pick(Activity from, String name) throws Exception {
        answer(from, name);
        Host.idle(500);
    }

    /** As pick, but leaves the main looper alone after handing the answer back. */
    public static void answer(Activity from, String name) throws Exception {
        ShadowActivity.IntentForResult req = shadowOf(from).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(Class.forName(req.intent.getComponent().getClassName())
                .asSubclass(Activity.class), req.intent).setup().get();
        ListView lv = list(picker.getWindow().getDecorView());
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (lv.getAdapter().getItem(i).toString().endsWith(name)) shadowOf(lv).performItemClick(i);
        }
        shadowOf(from).receiveResult(req.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static ListView list(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView lv = list(((ViewGroup) v).getChildAt(i));
            if (lv != null) return lv;
        }
        return null;
    }

    /** Starts the app's main screen, opens the tool box and taps the tool; the screen it starts. */
    public static Intent tool(String id) throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Thread.sleep(600);
        click(main, "tab3Node");
        click(main, id);
        return shadowOf(main).getNextStartedActivity();
    }

    public static <T extends Activity> T open(Class<T> c, Intent i) {
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** The main screen as the intent opens it (the file tab adds a handed path to the library); the library's rows. */
    public static List<FileLibraryBean> library(Intent toMain) {
        if (toMain != null) {
            open(MainActivity.class, toMain);
            Host.idle(500);
        }
        return new DbHelper(RuntimeEnvironment.getApplication()).fileDepotGetList(0);
    }

    /** The file exists and is audio of about ms milliseconds. */
    public static void audio(String path, int ms) {
        assertTrue(path, new File(path).isFile());
        int d = Host.durationMs(path);
        assertTrue(path + " lasts " + d, Math.abs(d - ms) < 400);
    }
}
