/*
 * Drives the import screen end to end under Robolectric. Audio files are planted under the storage
 * root that Jobs.sd returns, MainActivity is set up, and the import screen is opened from the
 * intent that the home page or a folder's page starts. Each test waits for the scan spinner to go
 * before it checks anything. The first test checks the scan counts, search and play, then picks a
 * file and confirms the language dialog. The second test imports from a folder's page, reads back
 * the library row that results and checks its audio with Jobs.audio.
 */
package com.mimeza.voicetool.homePage;

import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimeza.voicetool.Host;
import com.mimeza.voicetool.MainActivity;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.manager.DbHelper;
import com.mimeza.voicetool.tabFile.DirectoryDetailsActivity;
import com.mimeza.voicetool.toolBox.Jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Import audio (home page, a folder's page): the four scans with their counts, search, play, the file picker, the copy into the library. */
@RunWith(RobolectricTestRunner.class)
public class ImportAudioTest {
    @Test
    public void importAudioConvertsPickedFileIntoLibrary() throws Exception {
        File sd = Jobs.sd();
        // Four files are planted, one per path. The last scan's count of 4, checked below, is
        // these four taken together.
        Jobs.make(new File(sd, "Android/data/com.tencent.mm/MicroMsg/Download/wx.mp3"), 1, false);
        Jobs.make(new File(sd, "tencent/QQfile_recv/qq.wav"), 2, false);
        Jobs.make(new File(sd, "Recordings/rec.aac"), 1, false);
        Jobs.make(new File(sd, "Music/song.mp3"), 1, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle(500);
        Jobs.click(main, "btImportAudio");
        ActivityExternal ex = Jobs.open(ActivityExternal.class, shadowOf(main).getNextStartedActivity());
        // The scan runs off the main thread, so the counts are only read once scanLoading is gone.
        // The wait is up to 10 s.
        Host.await(() -> Jobs.view(ex, "scanLoading").getVisibility() == View.GONE, 10000);
        String shown = Host.texts(ex.getWindow().getDecorView());
        for (String count : new String[]{"微信(1)", "QQ(1)", "系统录音(1)", "其他文件(4)"}) { // music: every one on the storage
            assertTrue(shown, shown.contains(count));
        }
        BaseQuickAdapter<FileLibraryBean, ?> list = (BaseQuickAdapter<FileLibraryBean, ?>) Jobs.<android.support.v7.widget.RecyclerView>view(ex, "rvFile").getAdapter();
        Jobs.<EditText>view(ex, "editQuery").setText("qq");
        Host.idle(300);
        assertEquals(2, list.getData().size()); // QQ file and music
        // Taps openMusic on the first hit. The test then expects that row's bean to report that it
        // is playing.
        Jobs.row(ex, "rvFile", 0, "openMusic");
        assertTrue(list.getData().get(0).isPlaying());

        Jobs.click(ex, "fileInput");
        // The picked qq.wav goes through the language dialog. The expected name qq(1).mp3 shows
        // that it is stored as an mp3 with a (1) suffix, and that the dialog's choice becomes its
        // language.
        Jobs.pick(ex, "qq.wav");
        Jobs.inDialog("导入粤语音频");
        // The imported row is read from the intent the import screen starts next, not from the
        // database.
        List<FileLibraryBean> lib = Jobs.library(shadowOf(ex).getNextStartedActivity());
        assertTrue(lib.get(0).getName().endsWith("/qq(1).mp3"));
        assertEquals("粤语", lib.get(0).getLanguage());
        // The stored path is checked with 2000 here, and the wav was planted with 2 as its length
        // argument.
        Jobs.audio(lib.get(0).getName(), 2000);
    }

    @Test
    public void importFromFolderPageCopiesIntoThatFolder() throws Exception {
        // This is the only planted file, so it is the one the first row of tab4 below is expected
        // to hold.
        Jobs.make(new File(Jobs.sd(), "Music/song.mp3"), 2, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits 600 ms before the tab tap so it is not dropped as too close to the start, as
        // Lib.main also does.
        Thread.sleep(600);
        Jobs.click(main, "tab2Node");
        Jobs.click(main, "createDirectory");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editFileName)).setText("会议");
        Jobs.inDialog("确定");
        Jobs.row(main, "rvDirectory", 0, "item");
        DirectoryDetailsActivity dir = Jobs.open(DirectoryDetailsActivity.class, shadowOf(main).getNextStartedActivity());
        Jobs.click(dir, "menu");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btExternalAudio).performClick();
        // The folder page starts the import screen for a result, so the request is kept in order
        // to hand that result back later.
        ShadowActivity.IntentForResult req = shadowOf(dir).getNextStartedActivityForResult();
        ActivityExternal ex = Jobs.open(ActivityExternal.class, req.intent);
        Host.await(() -> Jobs.view(ex, "scanLoading").getVisibility() == View.GONE, 10000);
        Jobs.click(ex, "tab4");
        Jobs.row(ex, "rvFile", 0, "item");
        Jobs.inDialog("导入普通话音频");
        // Robolectric does not pass results between activities on its own. The import screen's
        // result code and intent are fed to the folder page here, and the row checked below is
        // expected only after this step.
        shadowOf(dir).receiveResult(req.intent, shadowOf(ex).getResultCode(), shadowOf(ex).getResultIntent());
        List<FileLibraryBean> rows = new DbHelper(dir).fileDepotGetList("会议", 0);
        // The copy lands in the folder's own directory, with the same (1) suffix as on the home
        // page.
        assertTrue(rows.get(0).getName().endsWith("/会议/song(1).mp3"));
        Jobs.audio(rows.get(0).getName(), 2000);
    }
}
