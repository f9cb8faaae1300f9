/*
 * Checks the two voice screens of tools 4 and 5 end to end. A voice file is made where the screen
 * scans, then the test lists it, plays it, renames it and imports it into the library with a
 * language. voice runs this whole flow for one screen. Its type argument picks that screen's rows
 * in the out-voice table, which stored reads back. The third test holds the main looper's queue
 * lock so a second scan lands only after a row tap, checking that import uses the tapped voice
 * rather than whatever row is at that position afterwards.
 */
package com.mimeza.voicetool.toolBox;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.voicetool.Host;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.manager.DbHelper;
import com.mimeza.voicetool.toolBox.tool45.ActivityQq;
import com.mimeza.voicetool.toolBox.tool45.ActivityWx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat and QQ voice (tools 4 and 5): scan, list, play, rename, import with a language. */
@RunWith(RobolectricTestRunner.class)
public class TencentVoiceTest {
    @Test
    public void weChatVoiceImportsIntoLibrary() throws Exception {
        // Type 1 picks this screen's rows; the .amr name makes Jobs.make write the voice in SILK.
        voice(ActivityWx.class, "tool4", 1, "Android/data/com.tencent.mm/MicroMsg/0123456789abcdef0123456789abcdef/voice2/3a/9c/msg_1.amr");
    }

    @Test
    public void qqVoiceImportsIntoLibrary() throws Exception {
        // Type 3 picks this screen's rows, with a .slk voice.
        voice(ActivityQq.class, "tool5", 3, "tencent/MobileQQ/123456/ptt/202301/01/a1.slk");
    }

    @Test
    public void importTakesTheTappedVoiceWhileAScanLands() throws Exception {
        String dir = "Android/data/com.tencent.mm/MicroMsg/0123456789abcdef0123456789abcdef/voice2/3a/9c/";
        File one = Jobs.make(new File(Jobs.sd(), dir + "msg_1.amr"), 2, false);
        Activity first = Jobs.open(ActivityWx.class, Jobs.tool("tool4"));
        // Waiting for a count of one lets the first scan finish before the second file exists.
        Host.await(() -> "1条".equals(Jobs.<TextView>view(first, "number").getText().toString()), 5000);
        File two = Jobs.make(new File(Jobs.sd(), dir + "msg_2.amr"), 1, false);
        two.setLastModified(one.lastModified() + 60000); // newer: listed first once scanned
        Intent in = Jobs.tool("tool4");
        ActivityWx a;
        // The main queue's lock holds the scan's first message, so the scan lands after the tap.
        synchronized (Looper.getMainLooper().getQueue()) {
            a = Jobs.open(ActivityWx.class, in);
            Jobs.row(a, "rvOutFile", 0, "item"); // msg_1, the stored row
        }
        // Once the lock is released the scan lands: two rows, msg_2 first, while the dialog opened
        // by the tap belongs to msg_1.
        Host.await(() -> "2条".equals(Jobs.<TextView>view(a, "number").getText().toString()), 5000);
        Jobs.inDialog("导入英语音频");
        List<FileLibraryBean> lib = Jobs.library(shadowOf(a).getNextStartedActivity());
        // The 2 s msg_1, not the newer 1 s msg_2.
        assertTrue(lib.get(0).getName(), lib.get(0).getName().endsWith("/msg_1(1).mp3"));
        Jobs.audio(lib.get(0).getName(), 2000);
    }

    private static <T extends Activity> void voice(Class<T> screen, String tool, int type, String path) throws Exception {
        Jobs.make(new File(Jobs.sd(), path), 2, false);
        T a = Jobs.open(screen, Jobs.tool(tool));
        BaseQuickAdapter<FileLibraryBean, ?> list = (BaseQuickAdapter<FileLibraryBean, ?>) Jobs.<android.support.v7.widget.RecyclerView>view(a, "rvOutFile").getAdapter();
        // The count and the first row's nickname must both be set before any row is tapped.
        Host.await(() -> "1条".equals(Jobs.<TextView>view(a, "number").getText().toString()) && list.getData().get(0).getNickName() != null, 5000);
        Jobs.row(a, "rvOutFile", 0, "openMusic");
        assertTrue(list.getData().get(0).isPlaying());
        // Playback decodes into a fixed cache file, which must last as long as the 2 s voice.
        Jobs.audio(new File(a.getCacheDir(), "hello8850.mp3").getPath(), 2000);

        Jobs.row(a, "rvOutFile", 0, "edit");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editFileName)).setText("老板");
        Jobs.inDialog("确定");
        // The rename reaches the database in the background, so the stored nickname is polled.
        Host.await(() -> "老板".equals(stored(a, type)), 5000);
        assertEquals("老板", stored(a, type));

        Jobs.row(a, "rvOutFile", 0, "item");
        Jobs.inDialog("导入英语音频");
        List<FileLibraryBean> lib = Jobs.library(shadowOf(a).getNextStartedActivity());
        // The imported file is named after the new nickname, with the (1) suffix from
        // Tools.GetSolePath.
        assertTrue(lib.get(0).getName().endsWith("/老板(1).mp3"));
        assertEquals("英语", lib.get(0).getLanguage());
        Jobs.audio(lib.get(0).getName(), 2000);
    }

    private static String stored(Activity a, int type) {
        // First row of the table for that type.
        return new DbHelper(a).outVoiceGetList(type).get(0).getNickName();
    }
}
