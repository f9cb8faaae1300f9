/*
 * Checks a library file's own screen, ShowFileActivity, reached by tapping the file's row in the
 * file tab. It covers the title and length, playback with the wave view fed from a faked
 * Visualizer, 10 s seeks, the speed sheet, copying the file's text depending on which user is
 * logged in, and the trim button that hands the file to ActivitySplit. A second test checks
 * ToolsUtil's clipboard read on its own. The @After step puts back an empty UserInfoBean so a
 * login cannot carry into the next test.
 */
package com.mimeza.voicetool.tabFile;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.widget.TextView;

import com.mimeza.voicetool.Host;
import com.mimeza.voicetool.MainActivity;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.UserInfoBean;
import com.mimeza.voicetool.manager.UserManager;
import com.mimeza.voicetool.tabMy.ActivityBuyVip;
import com.mimeza.voicetool.util.ToolsUtil;
import com.mimeza.voicetool.toolBox.tool7.ActivitySplit;
import com.shuyu.waveview.AudioWaveView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 12: a file's page, opened from its row in the file tab. */
@RunWith(RobolectricTestRunner.class)
public class FilePageTest {
    @After
    public void logOut() {
        UserManager.getInstance().setUserInfo(new UserInfoBean());
    }

    private static String text(ShowFileActivity p, int id) {
        return ((TextView) p.findViewById(id)).getText().toString();
    }

    @Test
    public void playsWithWaveSeeksSetsSpeedCopiesForVipAndOpensTrim() throws Exception {
        // A 25 s file gives the +10 s seek below room to stay inside it, and matches the 00:25 end
        // time.
        Lib.add("", "长.mp3", 25);
        MainActivity main = Lib.main();
        Lib.tapRow(main.findViewById(R.id.rvFile), "长.mp3", R.id.item);
        ShowFileActivity p = Host.next(main, ShowFileActivity.class);
        assertEquals("长", text(p, R.id.title));
        assertEquals("00:25", text(p, R.id.endTime));

        p.findViewById(R.id.btnStart).performClick();
        // Three seconds of idle time let playback start and the position move past 00:00.
        Host.idle(3000);
        MediaPlayer mp = ReflectionHelpers.getField(p, "mediaPlayer");
        assertTrue(mp.isPlaying());
        Host.await(() -> !"00:00".equals(text(p, R.id.curTime)), 3000);
        Visualizer v = ReflectionHelpers.getField(p, "mVisualizer");
        // Robolectric's Visualizer captures no audio. This source fills every FFT byte with 40 and
        // reports success, so one triggered capture gives the wave view data.
        shadowOf(v).setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getFft(byte[] fft) {
                Arrays.fill(fft, (byte) 40);
                return Visualizer.SUCCESS;
            }
        });
        shadowOf(v).triggerDataCapture();
        assertFalse(((AudioWaveView) p.findViewById(R.id.audioWave)).getRecList().isEmpty());
        // Worked check: if at is 3000 ms, seekTo must land on 13000 and seekBack must return to
        // 3000. Each button therefore moves exactly 10 s.
        int at = mp.getCurrentPosition();
        p.findViewById(R.id.seekTo).performClick();
        Host.idle(0);
        assertEquals(at + 10000, mp.getCurrentPosition());
        p.findViewById(R.id.seekBack).performClick();
        Host.idle(0);
        assertEquals(at, mp.getCurrentPosition());
        p.findViewById(R.id.setSpeed).performClick();
        Lib.tap("1.5X");
        assertEquals("1.5X", text(p, R.id.speed));
        assertEquals(1.5f, mp.getPlaybackParams().getSpeed(), 0);

        // The two logins differ only in their second argument. With 1, the copy button leads to
        // the VIP purchase page. With 2, it copies the row's text.
        Host.login(0, 1);
        p.findViewById(R.id.copy).performClick();
        Lib.tap("开通VIP");
        assertEquals(ActivityBuyVip.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        Host.login(0, 2);
        p.findViewById(R.id.copy).performClick();
        ClipboardManager cb = (ClipboardManager) p.getSystemService(Context.CLIPBOARD_SERVICE);
        // 你好世界 is the text that Lib.add stores on every row.
        assertEquals("你好世界", cb.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(Lib.dialogTexts().contains("已复制到剪切板"));

        p.findViewById(R.id.cut).performClick();
        // Trim finishes this page and stops its player. ActivitySplit then gets the file as the
        // JSON data extra.
        assertTrue(p.isFinishing());
        assertFalse(mp.isPlaying());
        assertEquals("长.mp3", Lib.data(Host.next(p, ActivitySplit.class).getIntent()).getName().replaceAll(".*/", ""));
    }

    @Test
    public void pasteOfAnEmptyOrNonTextClipboardIsEmpty() {
        Context c = RuntimeEnvironment.getApplication();
        // An empty clipboard, and a clip holding only a URI, both read as an empty string. Only a
        // text clip comes back as its text.
        assertEquals("", ToolsUtil.pasteData(c));
        ClipboardManager cb = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        cb.setPrimaryClip(ClipData.newRawUri("audio", Uri.parse("content://media/external/audio/1")));
        assertEquals("", ToolsUtil.pasteData(c));
        ToolsUtil.copyClipboard("你好世界", c);
        assertEquals("你好世界", ToolsUtil.pasteData(c));
    }
}
