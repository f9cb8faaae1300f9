/*
 * Sends feedback from ActivityFeedBack and checks what reaches Host.server.feedback and how a
 * reply comes back in the history list. send() fills the content and contact fields and taps
 * btRight.
 */
package com.mimeza.voicetool.tabMy;

import android.widget.EditText;

import com.mimeza.voicetool.Host;
import com.mimeza.voicetool.MainActivity;
import com.mimeza.voicetool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.StandInServer;

import static com.mimeza.voicetool.Host.next;
import static com.mimeza.voicetool.tabMy.My.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private static void send(ActivityFeedBack fb, String content, String qq) {
        ((EditText) fb.findViewById(R.id.content)).setText(content);
        ((EditText) fb.findViewById(R.id.qq)).setText(qq);
        tap(fb, R.id.btRight);
    }

    @Test
    public void feedbackIsSentThenListedWithTheReply() throws Exception {
        MainActivity main = My.start();
        int uid = loginQQ(main);
        tap(main, R.id.tabFeed);
        ActivityFeedBack fb = next(main, ActivityFeedBack.class);
        send(fb, "导出的音频没有声音", "10001");
        Host.await(fb::isFinishing, 5000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The newest entry is the last one in the list.
        StandInServer.Feedback f = Host.server.feedback.get(Host.server.feedback.size() - 1);
        assertEquals(uid, f.uid);
        // The contact typed into the qq field is stored as tel.
        assertEquals("10001", f.tel);
        f.replies.add("已修复，请更新。"); // the staff's reply, as the backend would hold it

        tap(main, R.id.tabFeed);
        ActivityFeedBack again = next(main, ActivityFeedBack.class);
        Host.await(() -> Host.texts(again.findViewById(R.id.historyList)).contains("导出的音频没有声音"), 5000);
        // The history lists the user's text first and then the reply, each under its own label.
        assertEquals("我： | 导出的音频没有声音 | 系统： | 已修复，请更新。 | ",
                Host.texts(again.findViewById(R.id.historyList)));
    }

    @Test
    public void feedbackWithoutContentIsRefused() throws Exception {
        MainActivity main = My.start();
        int before = Host.server.feedback.size();
        tap(main, R.id.tabFeed);
        ActivityFeedBack fb = next(main, ActivityFeedBack.class);
        // An empty field is refused on the screen itself, before any request is sent.
        send(fb, "", "10001");
        assertEquals("反馈内容或联系方式不能为空！", ShadowToast.getTextOfLatestToast());
        send(fb, "   ", "10001"); // passes the screen's check, the server refuses it
        Host.await(() -> "请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(fb.isFinishing());
        // Neither attempt added an entry on the server.
        assertEquals(before, Host.server.feedback.size());
    }
}
