/*
 * Checks the rules under the library screens, mostly by calling DbHelper, Tools and ScanManager
 * directly instead of going through views. The row helper writes bare rows, and names reduces rows
 * to their file names for comparison. One test drives MainActivity to check that a move onto a
 * taken file name, and a new folder with a taken name, keep both the old and the new entry.
 */
package com.mimeza.voicetool.tabFile;

import android.support.v7.widget.RecyclerView;

import com.mimeza.voicetool.Host;
import com.mimeza.voicetool.MainActivity;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.DirectoryBean;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.manager.DbHelper;
import com.mimeza.voicetool.tools.Tools;
import com.mimeza.voicetool.util.ScanManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.*;

/** The rules the library's jobs rest on: DbHelper's folder rename, search and sort; name collisions; renames and moves; the folder scan. */
@RunWith(RobolectricTestRunner.class)
public class LibraryRulesTest {
    private static void row(DbHelper db, String dir, String name, long time, long size) {
        FileLibraryBean b = new FileLibraryBean();
        // A name starting with "/" is kept as given, so a row can point outside the library
        // directory.
        b.setName(name.startsWith("/") ? name : Lib.path(dir, name));
        b.setDir(dir);
        b.setTime(time);
        b.setSize(size);
        db.fileDepotAddFile(b);
    }

    private static List<String> names(List<FileLibraryBean> rows) {
        List<String> out = new ArrayList<>();
        for (FileLibraryBean b : rows) out.add(new File(b.getName()).getName());
        return out;
    }

    @Test
    public void folderRenameRewritesThePathsOfTheFilesInsideOnly() {
        DbHelper db = new DbHelper(Lib.app());
        row(db, "a", "x.mp3", 0, 0);
        // This row is in folder a but its file lies outside the library. The rename moves the row
        // to b but leaves its path alone.
        row(db, "a", "/sdcard/elsewhere.mp3", 0, 0);
        // Folder ab starts with the same letter as a, and the rename of a must not touch it.
        row(db, "ab", "y.mp3", 0, 0);
        assertTrue(db.fileDepotRenameDir("a", "b", Lib.app()));
        assertTrue(db.fileDepotGetList("a", 0).isEmpty());
        List<String> moved = new ArrayList<>();
        for (FileLibraryBean b : db.fileDepotGetList("b", 0)) moved.add(b.getName());
        // Compared as sets, since the rows' order is not part of the rule.
        assertEquals(new HashSet<>(Arrays.asList(Lib.path("b", "x.mp3"), "/sdcard/elsewhere.mp3")), new HashSet<>(moved));
        assertEquals(Lib.path("ab", "y.mp3"), db.fileDepotGetList("ab", 0).get(0).getName());
    }

    @Test
    public void searchMatchesFileNamesOnlyWithinTheirFolder() {
        DbHelper db = new DbHelper(Lib.app());
        row(db, "", "猫.mp3", 0, 0);
        row(db, "猫咪", "狗.mp3", 0, 0);
        row(db, "猫咪", "小猫.mp3", 0, 0);
        // The one-argument search matches 猫.mp3 in the root only, not 小猫.mp3 or the folder named
        // 猫咪, and the hit carries the key.
        List<FileLibraryBean> root = db.fileDepotSearchFile("猫");
        assertEquals(Arrays.asList("猫.mp3"), names(root));
        assertEquals("猫", root.get(0).getKey());
        assertTrue(db.fileDepotSearchFile("resourse").isEmpty());
        // The two-argument search looks only inside 猫咪, where only 小猫.mp3 contains the key.
        assertEquals(Arrays.asList("小猫.mp3"), names(db.fileDepotSearchFile("猫", "猫咪")));
    }

    @Test
    public void sortsAsTheSortSheetSays() {
        DbHelper db = new DbHelper(Lib.app());
        row(db, "", "b.mp3", 1, 30);
        row(db, "", "C.mp3", 3, 10);
        row(db, "", "a.mp3", 2, 20);
        // Worked order from the rows (time, size): b (1, 30), C (3, 10), a (2, 20). Sort 0 is
        // newest first, 1 oldest first, 2 names A-Z and 3 Z-A with case ignored, 4 largest first
        // and 5 smallest first.
        String[] want = {"C a b", "b a C", "a b C", "C b a", "b a C", "C a b"};
        for (int sort = 0; sort < 6; sort++) {
            assertEquals("sort " + sort, want[sort], String.join(" ", names(db.fileDepotGetList(sort))).replace(".mp3", ""));
        }
    }

    @Test
    public void nameCollisionsKeepBothFiles() throws Exception {
        String root = Lib.add("", "a.mp3", 1);
        // Both files are a.mp3 but of different lengths, so their sizes show which file survived.
        String inside = Lib.add("歌曲", "a.mp3", 2);
        long rootSize = new File(root).length();
        MainActivity main = Lib.main();
        Host.await(() -> Lib.texts(main).contains("歌曲"), 3000);
        Lib.action(main.findViewById(R.id.rvFile), "a.mp3", "移动到文件夹");
        Lib.tapRow(Lib.dialog().findViewById(R.id.rvDirectory), "歌曲", 0);
        // The move onto a taken name is refused. The root file keeps its size and row, and the
        // folder's copy is untouched.
        assertEquals("移动文件失败，文件库已存在", ShadowToast.getTextOfLatestToast());
        assertEquals(rootSize, new File(root).length());
        assertNotEquals(rootSize, new File(inside).length());
        assertEquals(root, Lib.rows("").get(0).getName());

        main.findViewById(R.id.createDirectory).performClick();
        // Creating 歌曲 again makes 歌曲1 rather than reusing the existing folder.
        Lib.name("歌曲");
        assertTrue(new File(Lib.path("歌曲1", "")).isDirectory());
        Host.await(() -> Lib.texts(main).contains("歌曲1"), 3000);
        RecyclerView dirs = main.findViewById(R.id.rvDirectory);
        Lib.action(dirs, "歌曲1", "重命名");
        // Renaming 歌曲1 to the taken 歌曲 is refused, and 歌曲 keeps its single row.
        Lib.name("歌曲");
        assertEquals("文件夹已存在，请重新命名", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(Lib.path("歌曲1", "")).isDirectory());
        assertEquals(1, Lib.rows("歌曲").size());
    }

    @Test
    public void renamesAndMovesGiveTheNewPathOnlyWhenTheFileMoved() throws Exception {
        String a = Lib.mp3(Lib.path("", "a.mp3"), 1), b = Lib.mp3(Lib.path("", "b.mp3"), 2);
        long bSize = new File(b).length();
        // FixFileName returns the path the file ends at, so a refused rename returns the old path.
        assertEquals(a, Tools.FixFileName(a, "b")); // taken: b.mp3 stays as it was
        assertEquals(bSize, new File(b).length());
        assertTrue(new File(a).exists());
        assertEquals(a, Tools.FixFileName(a, "2023/01")); // no folder 2023
        String bare = Lib.path("", "录音");
        new File(bare).createNewFile();
        assertEquals(Lib.path("", "新"), Tools.FixFileName(bare, "新")); // no extension
        assertTrue(new File(Lib.path("", "新")).exists());

        new File(Lib.path("歌曲", "")).mkdirs();
        // renameDirectory and moveToDirectory return an empty string when they refuse, and the
        // folder and file stay where they were.
        assertEquals("", Tools.renameDirectory(Lib.app(), Lib.path("歌曲", ""), "2023/01"));
        assertTrue(new File(Lib.path("歌曲", "")).isDirectory());
        assertEquals("", Tools.moveToDirectory(Lib.app(), a, "没有的文件夹"));
        assertTrue(new File(a).exists());
    }

    @Test
    public void folderScanReportsEachFindOnItsOwnList() throws Exception {
        for (String d : new String[]{"一", "二", "三"}) new File(Lib.path(d, "")).mkdirs();
        List<Integer> sizes = new ArrayList<>();
        boolean[] end = {false};
        // Each call before done records the size of the list it was given at that moment. Three
        // folders must give 1, 2 then 3, and the call with done set ends the wait.
        ScanManager.getInstance().GetDirectoryList(Lib.app(), (List<DirectoryBean> l, boolean done) -> {
            if (done) end[0] = true;
            else sizes.add(l.size());
        });
        Host.await(() -> end[0], 3000);
        assertEquals(Arrays.asList(1, 2, 3), sizes);
    }
}
