package com.mimeza.voicetool;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host (run by README's start command, not by the plain test command):
 * starts the stand-in backend, launches NewLoadingActivity as the launcher would, agrees to the
 * consent dialog, follows to MainActivity and shows each tab; prints each screen's texts and writes
 * its screenshot to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Host.start();
        Activity loading = Robolectric.buildActivity(NewLoadingActivity.class).setup().get();
        Host.idle(500);
        Dialog consent = ShadowDialog.getLatestDialog();
        show("consent", consent);
        Host.find(consent.getWindow().getDecorView(), "同意").performClick();
        Intent next = shadowOf(loading).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Host.idle(1000);
        String[] tabs = {"tab1Node", "tab2Node", "tab3Node", "tab5Node"};
        for (String tab : tabs) {
            Thread.sleep(600); // MainActivity ignores taps less than 500 ms apart
            main.findViewById(main.getResources().getIdentifier(tab, "id", main.getPackageName())).performClick();
            Host.idle(1000);
            System.out.println("== " + tab + ": " + Host.texts(main.getWindow().getDecorView()));
            Host.shot(main, "main_" + tab);
        }
    }

    private static void show(String name, Dialog d) throws Exception {
        System.out.println("== " + name + ": " + Host.texts(d.getWindow().getDecorView()));
        Host.shot(d, name);
    }
}
