/*
 * Checks the folder page, DirectoryDetailsActivity, opened from the 歌曲 row of the file tab. Files
 * are set up in 歌曲 and in the root, alongside an empty folder 其他. The first test runs the page's
 * list, search, size sort, rename, move, delete and import. For the import, the result the import
 * screen would return is fed in by hand. The second test plays a file while a search narrows the
 * list.
 */
package com.mimeza.voicetool.tabFile;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.mimeza.voicetool.Host;
import com.mimeza.voicetool.MainActivity;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.homePage.ActivityExternal;
import com.mimeza.voicetool.util.MediaPlayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: a folder's page, opened from the file tab's folder row. */
@RunWith(RobolectricTestRunner.class)
public class FolderPageTest {
    @Test
    public void listsSearchesSortsRenamesMovesDeletesAndImports() throws Exception {
        Lib.add("歌曲", "x.mp3", 1);
        // x is 1 s and y is 3 s, so y's file is larger and leads under 按大小从大到小.
        Lib.add("歌曲", "y.mp3", 3);
        // The root file checks that the page lists only its own folder's files.
        Lib.add("", "根.mp3", 1);
        // 其他 is the move target later on, and the test waits for the scan to list it.
        new File(Lib.path("其他", "")).mkdirs();
        MainActivity main = Lib.main();
        Host.await(() -> Lib.texts(main).contains("其他"), 3000);
        Lib.tapRow(main.findViewById(R.id.rvDirectory), "歌曲", R.id.item);
        DirectoryDetailsActivity f = Host.next(main, DirectoryDetailsActivity.class);
        RecyclerView rv = f.findViewById(R.id.rvFile);
        assertEquals("歌曲", ((TextView) f.findViewById(R.id.directoryName)).getText().toString());
        String shown = Host.texts(rv);
        assertTrue(shown, shown.contains("x.mp3") && shown.contains("y.mp3") && !shown.contains("根"));

        EditText q = f.findViewById(R.id.editQuery);
        q.setText("x");
        Host.idle(100);
        assertFalse(Host.texts(rv).contains("y.mp3"));
        q.setText("");
        Host.idle(100);
        Lib.menu(f, "文件排序");
        Lib.tap("按大小从大到小");
        shown = Host.texts(rv);
        assertTrue(shown, shown.indexOf("y.mp3") < shown.indexOf("x.mp3"));

        Lib.action(rv, "x.mp3", "重命名");
        Lib.name("z");
        assertTrue(new File(Lib.path("歌曲", "z.mp3")).exists());
        // Moving z.mp3 from 歌曲 to 其他 changes both its path on disk and its row's folder.
        Lib.action(rv, "z.mp3", "移动到文件夹");
        Lib.tapRow(Lib.dialog().findViewById(R.id.rvDirectory), "其他", 0);
        assertTrue(new File(Lib.path("其他", "z.mp3")).exists());
        assertEquals(Lib.path("其他", "z.mp3"), Lib.rows("其他").get(0).getName());
        Lib.action(rv, "y.mp3", "删除");
        Lib.tap("确定");
        assertFalse(new File(Lib.path("歌曲", "y.mp3")).exists());
        assertTrue(Lib.rows("歌曲").isEmpty());

        // Import from the folder page starts ActivityExternal for a result, passing the folder's
        // path in the path extra.
        Lib.menu(f, "导入外部音频");
        ShadowActivity.IntentForResult asked = shadowOf(f).getNextStartedActivityForResult();
        assertEquals(ActivityExternal.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(new File(Lib.path("歌曲", "")).getPath(), asked.intent.getStringExtra("path"));
        String w = Lib.mp3(Lib.path("歌曲", "w.mp3"), 2);
        // The import reply is played back by hand: code 1, the new file's path and a language. The
        // page must add a row with length 2 and open the file's page with that row's data.
        shadowOf(f).receiveResult(asked.intent, 1, new Intent().putExtra("path", w).putExtra("language", "普通话"));
        Host.idle(100);
        FileLibraryBean row = Lib.rows("歌曲").get(0);
        assertEquals(w, row.getName());
        assertEquals(2, row.getLen());
        assertTrue(Host.texts(rv).contains("w.mp3"));
        assertEquals(row.getId(), Lib.data(shadowOf(f).getNextStartedActivity()).getId());
    }

    /** A search in the folder while a file plays: the hit at the playing row's old index plays. */
    @Test
    public void searchWhilePlayingPlaysTheHit() throws Exception {
        Lib.add("歌曲", "小猫.mp3", 2);
        Lib.add("歌曲", "小狗.mp3", 2);
        MainActivity main = Lib.main();
        Host.await(() -> Lib.texts(main).contains("歌曲"), 3000);
        Lib.tapRow(main.findViewById(R.id.rvDirectory), "歌曲", R.id.item);
        DirectoryDetailsActivity f = Host.next(main, DirectoryDetailsActivity.class);
        RecyclerView rv = f.findViewById(R.id.rvFile);
        // The test does not fix the order, so it reads which name the first row shows.
        String first = Host.texts(rv.getChildAt(0)).contains("小猫") ? "小猫" : "小狗";
        String second = first.equals("小猫") ? "小狗" : "小猫";
        Lib.tapRow(rv, first, R.id.openMusic);
        ((EditText) f.findViewById(R.id.editQuery)).setText(second.substring(1));
        Host.idle(100);
        Lib.tapRow(rv, second, R.id.openMusic);
        assertTrue(MediaPlayerManager.getInstance().getMediaPlayer().isPlaying());
    }
}
