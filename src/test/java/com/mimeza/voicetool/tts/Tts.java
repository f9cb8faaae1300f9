package com.mimeza.voicetool.tts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.mimeza.voicetool.Host;
import com.mimeza.voicetool.MainActivity;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.FileLibraryBean;
import com.mimeza.voicetool.homePage.ActivityChoseTemplate;
import com.mimeza.voicetool.manager.DbHelper;
import com.mimeza.voicetool.toolBox.tool2.ActivityChoseHost;
import com.mimeza.voicetool.toolBox.tool2.ActivityTextVoice;
import com.mimeza.voicetool.toolBox.tool2.SuccessVoiceActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The text-to-speech tests' shared steps: sign-in, the screens from the app's tabs on, the library. */
class Tts {

    /** The next started activity of that type (others passed over), or null. */
    static Intent started(Activity from, Class<?> type) throws Exception {
        Intent[] found = new Intent[1];
        Host.await(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        }, 60000);
        return found[0];
    }

    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = started(from, type);
        assertNotNull(type.getSimpleName() + " not started", intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** MainActivity, tool tab, "文字转语音". */
    static ActivityTextVoice open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Thread.sleep(600); // MainActivity ignores tab taps less than 500 ms (wall time) apart
        main.findViewById(R.id.tab3Node).performClick();
        Host.idle(500);
        main.findViewById(R.id.tool2).performClick();
        return next(main, ActivityTextVoice.class);
    }

    /** Home page: the first template category's templates. */
    static ActivityChoseTemplate templates() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.await(() -> main.findViewById(R.id.more) != null, 10000);
        main.findViewById(R.id.more).performClick();
        ActivityChoseTemplate list = next(main, ActivityChoseTemplate.class);
        Host.await(() -> list.findViewById(R.id.btImport) != null, 10000);
        return list;
    }

    /** Waits for the latest dialog to show the text; returns its views. */
    static View dialog(String text) throws Exception {
        Host.await(() -> Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text), 10000);
        View v = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Host.texts(v).contains(text));
        return v;
    }

    /** Picks the first speaker of a tab (R.id.tab1..tab6) in ActivityChoseHost. */
    static void pickHost(ActivityTextVoice a, int tab) throws Exception {
        a.findViewById(R.id.hostNode).performClick();
        ActivityChoseHost hosts = next(a, ActivityChoseHost.class);
        hosts.findViewById(tab).performClick();
        Host.idle(100);
        hosts.findViewById(R.id.btUse).performClick();
        shadowOf(a).receiveResult(hosts.getIntent(), shadowOf(hosts).getResultCode(), shadowOf(hosts).getResultIntent());
    }

    /** The text-to-voice screen, a speaker picked, the text typed. */
    static ActivityTextVoice typed(String text) throws Exception {
        ActivityTextVoice a = open();
        pickHost(a, R.id.tab1);
        a.<EditText>findViewById(R.id.editText).setText(text);
        return a;
    }

    /** Converts, saves on SuccessVoiceActivity, follows to the library: its newest row. */
    static FileLibraryBean convertAndSave(ActivityTextVoice a) throws Exception {
        a.findViewById(R.id.btConvert).performClick();
        SuccessVoiceActivity done = next(a, SuccessVoiceActivity.class);
        done.findViewById(R.id.start).performClick();
        return saved(done);
    }

    static FileLibraryBean saved(SuccessVoiceActivity done) throws Exception {
        MainActivity main = next(done, MainActivity.class);
        Host.idle(500);
        return new DbHelper(main).fileDepotGetList(0).get(0);
    }
}
