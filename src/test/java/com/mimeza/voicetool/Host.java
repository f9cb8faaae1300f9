package com.mimeza.voicetool;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import backend.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, set up where the app is started (AppStart and the tests), never in main code:
 * the stand-in backend on this machine, granted permissions, MediaPlayer durations read with
 * ffmpeg, AudioRecord samples (a tone), and screenshots.
 */
public class Host {
    public static StandInServer server;

    public static void start() throws Exception {
        retrofitOnMainLooper();
        if (server == null) {
            server = new StandInServer(new File("stubs/server/data"));
            server.start();
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.INTERNET);
        ShadowStatFs.registerStats("/", 1 << 18, 1 << 18, 1 << 18); // free storage, as Aria checks
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(durationMs(path(source)), 0));
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            long n;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++, n++) {
                    data[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * n / 44100.0));
                }
                return size;
            }
        });
    }

    static String path(DataSource source) {
        try {
            Field f = DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            return (String) f.get(source);
        } catch (Exception e) {
            return "";
        }
    }

    /** The length of an audio file or URL in ms, as far as ffmpeg decodes it (exact also for ADTS AAC); 0 when it can't. */
    public static int durationMs(String path) {
        try {
            Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-v", "quiet", "-i", path, "-f", "null", "-progress", "pipe:1", "-").start();
            String out = new String(p.getInputStream().readAllBytes());
            p.waitFor();
            return (int) (Long.parseLong(out.substring(out.lastIndexOf("out_time_us=") + 12).split("\\s")[0]) / 1000);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Runs what is due on the main looper, letting some time pass for delayed posts. */
    public static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Waits (real time) for work on other threads, running the main looper meanwhile. */
    public static void await(java.util.function.BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    public static View find(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()).trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    public static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    public static void shot(Activity a, String name) throws Exception {
        shot(a.getWindow().getDecorView(), name);
    }

    public static void shot(Dialog d, String name) throws Exception {
        shot(d.getWindow().getDecorView(), name);
    }

    private static void shot(View v, String name) throws Exception {
        int w = v.getWidth() > 0 ? v.getWidth() : 1080, h = v.getHeight() > 0 ? v.getHeight() : 1920;
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        v.draw(c);
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Retrofit answers on the main looper only when it takes the JVM for Android ("Dalvik"), as on a
     * device; this JVM is not, so its Platform is chosen (once, before any call) under that name.
     */
    public static void retrofitOnMainLooper() throws Exception {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, Host.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * Signs in through the backend's Login as the app does; the stand-in server's user gets these
     * points and type (2 = VIP) here, among the tests alone.
     */
    public static void login(int points, int type) throws Exception {
        java.util.Map<String, Object> m = new java.util.HashMap<>();
        m.put("username", "tester");
        m.put("authChannel", "qq");
        com.mimeza.voicetool.manager.Net.Req req = com.mimeza.voicetool.manager.NetManager.getInstance()
                .create(com.mimeza.voicetool.manager.Net.Req.class);
        int uid = req.Login(m).execute().body().getObj().getUser().getUid();
        server.users.get(uid).point = points;
        server.users.get(uid).type = type;
        com.mimeza.voicetool.bean.LoginSuccessBean b = req.Login(m).execute().body();
        com.mimeza.voicetool.manager.UserManager.getInstance().onLoginOk(b,
                RuntimeEnvironment.getApplication(), b.getObj().getTicket(), true);
    }

    /** Opens the activity the given one started last, checking its type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        android.content.Intent in = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), in.getComponent().getClassName());
        T a = org.robolectric.Robolectric.buildActivity(type, in).setup().get();
        idle(300);
        return a;
    }
}
