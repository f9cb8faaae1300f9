/*
 * Checks what type 1, the non-VIP account, is held to, against type 2. A long text shows in full
 * on the result screen but is saved cut to 30 characters plus a tag, saving with no points first
 * offers VIP or a direct save, and a preview stops at 30 s. convert signs in, types the text,
 * presses convert and returns the result screen.
 */
package com.mimeza.voicetool.tts;

import android.app.Dialog;
import android.widget.TextView;

import com.mimeza.voicetool.Host;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.homePage.ActivityChoseTemplate;
import com.mimeza.voicetool.manager.UserManager;
import com.mimeza.voicetool.tabMy.ActivityBuyVip;
import com.mimeza.voicetool.toolBox.tool2.ActivityTextVoice;
import com.mimeza.voicetool.toolBox.tool2.SuccessVoiceActivity;
import com.mimeza.voicetool.util.MediaPlayerManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The trial rules: the 30-character cut, saving without points, the 30 s preview. */
@RunWith(RobolectricTestRunner.class)
public class TrialTest {
    /**
     * 37 characters, so substring(0, 30) keeps everything up to "，小" and drops the last seven,
     * "朋友在放风筝。".
     */
    static final String LONG = "春天来了，公园里的花都开了，红的像火，粉的像霞，白的像雪，小朋友在放风筝。";

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    SuccessVoiceActivity convert(int points, int type, String text) throws Exception {
        Host.login(points, type);
        ActivityTextVoice a = Tts.typed(text);
        a.findViewById(R.id.btConvert).performClick();
        return Tts.next(a, SuccessVoiceActivity.class);
    }

    @Test
    public void longTextIsCutForNonVipOnly() throws Exception {
        SuccessVoiceActivity done = convert(3, 1, LONG);
        // The result screen still shows the whole text; the cut appears only in the saved row.
        assertEquals(LONG, done.<TextView>findViewById(R.id.showTV).getText().toString());
        done.findViewById(R.id.start).performClick();
        assertEquals(LONG.substring(0, 30) + " 悠扬文字配音转换", Tts.saved(done).getText());

        // Type 2: the result's data extra carries all of LONG and no tag.
        String vip = convert(3, 2, LONG).getIntent().getStringExtra("data");
        assertTrue(vip.contains(LONG) && !vip.contains("悠扬"));
    }

    @Test
    public void withoutPointsSavingAsksFirst() throws Exception {
        SuccessVoiceActivity done = convert(0, 1, "欢迎光临");
        done.findViewById(R.id.start).performClick();
        Host.find(Tts.dialog("30次试用机会"), "开通会员").performClick();
        assertNotNull(Tts.started(done, ActivityBuyVip.class));
        // Tts.started drained every intent up to ActivityBuyVip, so this null covers only what
        // came after it; no MainActivity means nothing was saved.
        assertNull(shadowOf(done).getNextStartedActivity()); // not saved
        done.findViewById(R.id.start).performClick();
        Host.find(Tts.dialog("30次试用机会"), "直接保存").performClick();
        assertEquals("欢迎光临", Tts.saved(done).getText());
        // Saving at 0 points leaves the count at 0 rather than below it.
        assertEquals(0, UserManager.getInstance().getUserInfo().getPoint());
    }

    @Test
    public void nonVipPreviewStopsAt30s() throws Exception {
        Host.login(3, 1);
        ActivityChoseTemplate list = Tts.templates();
        list.findViewById(R.id.btImport).performClick(); // a template with music
        ActivityTextVoice a = Tts.next(list, ActivityTextVoice.class);
        a.findViewById(R.id.btBgMusic).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 30; i++) sheet.findViewById(R.id.btAdd1).performClick(); // music 30 s before the voice
        sheet.findViewById(R.id.btSure).performClick();
        a.findViewById(R.id.btConvert).performClick();
        SuccessVoiceActivity done = Tts.next(a, SuccessVoiceActivity.class);
        // Over 31 s, so the file is long enough for the 30 s limit to cut it.
        assertTrue(Host.durationMs(done.getIntent().getStringExtra("url")) > 31000);
        done.findViewById(R.id.openMusic).performClick();
        // 31 s of idle time, just past the limit.
        Host.idle(31000);
        Tts.dialog("只能试听30S");
        assertFalse(MediaPlayerManager.getInstance().getMediaPlayer().isPlaying());
    }
}
