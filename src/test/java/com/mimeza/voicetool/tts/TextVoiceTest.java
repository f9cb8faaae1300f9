/*
 * Covers text to voice from the tool tab. One test points the network client at a port where
 * nothing listens and expects the sale-text list to report the failure and close its loading
 * dialog. The other picks a speaker, imports a sale text, raises the speed, converts and saves,
 * then expects the text in the library and one point spent on both the app and the server.
 */
package com.mimeza.voicetool.tts;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mimeza.voicetool.Host;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.manager.ConfigManager;
import com.mimeza.voicetool.manager.NetManager;
import com.mimeza.voicetool.manager.UserManager;
import com.mimeza.voicetool.toolBox.tool2.ActivitySellText;
import com.mimeza.voicetool.toolBox.tool2.ActivityTextVoice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextVoiceTest {
    /** No connection: the sale text list says it failed and its loading prompt goes. */
    @Test
    public void saleTextsThatFailToLoadSaySo() throws Exception {
        Host.start();
        NetManager.getInstance("http://127.0.0.1:1/"); // nothing listens there
        try {
            Robolectric.buildActivity(ActivitySellText.class).setup();
            Tts.dialog("加载失败");
            // Waits up to 5 s for the latest dialog to close; the assertion after it fails if it
            // never does.
            Host.await(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Runs even when an assertion fails, putting back the address ConfigManager gives.
            NetManager.setBaseUrl(ConfigManager.getInstance().getBaseUrl());
        }
    }

    /** Tool tab → text to voice: speaker, sale text, volume and speed, convert, save: a point spent. */
    @Test
    public void textToVoiceLandsInLibrary() throws Exception {
        Host.start();
        Host.login(3, 1);
        ActivityTextVoice a = Tts.open();
        Tts.pickHost(a, R.id.tab2); // 温柔女声
        assertEquals("小云", a.<TextView>findViewById(R.id.hostName).getText().toString());

        a.findViewById(R.id.btSellText).performClick();
        ActivitySellText sell = Tts.next(a, ActivitySellText.class);
        // The sale texts arrive over the network, so the test waits up to 10 s for the first row.
        Host.await(() -> sell.<RecyclerView>findViewById(R.id.rvText).getChildCount() > 0, 10000);
        Host.idle(100);
        sell.findViewById(R.id.btnDo).performClick();
        // The two activities were built separately, so the result sell set is delivered to a by
        // hand.
        shadowOf(a).receiveResult(sell.getIntent(), shadowOf(sell).getResultCode(), shadowOf(sell).getResultIntent());
        String text = a.<EditText>findViewById(R.id.editText).getText().toString();
        assertEquals("本店盛大开业，全场菜品八八折，欢迎品尝！", text.trim());

        a.findViewById(R.id.btVoiceSpeed).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.<SeekBar>findViewById(R.id.seekBarVoiceSpeed).setProgress(20);
        sheet.findViewById(R.id.btSure).performClick();

        FileLibraryBean row = Tts.convertAndSave(a);
        // Compared untrimmed: the row keeps the field's text exactly.
        assertEquals(text, row.getText());
        assertTrue(Host.durationMs(row.getName()) > 1500);
        // The account starts with 3 points and this save spends one; the server's record must
        // agree with the app's.
        assertEquals(2, UserManager.getInstance().getUserInfo().getPoint());
        assertEquals(2, Host.server.users.get(UserManager.getInstance().getUserInfo().getUid()).point);
    }
}
