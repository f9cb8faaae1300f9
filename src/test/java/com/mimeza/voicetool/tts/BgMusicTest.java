package com.mimeza.voicetool.tts;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;

import com.mimeza.voicetool.Host;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.toolBox.tool2.ActivityChoseMusic;
import com.mimeza.voicetool.toolBox.tool2.ActivityTextVoice;
import com.mimeza.voicetool.toolBox.tool2.ActivityUseLocalMp3;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertTrue;

/** Background music: the settings sheet, a track from the hot list or the device, mixed in. */
@RunWith(RobolectricTestRunner.class)
public class BgMusicTest {
    ActivityTextVoice a;
    Dialog sheet;

    @Before
    public void setUp() throws Exception {
        Host.start();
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
        assertTrue(Host.durationMs(Tts.convertAndSave(a).getName()) > 5000);
    }

    @Test
    public void hotMusicDownloadedWithAriaThenUsed() throws Exception {
        Activity music = Tts.next(a, ActivityChoseMusic.class);
        View root = music.getWindow().getDecorView();
        Host.await(() -> Host.find(root, "下载") != null, 10000);
        Host.find(root, "下载").performClick(); // the first: 轻快
        Host.await(() -> Host.find(root, "使用") != null, 20000);
        assertTrue(new File(a.getFilesDir(), "choseMusic/light.mp3").length() > 1000);
        Host.find(root, "使用").performClick();
        assertTrue(music.isFinishing());
        mixAndCheck();
    }

    @Test
    public void localMp3FromMediaStore() throws Exception {
        File mp3 = new File(a.getExternalFilesDir(null), "song.mp3");
        new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=duration=5", mp3.getPath()).start().waitFor();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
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
