/*
 * Drives the background-music path of the text-to-voice screen under Robolectric. setUp signs in,
 * types a text, switches music on and presses the change button, so every test starts from the
 * ActivityChoseMusic that click started. A track comes either from the hot list through Aria or
 * from the media store, and mixAndCheck then saves and expects the file to run past 5 s. One test
 * runs a loopback host that holds back its answer, to show that each hot row follows only its own
 * download and leaves Aria when the chooser is destroyed.
 */
package com.mimeza.voicetool.tts;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;

import com.mimeza.voicetool.Host;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.toolBox.tool2.ActivityChoseMusic;
import com.mimeza.voicetool.toolBox.tool2.ActivityTextVoice;
import com.mimeza.voicetool.toolBox.tool2.ActivityUseLocalMp3;
import com.mimeza.voicetool.toolBox.tool2.ItemChoseMusic;
import com.arialyy.aria.core.AriaManager;
import com.arialyy.aria.core.inf.AbsReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Background music: the settings sheet, a track from the hot list or the device, mixed in. */
@RunWith(RobolectricTestRunner.class)
public class BgMusicTest {
    ActivityTextVoice a;
    Dialog sheet;

    @Before
    public void setUp() throws Exception {
        Host.start();
        // Points 3 and type 1, as TrialTest's convert names them; with points left, saving needs
        // no confirming dialog.
        Host.login(3, 1);
        a = Tts.typed("欢迎光临");
        a.findViewById(R.id.btBgMusic).performClick();
        sheet = ShadowDialog.getLatestDialog();
        sheet.<CompoundButton>findViewById(R.id.switchOpen).setChecked(true);
        sheet.findViewById(R.id.btChangeNode).performClick();
    }

    /** Sure, convert, save: the file in the library is music 2 s + voice + 2 s. */
    void mixAndCheck() throws Exception {
        sheet.findViewById(R.id.btSure).performClick();
        // convertAndSave returns the library's newest row, so only this save's file is measured;
        // 5000 ms or less fails.
        assertTrue(Host.durationMs(Tts.convertAndSave(a).getName()) > 5000);
    }

    @Test
    public void hotMusicDownloadedWithAriaThenUsed() throws Exception {
        Activity music = Tts.next(a, ActivityChoseMusic.class);
        View root = music.getWindow().getDecorView();
        // The hot list loads after the screen opens, so the test waits before pressing the first
        // download button.
        Host.await(() -> Host.find(root, "下载") != null, 10000);
        Host.find(root, "下载").performClick(); // the first: 轻快
        Host.await(() -> Host.find(root, "使用") != null, 20000);
        // The length check catches a download that ended with an empty file even though the row
        // switched to use.
        assertTrue(new File(a.getFilesDir(), "choseMusic/light.mp3").length() > 1000);
        Host.find(root, "使用").performClick();
        assertTrue(music.isFinishing());
        mixAndCheck();
    }

    /** No MP3 on the device: the local list opens with its empty row. */
    @Test
    public void localListWithoutMp3Opens() throws Exception {
        Activity music = Tts.next(a, ActivityChoseMusic.class);
        music.findViewById(R.id.btRight).performClick();
        Activity local = Tts.next(music, ActivityUseLocalMp3.class);
        Host.idle(100);
        // With no MP3 found, the list holds exactly one child, the empty row.
        assertEquals(1, local.<RecyclerView>findViewById(R.id.recyclerView).getChildCount());
    }

    /**
     * Each row follows its own download alone (one on a host that answers late, then 404), a failed
     * one can be tried again, and the rows leave Aria when their screen closes.
     */
    @Test
    public void hotRowsFollowTheirOwnDownloads() throws Exception {
        ServerSocket late = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        // Holds every reply until it is counted down; it then stays open, so later requests get
        // their 404 at once.
        CountDownLatch answer = new CountDownLatch(1);
        Thread host = new Thread(() -> {
            try {
                while (true) {
                    try (Socket s = late.accept()) {
                        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                        for (String l = in.readLine(); l != null && !l.isEmpty(); l = in.readLine()) ;
                        answer.await();
                        s.getOutputStream().write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes());
                    }
                }
            } catch (Exception closed) {
            }
        });
        // Daemon, so it never keeps the JVM alive; closing the socket makes accept throw, which
        // ends the thread.
        host.setDaemon(true);
        host.start();
        // Built through a controller rather than Tts.next, so the chooser can be paused, stopped
        // and destroyed at the end.
        ActivityController<ActivityChoseMusic> c = Robolectric.buildActivity(ActivityChoseMusic.class,
                Tts.started(a, ActivityChoseMusic.class)).setup();
        View root = c.get().getWindow().getDecorView();
        Host.await(() -> Host.find(root, "喜庆") != null, 10000);
        ItemChoseMusic festive = row(root, "喜庆"), soft = row(root, "舒缓");
        // Only the soft row points at the slow host; festive keeps its address from the list.
        soft.referesh("舒缓", "http://127.0.0.1:" + late.getLocalPort() + "/soft.mp3");
        soft.findViewById(R.id.btDownload).performClick();
        // Soft starts first, so festive finishing while soft still waits shows that the rows don't
        // share progress.
        festive.findViewById(R.id.btDownload).performClick();
        Host.await(() -> Host.find(festive, "使用") != null, 20000);
        assertNotNull(Host.find(soft, "下载中"));
        assertEquals(View.VISIBLE, soft.findViewById(R.id.progress).getVisibility());
        answer.countDown();
        Host.await(() -> Host.find(soft, "下载") != null, 10000);
        assertEquals(View.GONE, soft.findViewById(R.id.progress).getVisibility());
        // The retry meets the open latch and fails at once.
        soft.findViewById(R.id.btDownload).performClick();
        assertNotNull(Host.find(soft, "下载中"));
        Host.await(() -> Host.find(soft, "下载") != null, 10000);
        assertNotNull(Host.find(soft, "下载"));
        late.close();
        c.pause().stop().destroy();
        // Identity checks: after destroy, no registered receiver may still hold either row.
        for (AbsReceiver r : AriaManager.getInstance().getReceiver().values()) {
            assertTrue(r.obj != festive && r.obj != soft);
        }
    }

    static ItemChoseMusic row(View root, String name) {
        // Climbs to the nearest ItemChoseMusic ancestor; a name not shown inside such a row ends
        // the climb in an exception, not null.
        View v = Host.find(root, name);
        while (!(v instanceof ItemChoseMusic)) v = (View) v.getParent();
        return (ItemChoseMusic) v;
    }

    @Test
    public void localMp3FromMediaStore() throws Exception {
        File mp3 = new File(a.getExternalFilesDir(null), "song.mp3");
        // A 5 s tone from ffmpeg, which must be on the PATH; -y overwrites a file left by an
        // earlier run.
        new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=duration=5", mp3.getPath()).start().waitFor();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
                // The columns are the app's own projection; addRow throws unless it has exactly
                // four, and they are filled by position with a title, the path, the size and 5000.
                MatrixCursor c = new MatrixCursor(p);
                c.addRow(new Object[]{"我的歌", mp3.getPath(), mp3.length(), 5000});
                return c;
            }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        Activity music = Tts.next(a, ActivityChoseMusic.class);
        music.findViewById(R.id.btRight).performClick();
        Activity local = Tts.next(music, ActivityUseLocalMp3.class);
        Host.idle(100);
        Host.find(local.getWindow().getDecorView(), "使用").performClick();
        assertTrue(local.isFinishing());
        mixAndCheck();
    }
}
