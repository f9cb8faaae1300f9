/*
 * Checks the VIP purchase screen: plans and prices loaded from the server, the coupon given for
 * rating the app, and payment attempts that never get paid. open() taps the buy row and waits
 * until the first plan's title has arrived, so each later check sees server data. Orders are
 * counted in Host.server.orders, whose values are the uid of the buyer.
 */
package com.mimeza.voicetool.tabMy;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.bravalin.speaktool.wxapi.MessageEvent;
import com.mimeza.voicetool.Host;
import com.mimeza.voicetool.MainActivity;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.manager.UserConfig;
import com.mimeza.voicetool.manager.UserManager;
import com.mimeza.voicetool.weight.CashWaitingDlg;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.mimeza.voicetool.Host.next;
import static com.mimeza.voicetool.tabMy.My.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BuyVipTest {

    private static ActivityBuyVip open(MainActivity main) throws Exception {
        tap(main, R.id.buyVIP);
        ActivityBuyVip buy = next(main, ActivityBuyVip.class);
        // The plan titles come from the server, so the screen is usable only after this text
        // appears.
        Host.await(() -> "月度会员".equals(text(buy, R.id.tab1c2)), 5000);
        return buy;
    }

    @Test
    public void plansFromTheServerCouponAndAnAlipayOrderThatStaysUnpaid() throws Exception {
        MainActivity main = My.start();
        int uid = loginQQ(main);
        ActivityBuyVip buy = open(main);
        assertEquals("年度会员", text(buy, R.id.tab2c2));
        assertEquals("￥18.0元/月", text(buy, R.id.type1Tip1));
        assertEquals("￥8.2元/月", text(buy, R.id.type2Tip1));
        assertEquals("语音合成20次", text(buy, R.id.tab3c2));
        assertEquals("￥9.9元/20次", text(buy, R.id.type3Tip1));

        tap(buy, R.id.youhuiView); // rate for the coupon, then say so
        ShadowActivity.IntentForResult market = shadowOf(buy).getNextStartedActivityForResult();
        // Returning RESULT_OK from the market screen makes the page ask whether a rating was
        // given, and the answer "是" grants the coupon.
        shadowOf(buy).receiveResult(market.intent, Activity.RESULT_OK, null);
        Host.idle(100);
        tap(dialog(), "是");
        assertTrue(UserConfig.getInstance().getUserConfig().isHaveSale());
        // With the coupon applied, the coupon line starts with the reduced price of 15.0.
        assertTrue(text(buy, R.id.youhuiView).startsWith("券后价15.0元"));

        // Selects the second plan and payTab2, then pays; the order is created, but the payment
        // ends with the failure toast.
        tap(buy, R.id.tab2c1);
        tap(buy, R.id.payTab2);
        tap(buy, R.id.buyVIP);
        Host.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Exactly one order exists, it belongs to this uid, and the user stays non-VIP (server
        // type 1) on a screen that is still open.
        assertEquals(1, Host.server.orders.size());
        assertEquals(uid, (int) Host.server.orders.values().iterator().next());
        assertFalse(UserManager.getInstance().isVip());
        assertEquals(1, Host.server.users.get(uid).type);
        assertFalse(buy.isFinishing());
    }

    @Test
    public void waitingDialogKeepsPollingAnUnpaidOrder() throws Exception {
        MainActivity main = My.start();
        loginQQ(main);
        ActivityBuyVip buy = open(main);
        // payTab1 path: the order is created, but the payment only reaches the not-finished toast.
        tap(buy, R.id.payTab1);
        tap(buy, R.id.buyVIP);
        Host.await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(1, Host.server.orders.size());

        // What WeChat Pay's callback would post once it reports the payment made.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgOnWxPayOk));
        // The pay-ok event opens a CashWaitingDlg, which then checks the order.
        Dialog wait = dialog();
        assertTrue(wait instanceof CashWaitingDlg);
        Host.await(() -> false, 5000); // CheckOrder is asked every 1.5 s
        // The order never becomes paid, so the dialog is still spinning, its loading text stays
        // hidden and the screen stays open.
        assertTrue(wait.isShowing());
        assertEquals(View.VISIBLE, wait.findViewById(R.id.spin_kit).getVisibility());
        assertEquals(View.GONE, wait.findViewById(R.id.loadingText).getVisibility());
        assertFalse(buy.isFinishing());
        assertFalse(UserManager.getInstance().isVip());
    }
}
