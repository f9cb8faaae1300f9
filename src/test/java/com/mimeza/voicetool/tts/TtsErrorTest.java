/*
 * Runs the conversion's failure paths against Host's shared StandInServer. setUp opens the
 * text-to-voice screen with an empty text, and each test sets its text and presses convert through
 * convert, which doesn't wait. tearDown puts back the synthesiser program, the synthesis delay and
 * the JVM-wide proxy selector, so one test's changes don't carry into later ones.
 */
package com.mimeza.voicetool.tts;

import android.widget.EditText;

import com.mimeza.voicetool.Host;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.toolBox.tool2.ActivityTextVoice;
import com.mimeza.voicetool.toolBox.tool2.SuccessVoiceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The conversion's error paths: a failed task, an empty text, a task that runs a while. */
@RunWith(RobolectricTestRunner.class)
public class TtsErrorTest {
    ActivityTextVoice a;
    /**
     * Read when JUnit builds the instance for a test, before that test can replace the selector.
     */
    final ProxySelector systemProxies = ProxySelector.getDefault();

    @Before
    public void setUp() throws Exception {
        Host.start();
        Host.login(3, 1);
        a = Tts.typed("");
    }

    @After
    public void tearDown() {
        Host.server.espeak = "espeak-ng";
        Host.server.ttsDelayMs = 0;
        ProxySelector.setDefault(systemProxies);
    }

    void convert(String text) {
        a.<EditText>findViewById(R.id.editText).setText(text);
        a.findViewById(R.id.btConvert).performClick();
    }

    @Test
    public void failedTaskTellsTheUser() throws Exception {
        // A program that doesn't exist makes the server's synthesis fail, so the task ends with an
        // error instead of audio.
        Host.server.espeak = "no-such-synthesiser";
        convert("今天天气很好");
        Tts.dialog("转换失败");
        // No result screen was started.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void emptyTextStartsNoTask() throws Exception {
        int before = Host.server.ttsTasks.size();
        convert("   ");
        Host.idle(500);
        assertEquals("请输入要转换的文字", ShadowToast.getTextOfLatestToast());
        // The server stored no new task.
        assertEquals(before, Host.server.ttsTasks.size());
    }

    @Test
    public void runningTaskIsAskedAgainUntilDone() throws Exception {
        // Tasks from earlier tests stay on the shared server; the snapshot lets the test find the
        // one it creates.
        Set<String> old = new HashSet<>(Host.server.ttsTasks.keySet());
        // A 4 s wait before synthesis keeps the task running across the first polls.
        Host.server.ttsDelayMs = 4000;
        convert("今天天气很好");
        SuccessVoiceActivity done = Tts.next(a, SuccessVoiceActivity.class);
        StandInServer.TtsTask task = Host.server.ttsTasks.entrySet().stream()
                .filter(e -> !old.contains(e.getKey())).findFirst().get().getValue();
        assertTrue(task.polls >= 2); // RUNNING at least once, then SUCCESS
        assertTrue(Host.durationMs(done.getIntent().getStringExtra("url")) > 1000);
    }

    @Test
    public void networkLostWhileAskingTellsTheUser() throws Exception {
        Set<String> old = new HashSet<>(Host.server.ttsTasks.keySet());
        Host.server.ttsDelayMs = 4000;
        convert("今天天气很好");
        // Waits for the first poll of the new task, so the proxy takes effect while polling is
        // under way.
        Host.await(() -> Host.server.ttsTasks.values().stream().anyMatch(t -> !old.contains(t.id) && t.polls > 0), 20000);
        // From here on new connections go through a proxy that is not there: the next ask fails.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            // Failed connections are not recorded.
            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
        Tts.dialog("转换失败");
        // No result screen follows the failed poll.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
