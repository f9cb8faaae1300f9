package com.mimeza.voicetool.tabMy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.mimeza.voicetool.Host;
import com.mimeza.voicetool.MainActivity;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.manager.UserConfig;
import com.mimeza.voicetool.manager.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the My-tab tests share: the app started at MainActivity and on its My tab, a QQ login. */
class My {
    static ActivityController<MainActivity> controller;

    /** Starts MainActivity logged out with fresh settings, waits for the version check, opens the My tab. */
    static MainActivity start() throws Exception {
        Host.start();
        // A fresh bus, as in a new process: screens of earlier tests stay subscribed to the old one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        UserManager.getInstance().ClearInfo(RuntimeEnvironment.getApplication());
        UserConfig.getInstance().parseUserInfo(RuntimeEnvironment.getApplication());
        Host.server.users.clear();
        Host.server.orders.clear();
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity main = controller.get();
        Host.await(() -> UserConfig.getInstance().getUserConfig().getIsGoodTalk() == 1, 5000);
        Thread.sleep(600); // MainActivity ignores taps less than 500 ms apart
        tap(main, R.id.tab5Node);
        return main;
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        Host.idle(100);
    }

    static void tap(Dialog d, String text) {
        Host.find(d.getWindow().getDecorView(), text).performClick();
        Host.idle(100);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The screen `from` started, checked to be `type` and brought up. */
    /** The login row → LoginActivity, agreement ticked, QQ tapped; returns the logged-in user's uid. */
    static int loginQQ(MainActivity main) throws Exception {
        tap(main, R.id.login);
        LoginActivity login = Host.next(main, LoginActivity.class);
        tap(login, R.id.checkNode);
        tap(login, R.id.loginQQ);
        Host.await(login::isFinishing, 5000);
        assertTrue(UserManager.getInstance().isLogin());
        return UserManager.getInstance().getUserInfo().getUid();
    }

    /** The pull-to-refresh gesture on the My tab: runs the listener the tab set. */
    static void pull(Activity main) throws Exception {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(main.findViewById(R.id.refreshLayout))).onRefresh();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static boolean shows(View root, String text) {
        return Host.find(root, text) != null;
    }
}
