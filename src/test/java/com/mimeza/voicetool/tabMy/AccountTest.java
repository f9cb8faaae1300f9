/*
 * Covers the account side of the My tab: the version prompt and settings fetched at start, login
 * through QQ and WeChat, profile edits, logout, account deletion and a refused login. Each test
 * begins with My.start(), which clears the stored user, the settings, the event bus and the
 * server's users and orders, and then works through My's tap, text, loginQQ and pull helpers.
 * Fields of Host.server.users are changed directly, to show that the app fetches the profile again
 * on resume or on pull-to-refresh.
 */
package com.mimeza.voicetool.tabMy;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;

import com.bravalin.speaktool.wxapi.WXEntryActivity;
import com.mimeza.voicetool.Host;
import com.mimeza.voicetool.MainActivity;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.manager.GlobalConst;
import com.mimeza.voicetool.manager.UserConfig;
import com.mimeza.voicetool.manager.UserManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StandInServer;

import static com.mimeza.voicetool.Host.next;
import static com.mimeza.voicetool.tabMy.My.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void newerVersionPromptsOnceAndSettingsAreStored() throws Exception {
        Host.start();
        // The server now reports client version 17, and SALE_PRICE is zeroed so that the value 3
        // checked later can only come from the fetched settings.
        Host.server.clientVersion = "17";
        GlobalConst.SALE_PRICE = 0;
        // The finally block resets clientVersion, so that later tests do not see the prompt.
        try {
            ShadowDialog.reset();
            My.start();
            assertTrue(shows(dialog().getWindow().getDecorView(), "发现新版本！请前往应用商店更新！"));
            assertEquals(17, UserConfig.getInstance().getUserConfig().getAppVersion());
            assertEquals(3, GlobalConst.SALE_PRICE);
            assertEquals("9.9&20&300&101&语音合成20次", GlobalConst.buyTime);
            tap(dialog(), "知道了");

            // A second start of MainActivity must show no dialog, because the prompt for this
            // version has already been dismissed.
            ShadowDialog.reset();
            Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
            // The condition never holds, so the full 1.5 s passes and any late dialog has time to
            // appear.
            Host.await(() -> false, 1500);
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            Host.server.clientVersion = null;
        }
    }

    @Test
    public void qqLoginShowsNicknameAndReLogsInOnResumeAndPull() throws Exception {
        MainActivity main = My.start();
        assertEquals("登录", text(main, R.id.nickName));
        int uid = loginQQ(main);
        Host.idle(100);
        assertEquals("QQ用户", text(main, R.id.nickName));
        StandInServer.User u = Host.server.users.get(uid);
        assertEquals("QQ", u.authChannel);
        // The stored ticket is the server's ticket with "BasicAuth " in front of it.
        assertEquals("BasicAuth " + u.ticket, UserManager.getInstance().getUserInfo().getTicket());

        // Renaming the user on the server and then cycling pause and resume shows that the profile
        // is fetched again.
        u.nickName = "改名了";
        My.controller.pause().resume(); // the My tab logs in again when it comes back
        Host.await(() -> "改名了".equals(UserManager.getInstance().getUserInfo().getNickName()), 5000);
        assertEquals("改名了", UserManager.getInstance().getUserInfo().getNickName());

        // Changing the points on the server shows that pull-to-refresh reloads the profile as
        // well.
        u.point = 5;
        pull(main);
        Host.await(() -> UserManager.getInstance().getUserInfo().getPoint() == 5, 5000);
        assertEquals("改名了", text(main, R.id.nickName));
        assertEquals(1, Host.server.users.size()); // the same account each time
    }

    @Test
    public void weChatLoginRunsFromTheAuthResultToAStoredUser() throws Exception {
        MainActivity main = My.start();
        tap(main, R.id.login);
        LoginActivity login = next(main, LoginActivity.class);
        tap(login, R.id.loginWechat);
        // While the agreement box is not ticked, no login starts; only the toast asking for
        // agreement appears.
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.checkNode);
        tap(login, R.id.loginWechat);
        // Once the box is ticked, the tap stops at the not-installed toast, so the rest of the
        // flow is fed to WXEntryActivity directly.
        assertEquals("您手机尚未安装微信，请安装后再登录", ShadowToast.getTextOfLatestToast());

        // What WeChat hands WXEntryActivity after the user allowed the sign-in.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // errCode 0 marks a granted sign-in; the code "code9876" must come back as openId
        // "wx-code9876" and as a nickname ending in 9876.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "code9876";
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        // LoginActivity finishes only when the login answer arrives, which takes a round trip to
        // the server, hence the wait.
        Host.await(login::isFinishing, 5000);
        assertTrue(login.isFinishing());
        assertEquals("微信", UserManager.getInstance().getUserInfo().getAuthChannel());
        assertEquals("wx-code9876", UserManager.getInstance().getUserInfo().getOpenId());
        Host.idle(100);
        assertEquals("微信用户9876", text(main, R.id.nickName));
    }

    @Test
    public void userInfoChangesSexAndAgeThenLogsOut() throws Exception {
        MainActivity main = My.start();
        int uid = loginQQ(main);
        tap(main, R.id.login);
        UserInfoActivity info = next(main, UserInfoActivity.class);
        assertEquals("男", text(info, R.id.sex));

        UserManager.getInstance().getUserInfo().setSex(""); // a stored profile without it
        tap(info, R.id.sex);
        Dialog sex = dialog();
        Host.await(() -> false, 500); // the dialog waits for a choice
        assertTrue(sex.isShowing());
        // Nothing reaches the server while the dialog waits, so the gender is still 1.
        assertEquals(1, Host.server.users.get(uid).gender);
        // bt2 picks the second option; the server's gender becomes 2 and the screen shows it.
        sex.findViewById(R.id.bt2).performClick();
        Host.await(() -> "女".equals(text(info, R.id.sex)), 5000);
        assertEquals("女", text(info, R.id.sex));
        assertEquals(2, Host.server.users.get(uid).gender);

        tap(info, R.id.age);
        Dialog age = dialog();
        ((android.widget.EditText) age.findViewById(R.id.input)).setText("30");
        age.findViewById(R.id.btSave).performClick();
        Host.await(() -> "30".equals(text(info, R.id.age)), 5000);
        assertEquals(30, Host.server.users.get(uid).age);
        // Saving the age must leave the sex chosen just before unchanged.
        assertEquals("女", UserManager.getInstance().getUserInfo().getSex());

        // Logging out finishes the info screen, clears the login and sets the My tab's label back
        // to the logged-out text.
        tap(info, R.id.loginOut);
        assertTrue(info.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("登录", text(main, R.id.nickName));
    }

    @Test
    public void myTabWithARecreatedViewStillRedrawsOnLogin() throws Exception {
        MainActivity main = My.start();
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment my = fm.findFragmentById(R.id.content);
        // Detach and attach rebuild the fragment's view, so the later login must update the new
        // view.
        fm.beginTransaction().detach(my).commitNow();
        fm.beginTransaction().attach(my).commitNow();
        loginQQ(main);
        Host.idle(100);
        assertEquals("QQ用户", text(main, R.id.nickName));
    }

    @Test
    public void deleteAccountClearsTheUserAndOpensMain() throws Exception {
        MainActivity main = My.start();
        int uid = loginQQ(main);
        tap(main, R.id.login);
        UserInfoActivity info = next(main, UserInfoActivity.class);
        // Deletion takes three confirmation screens, and the second screen shows the nickname of
        // the account being deleted.
        tap(info, R.id.btSure);
        ActivityLogout one = next(info, ActivityLogout.class);
        tap(one, R.id.btSure);
        ActivityLogoutTwo two = next(one, ActivityLogoutTwo.class);
        assertEquals("QQ用户", text(two, R.id.nickName));
        tap(two, R.id.btSure);
        tap(dialog(), "确定");
        Host.await(() -> !UserManager.getInstance().isLogin(), 5000);
        assertFalse(UserManager.getInstance().isLogin());
        // The account is also removed from the server's users.
        assertFalse(Host.server.users.containsKey(uid));
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        // After deletion the last screen starts MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(two).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录", text(main, R.id.nickName));
    }

    @Test
    public void loginAnswerWithAnErrorKeepsTheStoredUser() throws Exception {
        MainActivity main = My.start();
        loginQQ(main);
        // A stored profile without the account name: the server refuses the pull-to-refresh login.
        UserManager.getInstance().getUserInfo().setOpenId("");
        // Marker nickname: if the refused login overwrote the stored profile, this value would
        // change.
        UserManager.getInstance().getUserInfo().setNickName("旧昵称");
        pull(main);
        Host.await(() -> "登录失败：缺少账号".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("登录失败：缺少账号", ShadowToast.getTextOfLatestToast());
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("旧昵称", UserManager.getInstance().getUserInfo().getNickName());
        // The refresh spinner must also stop when the login fails.
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.refreshLayout)).isRefreshing());
    }
}
