/*
 * Sends user feedback with a contact field, and shows this user's earlier feedback with its
 * replies. refresh wires the buttons and calls getHistory, which passes the server result to
 * refreshHistory. A submit checks that both fields are filled, calls sendFeedBack, shows the
 * server message, and closes the screen when the error code is 0.
 */
package com.mimeza.voicetool.tabMy;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minelio.fast.FastActivity;
import com.minelio.fast.Tool;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.CommonRetBean;
import com.mimeza.voicetool.bean.MyFeedbackBean;
import com.mimeza.voicetool.databinding.ActivityFeedBackBinding;
import com.mimeza.voicetool.manager.Net;
import com.mimeza.voicetool.manager.NetManager;
import com.mimeza.voicetool.manager.UserManager;
import com.mimeza.voicetool.util.ToolsUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ActivityFeedBack extends FastActivity {
    protected ActivityFeedBackBinding _bind;


    /**
     * History is tied to the user id, so guests get no request and the list stays empty.
     */
    protected void getHistory(){
        if (!UserManager.getInstance().isLogin())
            return;
        NetManager.getInstance().create(Net.Req.class).getMyFeedback(UserManager.getInstance().getUserInfo().getUid()).enqueue(new NetManager.CallbackEx<MyFeedbackBean>() {
            @Override
            public void onOk(Call<MyFeedbackBean> call, Response<MyFeedbackBean> response) {
                refreshHistory(response.body());
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * The uid is attached only for logged-in users, so a guest submission goes out with just the
     * content and contact.
     */
    protected void sendFeedBack(String content, String phone)
    {
        Net.Req.ReqFeedBack req = new Net.Req.ReqFeedBack();
        req.content = content;
        req.tel = phone;
        if (UserManager.getInstance().isLogin())
            req.uid = "" + UserManager.getInstance().getUserInfo().getUid();
        NetManager.getInstance().create(Net.Req.class).submitFeedback(ToolsUtil.java2Map(req)).enqueue(new NetManager.CallbackEx<CommonRetBean>() {
            @Override
            public void onOk(Call<CommonRetBean> call, Response<CommonRetBean> response) {
                Tool.Tip(response.body().getMsg(), ActivityFeedBack.this);
                // The screen stays open on any non-zero error, so the user can retry after reading
                // the message.
                if (response.body().getError() == 0){
                    finish();
                }
            }

            @Override
            public void onFailed() {

            }
        });

    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        _bind = DataBindingUtil.setContentView(this, R.layout.activity_feed_back);
    }

    @Override
    protected void refresh() {
        _bind.btBack.setOnClickListener(v->{
            finish();
        });

        _bind.btRight.setOnClickListener(v->{

            String content = _bind.content.getText().toString();
            String qq = _bind.qq.getText().toString();
            // Both fields must be non-empty; whitespace-only input still passes this check.
            if (content != null && content.length() > 0 && qq != null && qq.length() > 0){
                sendFeedBack(content, qq);
            }
            else{
                tip("反馈内容或联系方式不能为空！");
            }

        });

        getHistory();
    }


    /**
     * Removes old rows first so repeated loads do not stack up. Each feedback becomes one line
     * holding a "我：" row with its text, then one "系统：" row for each reply, in list order. A null
     * list leaves the history empty.
     */
    private void refreshHistory(MyFeedbackBean bean){
        _bind.historyList.removeAllViews();

        if (null == bean.getList())
            return;

        for (int i=0; i < bean.getList().size(); ++i) {
            MyFeedbackBean.ListBean feedback = bean.getList().get(i);
            View line = LayoutInflater.from(this).inflate(R.layout.feed_back_item_line, null);
            _bind.historyList.addView(line);

            LinearLayout content = line.findViewById(R.id.content);
            List<MyFeedbackBean.ListBean.FbaItemListBean> replies = feedback.getFbaItemList();
            View view = LayoutInflater.from(this).inflate(R.layout.feed_back_item_info, null);
            TextView name = view.findViewById(R.id.name);
            TextView info = view.findViewById(R.id.content);
            name.setText("我：");
            info.setText( feedback.getContent());
            content.addView(view);
            for (int j=0; j < replies.size(); ++j) {
                view = LayoutInflater.from(this).inflate(R.layout.feed_back_item_info, null);
                name = view.findViewById(R.id.name);
                info = view.findViewById(R.id.content);
                name.setText("系统：");
                info.setText(replies.get(j).getContent());
                content.addView(view);
            }

        }
    }

}
