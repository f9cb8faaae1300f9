/*
 * Robolectric tests of the start flow: the consent dialog on NewLoadingActivity, the
 * decline-and-exit path, and switching between MainActivity's tabs. Each test runs Host.start
 * first, finds dialog buttons by their exact text, clicks them, and idles the main looper for 100
 * ms after each tap so that posted work runs. The consent test depends on DataManager keeping the
 * agreement between two activity instances.
 */
package com.mimeza.voicetool;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.mimeza.voicetool.homePage.TopFragment;
import com.mimeza.voicetool.manager.DataManager;
import com.mimeza.voicetool.tabFile.FileFragment;
import com.mimeza.voicetool.tabMy.MyFragment;
import com.mimeza.voicetool.toolBox.ToolFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        // Grants the permissions and installs the media, audio and storage providers before every
        // test.
        Host.start();
    }

    private static void tap(Dialog dialog, String text) {
        // Host.find matches the trimmed text exactly; when nothing matches it returns null, and
        // performClick then throws.
        Host.find(dialog.getWindow().getDecorView(), text).performClick();
        Host.idle(100);
    }

    @Test
    public void consentOnFirstStartThenStraightOn() {
        Activity loading = Robolectric.buildActivity(NewLoadingActivity.class).setup().get();
        // The most recently shown dialog, here the consent dialog opened during setup.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // Nothing is started until consent is given.
        assertNull(shadowOf(loading).getNextStartedActivity());
        tap(consent, "同意");
        assertFalse(consent.isShowing());
        assertTrue(DataManager.getInstance().getAgreeUserAgreement(loading));
        assertEquals(MainActivity.class.getName(),
                shadowOf(loading).getNextStartedActivity().getComponent().getClassName());

        // Clears the recorded dialogs, so a null after the second launch proves that no consent
        // dialog appeared once agreement was saved.
        ShadowDialog.reset();
        Activity again = Robolectric.buildActivity(NewLoadingActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declineAsksAgainAndExitCloses() {
        Activity loading = Robolectric.buildActivity(NewLoadingActivity.class).setup().get();
        tap(ShadowDialog.getLatestDialog(), "不同意");
        // Declining opens a confirmation dialog instead of exiting at once.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(Host.find(confirm.getWindow().getDecorView(), "拒绝协议将退出应用，确定吗？"));
        tap(confirm, "再想想看");
        // "再想想看" brings the consent dialog back.
        assertNotNull(Host.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意"));
        tap(ShadowDialog.getLatestDialog(), "不同意");
        tap(ShadowDialog.getLatestDialog(), "确定退出");
        // Confirming the exit finishes the activity without saving agreement or starting
        // MainActivity.
        assertTrue(loading.isFinishing());
        assertFalse(DataManager.getInstance().getAgreeUserAgreement(loading));
        assertNull(shadowOf(loading).getNextStartedActivity());
    }

    @Test
    public void eachTabShowsItsScreen() throws Exception {
        AppCompatActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // tab1Node is tapped last, so the check also covers switching back to it after the others.
        int[] tabs = {R.id.tab2Node, R.id.tab3Node, R.id.tab5Node, R.id.tab1Node};
        Class<?>[] screens = {FileFragment.class, ToolFragment.class, MyFragment.class, TopFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            Thread.sleep(600); // MainActivity ignores taps less than 500 ms apart
            main.findViewById(tabs[i]).performClick();
            Host.idle(100);
            // R.id.content holds the active tab's fragment; both its class and its visibility are
            // checked, so a fragment left hidden in the container would fail.
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content);
            assertEquals(screens[i], shown.getClass());
            assertTrue(shown.isVisible());
        }
    }
}
