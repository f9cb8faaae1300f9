/*
 * Checks the Tools ffmpeg wrappers and ScanManager's scans directly, without any tool screen. The
 * command tests run each wrapper on paths with spaces and non-ASCII names, and again under a
 * German default locale. They expect return code 0 and outputs of the right duration. GetSolePath
 * is checked for naming and for skipping names already taken in the library folder. The scan test
 * passes one Scan lambda per scan method to incremental. scan reads that type's last scan time
 * from the database and collects callbacks until one reports done.
 */
package com.mimeza.voicetool.tools;

import android.app.Activity;
import android.content.Context;

import com.mimeza.voicetool.Host;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.manager.DbHelper;
import com.mimeza.voicetool.toolBox.Jobs;
import com.mimeza.voicetool.util.ScanManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** The rules the audio jobs rest on: ffmpeg commands with quoted paths, library naming, the incremental scans. */
@RunWith(RobolectricTestRunner.class)
public class AudioRulesTest {
    @Test
    public void commandsKeepPathsWithSpacesWhole() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "my music");
        String wav = Jobs.make(new File(dir, "a b.wav"), 1, false).getPath();
        String mp3 = Jobs.make(new File(dir, "中 文.mp3"), 2, false).getPath();
        String video = Jobs.make(new File(dir, "my clip.mp4"), 2, true).getPath();
        // The trailing space puts a space in every output name as well.
        String out = dir + "/out ";
        // Each wrapper returns 0 on success.
        assertEquals(0, Tools.ConverAudio(wav, out + "1.mp3"));
        Jobs.audio(out + "1.mp3", 1000);
        // Expected 1000 ms, so the cut starts at 0.5 s and lasts 1.0 s.
        assertEquals(0, Tools.CutAudio(mp3, out + "2.mp3", 0.5f, 1.0f));
        Jobs.audio(out + "2.mp3", 1000);
        assertEquals(0, Tools.GetVideoAudio(video, out + "3.mp3"));
        Jobs.audio(out + "3.mp3", 2000);
        // 1 s plus the 2 s mp3 gives 3 s.
        assertEquals(0, Tools.ConcatAudio(new String[]{out + "1.mp3", mp3}, out + "4.mp3"));
        Jobs.audio(out + "4.mp3", 3000);
    }

    @Test
    public void commandsWriteNumbersWithADotInAnyLocale() throws Exception {
        Locale was = Locale.getDefault();
        // The German locale writes decimals with a comma, so this checks the commands are built
        // with a dot regardless.
        Locale.setDefault(Locale.GERMANY);
        try {
            File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "de");
            String mp3 = Jobs.make(new File(dir, "a.mp3"), 2, false).getPath();
            assertEquals(0, Tools.CutAudio(mp3, dir + "/cut.mp3", 0.5f, 1.0f));
            Jobs.audio(dir + "/cut.mp3", 1000);
            assertEquals(0, Tools.AddBgMp3(mp3, mp3, dir + "/mix.mp3", 40, 0, 1, 2));
            Jobs.audio(dir + "/mix.mp3", 3000);
        } finally {
            // Restores the default so later tests run in the usual locale.
            Locale.setDefault(was);
        }
    }

    @Test
    public void solePathNamesByNickOrFileAndSkipsTakenNames() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        String lib = Tools.GetFileDir(c);
        // The nickname wins over the file name; the first free name gets (1) and always the .mp3
        // extension.
        assertEquals(lib + "老板(1).mp3", Tools.GetSolePath(c, "/sd/voice2/msg.amr", "老板"));
        new File(lib + "老板(1).mp3").createNewFile();
        assertEquals(lib + "老板(2).mp3", Tools.GetSolePath(c, "/sd/voice2/msg.amr", "老板"));
        // Spaces are dropped, and since (1) now exists on disk, (2) is returned.
        assertEquals(lib + "老板(2).mp3", Tools.GetSolePath(c, "/sd/voice2/msg.amr", "老 板")); // spaces go, a taken name is not handed out
        // Without a nickname the file name loses only its last extension, so a.b.wav becomes a.b.
        assertEquals(lib + "a.b(1).mp3", Tools.GetSolePath(c, "/sd/Music/a.b.wav", null));
    }

    interface Scan {
        /**
         * One shape for scan methods that take their arguments in different orders.
         */
        void run(long lastTime, ScanManager.CallBack cb, Activity a);
    }

    @Test
    public void scansFindOnlyFilesNewerThanTheLastScan() throws Exception {
        File sd = Jobs.sd();
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // Each folder is several levels below the root, so each scan must walk down to it; types
        // 1, 3, 6 and 5 select each kind's rows.
        incremental(a, 1, new File(sd, "Android/data/com.tencent.mm/MicroMsg/0123456789abcdef0123456789abcdef/voice2/3a/9c"), "amr",
                (t, cb, act) -> ScanManager.getInstance().GetFileWx1(t, act, cb));
        incremental(a, 3, new File(sd, "tencent/MobileQQ/123456/ptt/202301/01"), "slk",
                (t, cb, act) -> ScanManager.getInstance().GetFileQq1(t, cb, act));
        incremental(a, 6, new File(sd, "Music/album/disc"), "mp3", ScanManager.getInstance()::GetSystemMusic);
        incremental(a, 5, new File(sd, "Recordings/2023/01"), "aac", ScanManager.getInstance()::GetSystemRecord);
    }

    /** A scan finds the old file; a file added later to the same folder is found by the next scan, alone. */
    private static void incremental(Activity a, int type, File dir, String ext, Scan scan) throws Exception {
        // A minute in the past, so files made afterwards are clearly newer than these.
        long old = System.currentTimeMillis() - 60000;
        File first = Jobs.make(new File(dir, "1." + ext), 1, false);
        // Backdates the file and each parent folder up to the storage root, so all of them are
        // older than the time the first scan records.
        for (File f = first; f.getPath().length() > Jobs.sd().getPath().length(); f = f.getParentFile()) f.setLastModified(old);
        assertEquals(1, scan(a, type, scan).size());
        Jobs.make(new File(dir, "2." + ext), 1, false);
        List<FileLibraryBean> found = scan(a, type, scan);
        assertEquals(1, found.size());
        assertEquals("2." + ext, new File(found.get(0).getName()).getName());
        // The database keeps both rows, one from each scan.
        assertEquals(2, new DbHelper(a).outVoiceGetList(type).size());
    }

    private static List<FileLibraryBean> scan(Activity a, int type, Scan scan) throws Exception {
        // 0 when no scan of this type has run, so every file counts as new.
        long last = 0;
        for (java.util.HashMap<String, String> m : new DbHelper(a).outVoiceScanGetLastTime()) {
            // Type and time are stored as strings.
            if (m.get("type").equals("" + type)) last = Long.parseLong(m.get("time"));
        }
        List<FileLibraryBean> found = new ArrayList<>();
        boolean[] end = {false};
        scan.run(last, (l, done) -> {
            found.addAll(l);
            // Results may come in several batches; collection goes on until any batch reports
            // done.
            end[0] |= done;
        }, a);
        Host.await(() -> end[0], 5000);
        return found;
    }
}
