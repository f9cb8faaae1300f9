/*
 * Walks the home page's template flow. The first category's list previews a template through the
 * shared MediaPlayerManager player, and importing one opens the text-to-voice screen prefilled
 * with its text, speaker and music, which then converts and saves a file over 5 s. The second test
 * swaps the adapter's data mid-preview and expects the fresh rows to show the play label with the
 * player stopped.
 */
package com.mimeza.voicetool.tts;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.mimeza.voicetool.Host;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.homePage.ActivityChoseTemplate;
import com.mimeza.voicetool.homePage.ChoseTemplateAdapter;
import com.mimeza.voicetool.toolBox.tool2.ActivityTextVoice;
import com.mimeza.voicetool.util.MediaPlayerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TemplateTest {
    /** Home page category → its templates → preview → use: prefilled, converted with its music. */
    @Test
    public void templateOpensPrefilledAndConverts() throws Exception {
        Host.start();
        Host.login(3, 1);
        ActivityChoseTemplate list = Tts.templates();
        assertEquals("餐饮美食", list.<TextView>findViewById(R.id.title).getText().toString());
        list.findViewById(R.id.btPlay).performClick();
        // Half a second lets playback start; a duration over 1 s shows that real audio was loaded.
        Host.idle(500);
        assertTrue(MediaPlayerManager.getInstance().getMediaPlayer().isPlaying());
        assertTrue(MediaPlayerManager.getInstance().getMediaPlayer().getDuration() > 1000);

        list.findViewById(R.id.btImport).performClick();
        ActivityTextVoice a = Tts.next(list, ActivityTextVoice.class);
        // Compared trimmed, so whitespace around the prefilled text doesn't fail the check.
        assertEquals("本店盛大开业，全场菜品八八折，欢迎品尝！", a.<EditText>findViewById(R.id.editText).getText().toString().trim());
        assertEquals("小云", a.<TextView>findViewById(R.id.hostName).getText().toString());
        // The music button's label names the template's track.
        assertEquals("轻快", a.<TextView>findViewById(R.id.btBgMusic).getText().toString());
        assertTrue(Host.durationMs(Tts.convertAndSave(a).getName()) > 5000);
    }

    /** The list refreshed with new templates while one plays: no new row shows playing, the old audio stops. */
    @Test
    public void refreshedListDropsThePlayingRow() throws Exception {
        Host.start();
        ActivityChoseTemplate list = Tts.templates();
        list.findViewById(R.id.btPlay).performClick();
        Host.idle(500);
        assertTrue(MediaPlayerManager.getInstance().getMediaPlayer().isPlaying());
        // Only the title is set; every other field keeps its default.
        ChoseTemplateAdapter.Info info = new ChoseTemplateAdapter.Info();
        info.title = "新模板";
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        ((ChoseTemplateAdapter) rv.getAdapter()).refresh(Collections.singletonList(info));
        Host.idle(100);
        assertEquals("新模板", rv.getChildAt(0).<TextView>findViewById(R.id.title).getText().toString());
        // The new row shows the idle play label rather than a playing state.
        assertEquals("播放", rv.getChildAt(0).<TextView>findViewById(R.id.textPlay).getText().toString());
        assertFalse(MediaPlayerManager.getInstance().getMediaPlayer().isPlaying());
    }
}
