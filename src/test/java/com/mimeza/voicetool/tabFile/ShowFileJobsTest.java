/*
 * Drives ShowFileActivity under Robolectric against the server Host starts, covering
 * transcription, resuming a running transcription, the VIP gate, translation, the countdown text
 * and playback. Each job test makes a real spoken mp3 through speech(), stores it with DbHelper,
 * and opens the page through open(). open() passes the row as Gson JSON in the "data" extra,
 * together with the "isToText" flag. Results are read back with row(), because the page writes its
 * text and translation into the file's database row. Host.login gets 2 as its second argument
 * where the job must run, and 1 where the VIP prompt is expected.
 */
package com.mimeza.voicetool.tabFile;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mimeza.voicetool.Host;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.manager.DbHelper;
import com.mimeza.voicetool.tabMy.ActivityBuyVip;
import com.mimeza.voicetool.tools.EndTimeShow;
import com.mimeza.voicetool.tools.Tools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Set;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A file's page: speech to text (backend task, pocketsphinx) and text translation, VIP only. */
@RunWith(RobolectricTestRunner.class)
public class ShowFileJobsTest {
    /**
     * The Robolectric application, used as the context for DbHelper, for the cache and file
     * directories, and for the intents.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        Host.start();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void transcribesSpeech() throws Exception {
        Host.login(0, 2);
        FileLibraryBean file = speech("Hello world. Please call me tomorrow morning.", null);
        ShowFileActivity page = open(file, false).get();
        page.findViewById(R.id.noText).performClick();
        TextView shown = page.findViewById(R.id.etShow);
        // Transcription goes through a server task and can be slow, so up to 60 s is allowed for
        // any text to appear.
        Host.await(() -> shown.length() > 0, 60000);
        String text = shown.getText().toString();
        assertFalse(text.trim().isEmpty());
        assertEquals(View.VISIBLE, shown.getVisibility());
        // The page must also have saved the result into the row: the same text, the running flag
        // cleared, and a task id that the server's trans map holds.
        FileLibraryBean saved = row(file);
        assertEquals(text, saved.getText());
        assertFalse(saved.isFileTransIsRunning());
        assertTrue(Host.server.trans.containsKey(saved.getFileTransTaskId()));
    }

    @Test
    public void reopenedPageResumesTheRunningTask() throws Exception {
        Host.login(0, 2);
        FileLibraryBean file = speech("Good morning. The meeting starts at ten.", null);
        ActivityController<ShowFileActivity> first = open(file, false);
        first.get().findViewById(R.id.noText).performClick();
        // The wait ends as soon as the row is marked running, that is once the task exists but has
        // not finished.
        Host.await(() -> row(file).isFileTransIsRunning(), 30000);
        first.pause().stop().destroy(); // left before its first check (2 s after the task)
        // Leaving the page must neither clear the running flag nor save any text.
        FileLibraryBean running = row(file);
        assertTrue(running.isFileTransIsRunning());
        assertNull(running.getText());
        // Task count before reopening, kept to prove that the reopened page follows the existing
        // task instead of starting a new one.
        int tasks = Host.server.trans.size();
        // as the file tab's action sheet opens it
        ShowFileActivity page = open(running, true).get();
        TextView shown = page.findViewById(R.id.etShow);
        Host.await(() -> shown.length() > 0, 60000);
        assertEquals(tasks, Host.server.trans.size());
        assertEquals(shown.getText().toString(), row(file).getText());
        assertFalse(row(file).isFileTransIsRunning());
    }

    @Test
    public void nonVipGetsTheVipPrompt() throws Exception {
        Host.login(0, 1);
        int tasks = Host.server.trans.size();
        FileLibraryBean file = speech("Hello there.", null);
        // With isToText true the page asks for transcription at once, and for this account it
        // shows the VIP prompt dialog instead.
        ShowFileActivity page = open(file, true).get();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(prompt.getWindow().getDecorView()).contains("VIP"));
        prompt.findViewById(R.id.btRight).performClick();
        assertEquals(ActivityBuyVip.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // Gives the row text so that the translate control can be reached; the page reads the row
        // from the data extra built from this bean.
        file.setText("hello there");
        new DbHelper(app).fileDepotModifyFile(file);
        page = open(file, false).get();
        page.findViewById(R.id.trans).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.type1).performClick();
        assertEquals(ActivityBuyVip.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Half a second later no server task has been added and no translation has been stored, so
        // neither gated action reached the server.
        Host.idle(500);
        assertEquals(tasks, Host.server.trans.size());
        assertNull(row(file).getTranslate());
    }

    @Test
    public void translatesTheTextAndKeepsIt() throws Exception {
        Host.login(0, 2);
        // Expected prefix for each pass: pass 0 taps type1 and expects "[en]", and pass 1 taps
        // type2 and expects "[zh]".
        String[] type = {"en", "zh"};
        for (int i = 0; i < 2; i++) {
            // Each pass stores a new file that already has text ("hello there 0", then "hello
            // there 1"), so translation can start without transcribing first.
            FileLibraryBean file = speech("Hello there.", "hello there " + i);
            ShowFileActivity page = open(file, false).get();
            page.findViewById(R.id.trans).performClick();
            ShadowDialog.getLatestDialog().findViewById(i == 0 ? R.id.type1 : R.id.type2).performClick();
            TextView trans = page.findViewById(R.id.transText);
            Host.await(() -> trans.length() > 0, 10000);
            assertEquals(View.VISIBLE, page.findViewById(R.id.transView).getVisibility());
            assertTrue(trans.getText().toString().startsWith("[" + type[i] + "]")); // the chosen target
            // The translation is saved in the row, and a fresh page opened from the reloaded row
            // shows it again.
            assertEquals(trans.getText().toString(), row(file).getTranslate());
            TextView again = open(row(file), false).get().findViewById(R.id.transText);
            assertEquals(trans.getText().toString(), again.getText().toString());
        }
    }

    @Test
    public void emptyTextIsNotSentForTranslation() throws Exception {
        Host.login(0, 2);
        FileLibraryBean file = speech("Hello there.", "hello there");
        ShowFileActivity page = open(file, false).get();
        // Both the empty string and whitespace-only text must be refused, so the check has to trim
        // the text before testing it.
        for (String text : new String[]{"", " \n "}) {
            ((TextView) page.findViewById(R.id.etShow)).setText(text);
            page.findViewById(R.id.trans).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.type1).performClick();
            Host.idle(500);
            Dialog warn = ShadowDialog.getLatestDialog();
            assertTrue(Host.texts(warn.getWindow().getDecorView()).contains("请输入需要翻译的文本"));
            warn.dismiss();
        }
        // Neither of the two attempts stored a translation.
        assertNull(row(file).getTranslate());
    }

    @Test
    public void countdownOfAFileShorterThanASecondShowsNearlyDone() {
        EndTimeShow left = new EndTimeShow(System.currentTimeMillis(), 1f, 0); // a length of 0 whole seconds
        // speech() stores the length as whole seconds (800 ms / 1000 gives 0), and for such a file
        // the progress text must read 99%.
        assertEquals("99%", left.getPerShow());
    }

    /** Pause tapped before the player is prepared, then play and pause again: no crash, one progress timer. */
    @Test
    public void playAndPauseAtAnyTime() throws Exception {
        Lib.add("", "long.mp3", 20);
        ShowFileActivity page = open(Lib.rows("").get(0), false).get();
        // Threads alive before the first tap, so that only timers started by the page are counted
        // at the end.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        View start = page.findViewById(R.id.btnStart);
        start.performClick();
        // This click arrives before the player is prepared, which is the case that must not crash.
        start.performClick(); // still preparing
        // Three play and pause cycles, 300 ms apart, each of which starts playback again.
        for (int i = 0; i < 3; i++) {
            start.performClick();
            Host.idle(300);
            start.performClick();
        }
        start.performClick();
        Host.idle(300);
        // The real sleep gives a newly created timer thread time to exist before the threads are
        // counted.
        Thread.sleep(300);
        // java.util.Timer names its thread "Timer-N" by default; exactly one new thread means the
        // timers of earlier cycles were not left running.
        long timers = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("Timer-") && !before.contains(t)).count();
        assertEquals(1, timers);
    }

    /** English speech from espeak-ng as an mp3 in the library, added as the file tab does. */
    private FileLibraryBean speech(String words, String text) throws Exception {
        // The wav is a scratch file that each call overwrites, and the nanoTime name keeps the
        // mp3s of one test from colliding.
        File wav = new File(app.getCacheDir(), "say.wav");
        File mp3 = new File(Tools.GetFileDir(app), "speech" + System.nanoTime() + ".mp3");
        mp3.getParentFile().mkdirs();
        exec("espeak-ng", "-v", "en", "-w", wav.getPath(), words);
        // ffmpeg converts the wav to mp3; -y overwrites any existing output and -v error limits
        // its log to errors.
        exec("ffmpeg", "-v", "error", "-y", "-i", wav.getPath(), mp3.getPath());
        FileLibraryBean bean = new FileLibraryBean();
        bean.setName(mp3.getPath());
        bean.setTime(mp3.lastModified());
        bean.setSize(mp3.length());
        // Truncated to whole seconds, so a 2400 ms clip is stored with a length of 2.
        bean.setLen(Host.durationMs(mp3.getPath()) / 1000);
        bean.setLanguage("英语");
        bean.setText(text);
        // The id returned by fileDepotAddFile is kept in the bean so that row() can find the row
        // again.
        bean.setId((int) new DbHelper(app).fileDepotAddFile(bean));
        return bean;
    }

    private static void exec(String... cmd) throws Exception {
        // Runs the command with the test's own streams and fails the test unless it exits with 0,
        // so espeak-ng and ffmpeg must be on the PATH.
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    private ActivityController<ShowFileActivity> open(FileLibraryBean file, boolean toText) {
        Intent intent = new Intent(app, ShowFileActivity.class)
                .putExtra("data", new Gson().toJson(file)).putExtra("isToText", toText);
        // setup() takes the activity through create, start and resume, so the page has already
        // read its extras when this returns.
        return Robolectric.buildActivity(ShowFileActivity.class, intent).setup();
    }

    private FileLibraryBean row(FileLibraryBean file) {
        // Reloads the row by matching its id in fileDepotGetList(0), and returns null when no row
        // matches.
        for (FileLibraryBean each : new DbHelper(app).fileDepotGetList(0)) {
            if (each.getId() == file.getId()) return each;
        }
        return null;
    }
}
