/*
 * Drives each audio tool screen end to end under Robolectric. Each test opens a tool from the main
 * screen's tool box through Jobs, then taps, drags or answers pickers. It waits on background work
 * with Host, and finally checks that the resulting file is in the library database with the
 * expected duration. Input files go under the storage root that setUp prepares. Tools 6, 7 and 8
 * all start on the scanned list screen, and their trim and split screens open from the intent a
 * row tap starts. Most tests end with done, whose intent goes to Jobs.library so the main screen
 * adds the output to the library.
 */
package com.mimeza.voicetool.toolBox;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mimeza.voicetool.Host;
import com.mimeza.voicetool.MainActivity;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.manager.DbHelper;
import com.mimeza.voicetool.toolBox.tool1.ActivitySmarterRecorder;
import com.mimeza.voicetool.toolBox.tool3.ActivityVideoVoice;
import com.mimeza.voicetool.toolBox.tool9.ActivityAdd;
import com.mimeza.voicetool.tools.Tools;
import com.mimeza.voicetool.weight.AudioEditView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tool box's audio jobs (and the home page's video import), each ending in a file of the library. */
@RunWith(RobolectricTestRunner.class)
public class AudioToolsTest {
    /**
     * Storage root for the current test; inputs are written under DCIM or Music below it so the
     * pickers and the music scan find them.
     */
    File sd;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so storage is mounted and the scan root points here before any
        // screen opens.
        sd = Jobs.sd();
    }

    @Test
    public void recorderSavesIntoLibrary() throws Exception {
        ActivitySmarterRecorder rec = Jobs.open(ActivitySmarterRecorder.class, Jobs.tool("tool1"));
        Jobs.click(rec, "record");
        // Real time for the recorder's background work, paired with looper time of the same span
        // so the counter's ticks are run.
        Thread.sleep(1000);
        Host.idle(1000);
        Jobs.click(rec, "record"); // pause
        Jobs.click(rec, "record"); // resume within the same second
        Thread.sleep(3000);
        Host.idle(3000);
        Jobs.click(rec, "record");
        // A tick at each start, then one a second: 1 + 1, then 1 + 3.
        assertEquals("00:06", ((TextView) Jobs.view(rec, "playText")).getText().toString());
        Jobs.click(rec, "save");
        // Saving starts the main screen, and reopening it with that intent adds the file; exactly
        // one row must result.
        List<FileLibraryBean> lib = Jobs.library(shadowOf(rec).getNextStartedActivity());
        assertEquals(1, lib.size());
        // The file holds only the recorded time, 1 s plus 3 s, so 4000 ms, although the counter
        // reads 6 because of the extra tick at each start.
        Jobs.audio(lib.get(0).getName(), 4000);
    }

    /** The microphone failing stops the counter, and the next press records anew. */
    @Test
    public void recorderStartsAgainAfterTheMicrophoneFails() throws Exception {
        // One-element array so the reader lambda sees the flag flip between the failing and the
        // working phase.
        boolean[] fail = {true};
        ShadowAudioRecord.setSourceProvider(r -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Each read returning ERROR_INVALID_OPERATION acts as a failing microphone;
                // returning size reports a full buffer once fail is cleared.
                return fail[0] ? AudioRecord.ERROR_INVALID_OPERATION : size;
            }
        });
        ActivitySmarterRecorder rec = Jobs.open(ActivitySmarterRecorder.class, Jobs.tool("tool1"));
        Jobs.click(rec, "record");
        Thread.sleep(1000);
        Host.idle(2000);
        assertEquals("没有麦克风权限", ShadowToast.getTextOfLatestToast());
        // Only the first start's tick is shown; the counter stays there after the failure despite
        // two seconds of looper time.
        assertEquals("00:01", ((TextView) Jobs.view(rec, "playText")).getText().toString());
        fail[0] = false;
        Jobs.click(rec, "record");
        Thread.sleep(2000);
        Host.idle(2000);
        Jobs.click(rec, "record"); // pause
        // The counter restarted: the new start's tick plus two seconds gives 00:03.
        assertEquals("00:03", ((TextView) Jobs.view(rec, "playText")).getText().toString());
        Jobs.click(rec, "save");
        // Only the 2 s of the second take are in the saved file.
        Jobs.audio(Jobs.library(shadowOf(rec).getNextStartedActivity()).get(0).getName(), 2000);
    }

    /** Leaving the screen ends the recording: the counter stops, and it can be saved on return. */
    @Test
    public void recorderLeftWhileRecordingStopsAndSaves() throws Exception {
        // Built with a controller instead of Jobs.open so the test can drive the lifecycle.
        ActivityController<ActivitySmarterRecorder> c = Robolectric.buildActivity(ActivitySmarterRecorder.class, Jobs.tool("tool1")).setup();
        ActivitySmarterRecorder rec = c.get();
        Jobs.click(rec, "record");
        Thread.sleep(2000);
        Host.idle(2000);
        // A full leave-and-return cycle; the 2 s of looper time after it must not move the counter
        // past 00:03, and save must be visible.
        c.pause().stop().restart().start().resume();
        Host.idle(2000);
        assertEquals("00:03", ((TextView) Jobs.view(rec, "playText")).getText().toString());
        assertEquals(View.VISIBLE, Jobs.view(rec, "save").getVisibility());
        Jobs.click(rec, "save");
        // 2000 ms: only what was recorded before leaving the screen.
        Jobs.audio(Jobs.library(shadowOf(rec).getNextStartedActivity()).get(0).getName(), 2000);
    }

    @Test
    public void videoToolExtractsPlaysAndUploads() throws Exception {
        // A 3 s clip with a video track, placed under DCIM where the picker lists it.
        Jobs.make(new File(sd, "DCIM/clip.mp4"), 3, true);
        ActivityVideoVoice v = Jobs.open(ActivityVideoVoice.class, Jobs.tool("tool3"));
        Jobs.click(v, "btnStart");
        Jobs.pick(v, "clip.mp4");
        // The extracted audio is uploaded to the host's server, so waiting for that file also
        // covers the extraction.
        Host.await(() -> upload() != null, 10000);
        // The extracted yyy.mp3 in the external cache and its uploaded copy both last 3 s, like
        // the clip.
        Jobs.audio(new File(v.getExternalCacheDir(), "yyy.mp3").getPath(), 3000);
        Jobs.audio(upload().getPath(), 3000);
    }

    /** The extraction leaves the main thread free, and its audio stops when the screen closes. */
    @Test
    public void videoToolExtractsOffTheMainThreadAndStopsOnClose() throws Exception {
        Jobs.make(new File(sd, "DCIM/clip.mp4"), 3, true);
        List<MediaPlayer> players = new ArrayList<>();
        // Collects every MediaPlayer the app creates, so the playback started after extraction can
        // be inspected.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> players.add(p));
        ActivityController<ActivityVideoVoice> c = Robolectric.buildActivity(ActivityVideoVoice.class, Jobs.tool("tool3")).setup();
        Jobs.click(c.get(), "btnStart");
        // answer instead of pick leaves the main looper unrun, so the toast check below sees the
        // state right after the result was handed back.
        Jobs.answer(c.get(), "clip.mp4");
        assertNotEquals("提取成功!", ShadowToast.getTextOfLatestToast()); // onActivityResult has returned
        Host.await(() -> "提取成功!".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());
        c.pause().stop().destroy();
        // Destroying the screen must release the single player, which the shadow reports as END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }

    @Test
    public void homeImportVideoLandsInLibrary() throws Exception {
        Jobs.make(new File(sd, "DCIM/clip.mp4"), 3, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle(500);
        Jobs.click(main, "btImportVideo");
        // The chosen import option decides the language stored with the row, checked below.
        Jobs.inDialog("导入英语视频");
        Jobs.pick(main, "clip.mp4");
        // null: the home import writes to the library without starting another main screen, so the
        // database is read as is.
        List<FileLibraryBean> lib = Jobs.library(null);
        assertEquals("英语", lib.get(0).getLanguage());
        Jobs.audio(lib.get(0).getName(), 3000);
    }

    @Test
    public void formatConvertAddsConvertedFile() throws Exception {
        File song = Jobs.speech(new File(sd, "Music/song.mp3")); // its AAC's bitrate estimate is far off
        Activity f = scanned("tool6", song);
        Jobs.row(f, "rvAudio", 0, "btnDo");
        Jobs.inDialog("AAC");
        List<FileLibraryBean> lib = Jobs.library(done(f));
        assertTrue(lib.get(0).getName().endsWith(".aac"));
        // getLen is whole seconds; the test wants the decoded length truncated, so 4700 ms would
        // give 4, not a figure from the bitrate estimate.
        int ms = Host.durationMs(song.getPath());
        assertEquals(ms / 1000, lib.get(0).getLen());
        Jobs.audio(lib.get(0).getName(), ms);
    }

    @Test
    public void trimCutsTheChosenRange() throws Exception {
        // A 4 s song.
        Activity f = scanned("tool7", 4);
        Jobs.row(f, "rvAudio", 0, "item");
        Activity s = Jobs.open(com.mimeza.voicetool.toolBox.tool7.ActivitySplit.class, shadowOf(f).getNextStartedActivity());
        drag(s, 0f, 0.25f);
        // The thumbs move from the track's ends to a quarter and three quarters, 1 s to 3 s of 4
        // s, hence the 2000 ms checked below.
        drag(s, 1f, 0.75f);
        Jobs.click(s, "btn2");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editFileName)).setText("片段");
        Jobs.inDialog("确定");
        List<FileLibraryBean> lib = Jobs.library(done(s));
        assertTrue(lib.get(0).getName().endsWith("/片段.mp3"));
        Jobs.audio(lib.get(0).getName(), 2000);
    }

    @Test
    public void splitMakesTwoFilesAtTheCursor() throws Exception {
        Activity f = scanned("tool8", 4);
        Jobs.row(f, "rvAudio", 0, "item");
        Activity s = Jobs.open(com.mimeza.voicetool.toolBox.tool8.ActivitySplit.class, shadowOf(f).getNextStartedActivity());
        // A tap at a quarter with no movement puts the cursor at 1 s of the 4 s song, so the parts
        // last 1 s and 3 s.
        drag(s, 0.25f, 0.25f);
        Jobs.click(s, "btn2");
        Jobs.inDialog("确定");
        List<FileLibraryBean> lib = Jobs.library(done(s));
        // Sorted by name so the part ending in (1), the first 1 s segment, comes first.
        lib.sort((a, b) -> a.getName().compareTo(b.getName()));
        assertEquals(2, lib.size());
        assertTrue(lib.get(0).getName().endsWith("(1).mp3"));
        Jobs.audio(lib.get(0).getName(), 1000);
        Jobs.audio(lib.get(1).getName(), 3000);
    }

    @Test
    public void mergeJoinsPickedFilesInOrder() throws Exception {
        DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());
        String[] names = {"a.mp3", "b.wav", "c.aac", "d.mp3"};
        for (int i = 0; i < names.length; i++) {
            FileLibraryBean b = new FileLibraryBean();
            // File i lasts i + 1 seconds: a 1 s, b 2 s, c 3 s, d 4 s.
            b.setName(Jobs.make(new File(Tools.GetFileDir(RuntimeEnvironment.getApplication()) + names[i]), i + 1, false).getPath());
            b.setTime(i);
            db.fileDepotAddFile(b);
        }
        ActivityAdd add = Jobs.open(ActivityAdd.class, Jobs.tool("tool9"));
        for (int pos = 3; pos >= 0; pos--) Jobs.row(add, "rvAudio", pos, "checkClick"); // a, b, c, then d: not for non-VIP
        // Dismisses the dialog raised by the fourth pick, so a, b and c are merged: 1 + 2 + 3 = 6
        // s, checked below.
        Jobs.inDialog("取消");
        Jobs.click(add, "btSure");
        List<FileLibraryBean> lib = Jobs.library(done(add));
        assertTrue(lib.get(0).getName().contains("合并文件"));
        Jobs.audio(lib.get(0).getName(), 6000);
    }

    @Test
    public void scanLeavesTheLibraryTabShown() throws Exception {
        FileLibraryBean b = new FileLibraryBean();
        // One file already in the library, besides the song that the scan will find on storage.
        b.setName(Jobs.make(new File(Tools.GetFileDir(RuntimeEnvironment.getApplication()) + "lib.mp3"), 1, false).getPath());
        new DbHelper(RuntimeEnvironment.getApplication()).fileDepotAddFile(b);
        Jobs.make(new File(sd, "Music/song.mp3"), 1, false);
        // Created only, so the scan's batch waits on the main looper until after the tab tap.
        Activity f = Robolectric.buildActivity(ActivityChangeFormat.class, Jobs.tool("tool6")).create().get();
        // Real time for the background scan, whose results wait on the main looper, which nothing
        // runs yet.
        Thread.sleep(1000);
        Jobs.click(f, "tab2");
        List<FileLibraryBean> rows = ((DealWithAudioAdapter) Jobs.<RecyclerView>view(f, "rvAudio").getAdapter()).getData();
        // After the tab tap, the list must show the library's single row, not the scanned song.
        assertEquals(1, rows.size());
        assertEquals(b.getName(), rows.get(0).getName());
    }

    @Test
    public void failedTrimAndMergeSaySo() throws Exception {
        File bad = new File(sd, "Music/song.mp3"); // damaged: not audio
        bad.getParentFile().mkdirs();
        Files.write(bad.toPath(), "not audio".getBytes());
        Activity f = scanned("tool7", bad);
        Jobs.row(f, "rvAudio", 0, "item");
        Activity s = Jobs.open(com.mimeza.voicetool.toolBox.tool7.ActivitySplit.class, shadowOf(f).getNextStartedActivity());
        // Trims the unreadable file with the default range.
        Jobs.click(s, "btn2");
        Jobs.inDialog("确定");
        Host.await(() -> prompt("裁剪失败"), 10000);
        // The failure text must be in a shown dialog, and the screen must stay open.
        assertTrue(prompt("裁剪失败"));
        assertFalse(s.isFinishing());

        DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());
        // A broken and a good file in the library, so merging both fails.
        for (File x : new File[]{bad, Jobs.make(new File(sd, "Music/good.mp3"), 1, false)}) {
            FileLibraryBean b = new FileLibraryBean();
            b.setName(x.getPath());
            db.fileDepotAddFile(b);
        }
        ActivityAdd add = Jobs.open(ActivityAdd.class, Jobs.tool("tool9"));
        Jobs.row(add, "rvAudio", 0, "checkClick");
        Jobs.row(add, "rvAudio", 1, "checkClick");
        Jobs.click(add, "btSure");
        Host.await(() -> prompt("合并失败"), 10000);
        assertTrue(prompt("合并失败"));
        assertFalse(add.isFinishing());
    }

    @Test
    public void cursorsFollowWhatIsHeard() throws Exception {
        Activity f = scanned("tool7", 4);
        Jobs.row(f, "rvAudio", 0, "item");
        Activity s = Jobs.open(com.mimeza.voicetool.toolBox.tool7.ActivitySplit.class, shadowOf(f).getNextStartedActivity());
        drag(s, 0f, 0.5f); // the start thumb pushes the cursor to 2 s
        drag(s, 0.5f, 0.25f); // and goes back to 1 s without it
        Jobs.click(s, "playVoice"); // plays from the start thumb
        Host.idle(1200);
        // Playback starts at 1 s, and 1.2 s of looper time later the time reads 00:02.
        assertEquals("00:02", ((TextView) Jobs.view(s, "tvIndexTime")).getText().toString());

        // Split: the player takes a second to prepare; two seconds after the tap, one is heard.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 1000));
        Jobs.click(s, "btBack");
        // The song made for the first half is listed again, now by the split tool.
        f = scanned("tool8", new File(sd, "Music/song.mp3"));
        Jobs.row(f, "rvAudio", 0, "item");
        s = Jobs.open(com.mimeza.voicetool.toolBox.tool8.ActivitySplit.class, shadowOf(f).getNextStartedActivity());
        Jobs.click(s, "playVoice");
        // With the 300 ms idle inside click, 2000 ms pass after the tap; less the 1000 ms
        // preparation, 1 s has played, so the pause leaves the cursor at 1 s, giving parts of 1 s
        // and 3 s.
        Host.idle(1700);
        Jobs.click(s, "playVoice");
        Jobs.click(s, "btn2");
        Jobs.inDialog("确定");
        List<FileLibraryBean> lib = Jobs.library(done(s));
        lib.sort((a, b) -> a.getName().compareTo(b.getName()));
        Jobs.audio(lib.get(0).getName(), 1000);
        Jobs.audio(lib.get(1).getName(), 3000);
    }

    @Test
    public void splitOfAFileGoneSinceTheScan() throws Exception {
        Activity f = scanned("tool8", 4);
        Jobs.row(f, "rvAudio", 0, "item");
        Activity s = Jobs.open(com.mimeza.voicetool.toolBox.tool8.ActivitySplit.class, shadowOf(f).getNextStartedActivity());
        File song = new File(sd, "Music/song.mp3");
        // The file disappears after the scan listed it.
        assertTrue(song.delete());
        // As on a device: the player can't open it, and a call in a wrong state throws.
        ShadowMediaPlayer.addException(DataSource.toDataSource(song.getPath()), new FileNotFoundException(song.getPath()));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        Jobs.click(s, "playVoice");
        // A second tap; with ASSERT set, any player call in a wrong state fails the test instead
        // of being ignored.
        Jobs.click(s, "playVoice");
        assertEquals("音频文件无法打开", ShadowToast.getTextOfLatestToast());
    }

    /** The latest dialog shows the text. */
    private static boolean prompt(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Searches the whole window, and a dialog that is no longer showing does not count.
        return d != null && d.isShowing() && Host.find(d.getWindow().getDecorView(), text) != null;
    }

    /** The tool's list after the music scan found the song (seconds long) put on the storage. */
    private Activity scanned(String tool, int seconds) throws Exception {
        // Always written to Music/song.mp3 under the storage root.
        return scanned(tool, Jobs.make(new File(sd, "Music/song.mp3"), seconds, false));
    }

    private Activity scanned(String tool, File song) throws Exception {
        // Tools 6, 7 and 8 all open this list screen first.
        Activity f = Jobs.open(ActivityChangeFormat.class, Jobs.tool(tool));
        RecyclerView rv = Jobs.view(f, "rvAudio");
        // Waits for the background music scan to list exactly one file.
        Host.await(() -> rv.getAdapter().getItemCount() == 1, 5000);
        return f;
    }

    /** Drags what is at fraction from of the edit view's track to fraction to. */
    private static void drag(Activity a, float from, float to) {
        AudioEditView e = Jobs.view(a, "audioEditView");
        // The width excludes padding so fractions 0 and 1 are the track's ends; touches run along
        // the vertical middle.
        float w = e.getWidth() - e.getPaddingLeft() - e.getPaddingRight(), y = e.getHeight() / 2f;
        // Only a down and an up are sent, with no move events between them.
        e.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, e.getPaddingLeft() + from * w, y, 0));
        e.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, e.getPaddingLeft() + to * w, y, 0));
        // Runs the main looper briefly after the gesture, as click does.
        Host.idle(300);
    }

    /** What the screen started when it finished its work. */
    private static Intent done(Activity a) throws InterruptedException {
        // Up to 15 s for the background job to finish the screen.
        Host.await(a::isFinishing, 15000);
        return shadowOf(a).getNextStartedActivity();
    }

    private static File upload() {
        // The host server's upload folder; the uploaded copy of the extracted yyy.mp3 ends in
        // _yyy.mp3.
        File[] up = Host.server.uploads.listFiles((d, n) -> n.endsWith("_yyy.mp3"));
        // null while the folder is missing or empty, so the await keeps polling.
        return up == null || up.length == 0 ? null : up[0];
    }
}
