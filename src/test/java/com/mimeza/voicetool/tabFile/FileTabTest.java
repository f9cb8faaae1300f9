/*
 * Runs MainActivity's file tab against real mp3 files written into the library directory and rows
 * added through DbHelper, acting through the views as a user taps them. The fields main and rv are
 * set by open(), which builds a fresh activity. Tests call it again after adding rows so that
 * those rows are listed. Two tests play a row while the list changes under it by search or move,
 * then sort, to check that taps and sorts still work on the changed list.
 */
package com.mimeza.voicetool.tabFile;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.mimeza.voicetool.Host;
import com.mimeza.voicetool.MainActivity;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.homePage.ActivityExternal;
import com.mimeza.voicetool.manager.UserConfig;
import com.mimeza.voicetool.util.MediaPlayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The file tab's jobs (issue 6, jobs 1-9 and 11), from MainActivity's tab 2. */
@RunWith(RobolectricTestRunner.class)
public class FileTabTest {
    /**
     * Set by open() or Lib.start. The helpers below read these fields, so they are only valid
     * after one of those calls.
     */
    private MainActivity main;
    private RecyclerView rv;

    private void open() throws Exception {
        main = Lib.main();
        rv = main.findViewById(R.id.rvFile);
    }

    @Test
    public void newFileFromToolIsAddedAndOpened() throws Exception {
        // A 2 s recording, passed with tab 1, a language and a text as if a tool had just made it.
        // The checks below expect all four values on the new row.
        String path = Lib.mp3(Lib.path("", "录音1.mp3"), 2);
        main = Lib.start(new Intent().putExtra("tab", 1).putExtra("path", path)
                .putExtra("language", "粤语").putExtra("TXT", "你好"));
        // Lib.rows("") reads the root list with sort 0, and the new row is its first entry.
        FileLibraryBean row = Lib.rows("").get(0);
        assertEquals(path, row.getName());
        assertEquals(2, row.getLen());
        assertEquals("粤语", row.getLanguage());
        assertEquals("你好", row.getText());
        assertTrue(Lib.texts(main).contains("录音1.mp3"));
        // Besides adding the row, the start opens the file's page, whose data extra carries the
        // same row id.
        ShowFileActivity page = Host.next(main, ShowFileActivity.class);
        assertEquals(row.getId(), Lib.data(page.getIntent()).getId());
        assertTrue(Lib.texts(page).contains("录音1"));
    }

    @Test
    public void listsRootFilesAndFoldersOrOffersImport() throws Exception {
        open();
        // With no files the empty text shows, and its add1 button opens the import screen.
        assertTrue(Lib.texts(main).contains("暂无文件"));
        main.findViewById(R.id.add1).performClick();
        assertEquals(ActivityExternal.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // One file goes in the root and one in 歌曲. The tab should show the folder as a folder row
        // and hide the file inside it.
        Lib.add("", "根.mp3", 1);
        Lib.add("歌曲", "里.mp3", 1);
        open();
        // The folder row comes from a background scan, so the check waits up to 3 s for 歌曲.
        Host.await(() -> Lib.texts(main).contains("歌曲"), 3000);
        String shown = Lib.texts(main);
        assertTrue(shown, shown.contains("歌曲") && shown.contains("根.mp3"));
        assertFalse(shown.contains("里.mp3") || shown.contains("暂无文件"));
    }

    /**
     * Reads the drawable resource the first row's play button was built from. Only child 0 is
     * read, which suits the single-row test that uses it.
     */
    private int icon() {
        return shadowOf(rv.getChildAt(0).findViewById(R.id.openMusic).getBackground()).getCreatedFromResId();
    }

    /**
     * The tab plays through the shared MediaPlayerManager player, so its state is read there.
     */
    private static boolean playing() {
        return MediaPlayerManager.getInstance().getMediaPlayer().isPlaying();
    }

    @Test
    public void playsAndStopsARow() throws Exception {
        Lib.add("", "a.mp3", 2);
        open();
        Lib.tapRow(rv, "a.mp3", R.id.openMusic);
        assertTrue(playing() && icon() == R.drawable.music_playing);
        // The same button toggles, so a second tap stops the player and restores the cz_file6
        // icon.
        Lib.tapRow(rv, "a.mp3", R.id.openMusic);
        assertFalse(playing() || icon() != R.drawable.cz_file6);
        // The file is 2 s long, so the 2.5 s idle below runs past its end. A finished row must get
        // the stopped icon, just as a tap does.
        Lib.tapRow(rv, "a.mp3", R.id.openMusic);
        Host.idle(2500); // plays to its end
        assertFalse(playing() || icon() != R.drawable.cz_file6);
    }

    @Test
    public void searchesByNameWithTheKeyHighlighted() throws Exception {
        Lib.add("", "小猫.mp3", 1);
        Lib.add("", "小狗.mp3", 1);
        open();
        EditText q = main.findViewById(R.id.editQuery);
        q.setText("猫");
        // The search shows after idle time, so each query is followed by Host.idle before rows are
        // read.
        Host.idle(100);
        // tapRow fails the test when no row shows the name, so with id 0 it also serves as a
        // presence check.
        Lib.tapRow(rv, "小猫.mp3", 0);
        assertFalse(Host.texts(rv).contains("小狗"));
        Spanned name = (Spanned) ((TextView) rv.getChildAt(0).findViewById(R.id.fileName)).getText();
        // Only the first ForegroundColorSpan is read, and the text it covers must be exactly the
        // key 猫.
        ForegroundColorSpan red = name.getSpans(0, name.length(), ForegroundColorSpan.class)[0];
        assertEquals("猫", name.subSequence(name.getSpanStart(red), name.getSpanEnd(red)).toString());
        q.setText("");
        Host.idle(100);
        Lib.tapRow(rv, "小狗.mp3", 0);
    }

    /** A search while a row plays: the hit at the playing row's old index plays; a sort then reads the full list. */
    @Test
    public void searchWhilePlayingThenPlaysOrSortsTheHits() throws Exception {
        Lib.add("", "小猫.mp3", 2);
        Lib.add("", "小狗.mp3", 2);
        open();
        EditText q = main.findViewById(R.id.editQuery);
        // The test does not fix the list order, so it reads which name the first row shows and
        // treats the other as second.
        String first = Host.texts(rv.getChildAt(0)).contains("小猫") ? "小猫" : "小狗";
        String second = first.equals("小猫") ? "小狗" : "小猫";
        Lib.tapRow(rv, first, R.id.openMusic);
        // Worked case: first plays at index 0. A query of the other name's second character (猫 or
        // 狗) leaves one hit, also at index 0, and tapping it must leave the player playing.
        q.setText(second.substring(1));
        Host.idle(100);
        Lib.tapRow(rv, second, R.id.openMusic); // its only hit sits at the playing row's index 0
        assertTrue(playing());
        q.setText("");
        Host.idle(100);
        Lib.tapRow(rv, second, R.id.openMusic); // index 1 of the full list
        // This query matches only first, so second appearing after the sort shows that the sort
        // ignored the hit list.
        q.setText(first.substring(1));
        Host.idle(100);
        String shown = sortedZA();
        assertTrue(shown.contains(first) && shown.contains(second));
    }

    /** A file moved into a folder while the row after it plays: a sort then reads the shorter list. */
    @Test
    public void moveWhilePlayingThenSorts() throws Exception {
        Lib.add("", "a.mp3", 2);
        Lib.add("", "b.mp3", 2);
        // An empty folder on disk is enough for the scan to offer it as a move target.
        new File(Lib.path("歌曲", "")).mkdirs();
        open();
        Host.await(() -> Lib.texts(main).contains("歌曲"), 3000);
        String first = Host.texts(rv.getChildAt(0)).contains("a.mp3") ? "a.mp3" : "b.mp3";
        String second = first.equals("a.mp3") ? "b.mp3" : "a.mp3";
        Lib.tapRow(rv, second, R.id.openMusic); // index 1
        // Moving the row at index 0 while index 1 plays leaves the root list with one row.
        Lib.action(rv, first, "移动到文件夹");
        Lib.tapRow(Lib.dialog().findViewById(R.id.rvDirectory), "歌曲", 0);
        assertTrue(sortedZA().contains(second));
    }

    /** The rows' texts after the sort by name Z-A, whose stored order is then reset. */
    private String sortedZA() {
        // The finally block resets sort to 0 even if a tap fails. The choice lives in the shared
        // UserConfig and would change row order in later tests.
        try {
            Lib.menu(main, "文件排序");
            Lib.tap("按名称 Z-A");
            return Host.texts(rv);
        } finally {
            UserConfig.getInstance().getUserConfig().setSort(0);
        }
    }

    @Test
    public void sortsAndKeepsTheOrderInTheUserConfig() throws Exception {
        Lib.add("", "a.mp3", 1);
        Lib.add("", "b.mp3", 3);
        open();
        Lib.menu(main, "文件排序");
        Lib.tap("按名称 Z-A");
        String shown = Host.texts(rv);
        assertTrue(shown, shown.indexOf("b.mp3") < shown.indexOf("a.mp3"));
        // 按名称 Z-A is stored as sort 3. The whole config is saved as JSON under USER_KEY_CONFIG in
        // the USER_CONFIG preferences.
        assertEquals(3, UserConfig.getInstance().getUserConfig().getSort());
        assertTrue(main.getSharedPreferences("USER_CONFIG", 0).getString("USER_KEY_CONFIG", "").contains("\"sort\":3"));
        Lib.menu(main, "文件排序");
        // a is 1 s and b is 3 s, so a's file is smaller and must come first by size ascending.
        Lib.tap("按大小从小到大");
        shown = Host.texts(rv);
        assertTrue(shown, shown.indexOf("a.mp3") < shown.indexOf("b.mp3"));
        UserConfig.getInstance().getUserConfig().setSort(0);
    }

    @Test
    public void renamesAFileFromTheSheetAndFromItsPage() throws Exception {
        String old = Lib.add("", "旧.mp3", 1);
        open();
        // The sheet's rename keeps the extension, so typing 新 turns 旧.mp3 into 新.mp3 both on disk
        // and in the row.
        Lib.action(rv, "旧.mp3", "重命名");
        Lib.name("新");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(old).exists());
        assertEquals(Lib.path("", "新.mp3"), Lib.rows("").get(0).getName());
        assertTrue(new File(Lib.path("", "新.mp3")).exists());

        Lib.tapRow(rv, "新.mp3", R.id.item);
        ShowFileActivity page = Host.next(main, ShowFileActivity.class);
        // The page's own rename changes its title and the library row, which is read back from the
        // database.
        page.findViewById(R.id.modifyTile).performClick();
        Lib.name("再改");
        assertEquals("再改", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(Lib.path("", "再改.mp3"), Lib.rows("").get(0).getName());
        assertTrue(new File(Lib.path("", "再改.mp3")).exists());

        Lib.mp3(Lib.path("", "占.mp3"), 2); // a name taken on the storage
        Thread.sleep(600);
        page.findViewById(R.id.modifyTile).performClick();
        // A name already used by a file on disk is refused with a toast. Neither the title nor the
        // row changes.
        Lib.name("占");
        assertEquals("文件已存在，请重新命名", ShadowToast.getTextOfLatestToast());
        assertEquals("再改", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(Lib.path("", "再改.mp3"), Lib.rows("").get(0).getName());
    }

    @Test
    public void movesAFileIntoAFolderAndBack() throws Exception {
        Lib.add("", "a.mp3", 1);
        new File(Lib.path("歌曲", "")).mkdirs();
        open();
        Host.await(() -> Lib.texts(main).contains("歌曲"), 3000);
        // After the move the file sits under 歌曲, its row holds the new path, and the root list no
        // longer shows it.
        Lib.action(rv, "a.mp3", "移动到文件夹");
        Lib.tapRow(Lib.dialog().findViewById(R.id.rvDirectory), "歌曲", 0);
        assertEquals("移动文件成功", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(Lib.path("歌曲", "a.mp3")).exists());
        assertEquals(Lib.path("歌曲", "a.mp3"), Lib.rows("歌曲").get(0).getName());
        assertFalse(Host.texts(rv).contains("a.mp3"));

        Lib.tapRow(main.findViewById(R.id.rvDirectory), "歌曲", R.id.item);
        DirectoryDetailsActivity folder = Host.next(main, DirectoryDetailsActivity.class);
        // On the folder page the same sheet entry offers 移出文件夹. It moves the file back to the root
        // and sets its dir to an empty string.
        Lib.action(folder.findViewById(R.id.rvFile), "a.mp3", "移动到文件夹");
        Lib.tap("移出文件夹");
        assertTrue(new File(Lib.path("", "a.mp3")).exists());
        assertEquals("", Lib.rows("").get(0).getDir());
        assertTrue(Lib.rows("歌曲").isEmpty());
    }

    @Test
    public void deletesAFile() throws Exception {
        String a = Lib.add("", "a.mp3", 1);
        open();
        Lib.action(rv, "a.mp3", "删除");
        // Delete needs confirmation. After 确定 both the file and its row are gone.
        Lib.tap("确定");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(a).exists());
        assertTrue(Lib.rows("").isEmpty());
    }

    @Test
    public void createsRenamesAndDeletesAFolder() throws Exception {
        open();
        main.findViewById(R.id.createDirectory).performClick();
        // The name dialog creates a real directory under the library dir, and the scan then lists
        // it.
        Lib.name("工作");
        assertTrue(new File(Lib.path("工作", "")).isDirectory());
        Host.await(() -> Lib.texts(main).contains("工作"), 3000);
        // A file is added inside before the rename, so the test can see the rename rewrite that
        // row's path.
        Lib.add("工作", "x.mp3", 1);

        RecyclerView dirs = main.findViewById(R.id.rvDirectory);
        Lib.action(dirs, "工作", "重命名");
        Lib.name("项目");
        assertFalse(new File(Lib.path("工作", "")).exists());
        FileLibraryBean x = Lib.rows("项目").get(0);
        assertEquals(Lib.path("项目", "x.mp3"), x.getName());
        assertTrue(new File(x.getName()).exists());
        Host.await(() -> Lib.texts(main).contains("项目"), 3000);

        // Deleting the folder removes the directory and leaves no rows with that dir.
        Lib.action(dirs, "项目", "删除文件夹");
        Lib.tap("确定");
        assertFalse(new File(Lib.path("项目", "")).exists());
        assertTrue(Lib.rows("项目").isEmpty());
    }

    @Test
    public void sharesAFileThroughTheSystemSheet() throws Exception {
        String a = Lib.add("", "a.mp3", 1);
        open();
        Lib.tapRow(rv, "a.mp3", R.id.share);
        // The first share target is not installed in the test environment, so only a dialog saying
        // so appears.
        Lib.tap("微信");
        assertTrue(Lib.dialogTexts().contains("未安装微信"));
        Lib.tapRow(rv, "a.mp3", R.id.share);
        Lib.tap("其他应用");
        // The other-apps choice starts a chooser wrapping an ACTION_SEND intent whose stream is a
        // content URI from the app's FileProvider.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.bravalin.speaktool.fileprovider", uri.getAuthority());
        // The SIZE the provider reports must equal the file's byte length, which ties the URI to
        // the shared file.
        assertEquals(new File(a).length(), size(uri));
    }

    private long size(Uri uri) {
        // Reads the first row of the provider's query for its OpenableColumns.SIZE column.
        try (Cursor c = main.getContentResolver().query(uri, null, null, null, null)) {
            c.moveToFirst();
            return c.getLong(c.getColumnIndex(OpenableColumns.SIZE));
        }
    }
}
