/*
 * Checks the help, privacy and agreement pages reached from the My tab, the login screen and the
 * loading screen, plus the contact, rating and about entries. showsPage() takes the WebActivity
 * that was started last, checks its title, and fetches the URL its WebView loaded to find the
 * expected h3 heading. That way the content served by the backend is verified, not only the
 * address.
 */
package com.mimeza.voicetool.tabMy;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.mimeza.voicetool.Host;
import com.mimeza.voicetool.MainActivity;
import com.mimeza.voicetool.NewLoadingActivity;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.WebActivity;
import com.mimeza.voicetool.manager.UserConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static com.mimeza.voicetool.Host.next;
import static com.mimeza.voicetool.tabMy.My.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /** The started WebActivity shows `title` and loads the backend page whose heading is `page`. */
    private static void showsPage(Activity from, String title, String page) throws Exception {
        WebActivity web = next(from, WebActivity.class);
        assertEquals(title, text(web, R.id.title));
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The loaded page must be served from the server's base address.
        assertTrue(url, url.startsWith(Host.server.base));
        // The URL is fetched here with a real request, because Robolectric's WebView does not load
        // page content.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>" + page + "</h3>"));
        }
    }

    @Test
    public void helpPrivacyAndAgreementComeFromTheBackend() throws Exception {
        MainActivity main = My.start();
        tap(main, R.id.tabHelp);
        showsPage(main, "帮助中心", "使用帮助");
        tap(main, R.id.tabPolice);
        showsPage(main, "隐私政策", "隐私政策");
        tap(main, R.id.tabUserS);
        showsPage(main, "用户协议", "用户协议");

        tap(main, R.id.login);
        LoginActivity login = next(main, LoginActivity.class);
        tap(login, R.id.btPrivate);
        showsPage(login, "隐私政策", "隐私政策");
        tap(login, R.id.btLicense);
        showsPage(login, "用户协议", "用户协议");

        // The loading screen shows its agreement dialog at once, and the message's TextView
        // carries the dialog itself as its tag.
        Activity loading = Robolectric.buildActivity(NewLoadingActivity.class).setup().get();
        TextView msg = dialog().getWindow().getDecorView().findViewWithTag(dialog());
        // The message has two clickable spans: the first opens the privacy policy and the second
        // opens the user agreement.
        ClickableSpan[] links = ((Spanned) msg.getText()).getSpans(0, msg.length(), ClickableSpan.class);
        links[0].onClick(msg);
        showsPage(loading, "隐私政策", "隐私政策");
        links[1].onClick(msg);
        showsPage(loading, "用户协议", "用户协议");
    }

    @Test
    public void contactRateForCouponAndAbout() throws Exception {
        MainActivity main = My.start();
        tap(main, R.id.tabContact);
        // The contact entry opens a chat URI for the configured account number.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456789",
                shadowOf(main).getNextStartedActivity().getDataString());

        tap(main, R.id.tabComment);
        ShadowActivity.IntentForResult market = shadowOf(main).getNextStartedActivityForResult();
        // The rating entry opens the market page of this app's own package, for a result.
        assertEquals("market://details?id=" + main.getPackageName(), market.intent.getDataString());
        shadowOf(main).receiveResult(market.intent, Activity.RESULT_OK, null);
        Host.idle(100);
        assertTrue(shows(dialog().getWindow().getDecorView(), "您是否已好评？"));
        tap(dialog(), "是");
        assertTrue(UserConfig.getInstance().getUserConfig().isHaveSale());
        // The coupon flag is also saved as JSON in the USER_CONFIG preferences, under the key
        // USER_KEY_CONFIG.
        assertTrue(main.getSharedPreferences("USER_CONFIG", Context.MODE_PRIVATE)
                .getString("USER_KEY_CONFIG", "").contains("\"haveSale\":true"));

        tap(main, R.id.tabAbout);
        MyAboutActivity about = next(main, MyAboutActivity.class);
        View root = about.getWindow().getDecorView();
        // The about screen must show the app name and version 1.6.
        assertTrue(shows(root, "语音工具") && shows(root, "版本 1.6"));
    }
}
