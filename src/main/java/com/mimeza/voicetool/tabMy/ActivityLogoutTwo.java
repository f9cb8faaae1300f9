/*
 * Final logout step: shows the current user's nickname and avatar with a disclaimer, asks for a
 * second confirmation in a dialog, then sends a clear-user request. Credentials are read from the
 * UserManager singleton. On a server error code of 0, the local user info is cleared, MainActivity
 * is started and a logout event is posted on the default EventBus.
 */
package com.mimeza.voicetool.tabMy;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.minelio.fast.FastActivity;
import com.minelio.fast.Tool;
import com.bravalin.speaktool.wxapi.MessageEvent;
import com.mimeza.voicetool.MainActivity;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.CommonRetBean;
import com.mimeza.voicetool.databinding.ActivityLogoutTwoBinding;
import com.mimeza.voicetool.manager.DataManager;
import com.mimeza.voicetool.manager.Net;
import com.mimeza.voicetool.manager.NetManager;
import com.mimeza.voicetool.manager.UserManager;
import com.mimeza.voicetool.util.ToolsUtil;
import com.mimeza.voicetool.weight.prompt.PromptDialog;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

//注销
public class ActivityLogoutTwo extends FastActivity {
    protected ActivityLogoutTwoBinding _binding;//视图绑定
    /**
     * Created in initView; the Sure handler only proceeds when it is set.
     */
    private PromptDialog promptDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_logout_two);

        _binding.btBack.setOnClickListener(view -> {
            finish();
        });

        promptDialog = new PromptDialog(this);

        _binding.tipText.setText(Tool.ToDBC("我确定要注销，我已知悉注销会清空账户包括但不限于会员信息、录音文件等数据，因此可能造成的任何损失由本人自行承担。\n"));

        // Assumes UserManager already holds a user info object; its nickname and head source fill
        // the header.
        _binding.nickName.setText(UserManager.getInstance().getUserInfo().getNickName());
        DataManager.getInstance().refreshOtherHead(this, _binding.image, UserManager.getInstance().getUserInfo().getHeadSrc());

        _binding.btCancel.setOnClickListener(view -> {
            finish();
        });

        _binding.btSure.setOnClickListener(view -> {
            if(promptDialog != null) {

                    // Only an isOk of true sends the request; any other answer leaves the account
                    // untouched.
                    DataManager.ShowNormalDialog(this, "我已认真阅读申明语，确定注销此账号。", "取消", "确定", new DataManager.DialogCallBack() {
                        @Override
                        public void callBack(boolean isOk) {
                            if(isOk) {

                                Net.Req.ClearUser clearUser = new Net.Req.ClearUser();
                                // The uid is sent as a string, built by concatenating it with an
                                // empty string.
                                clearUser.uid = UserManager.getInstance().getUserInfo().getUid() + "";
                                clearUser.token = UserManager.getInstance().getUserInfo().getToken();

                                // The request object is flattened to a map by ToolsUtil.java2Map,
                                // and the ticket goes as a separate argument.
                                NetManager.getInstance().create(Net.Req.class).ClearUser(ToolsUtil.java2Map(clearUser), UserManager.getInstance().getUserInfo().getTicket()).enqueue(new NetManager.CallbackEx<CommonRetBean>() {
                                    @Override
                                    public void onOk(Call<CommonRetBean> call, Response<CommonRetBean> response) {
                                        // Only an HTTP 200 is looked at; the server's message is
                                        // shown whatever its error field, and only error 0 counts
                                        // as success.
                                        if(response.code() == 200) {
                                            CommonRetBean retbean = response.body();

                                            Tool.Tip(retbean.getMsg(), ActivityLogoutTwo.this);

                                            if(retbean.getError() == 0) {
                                                // uid and token were already copied into the
                                                // request, so clearing the stored user here does not
                                                // affect it.
                                                UserManager.getInstance().ClearInfo(ActivityLogoutTwo.this);
                                                startActivity(new Intent(ActivityLogoutTwo.this, MainActivity.class));
                                                EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgOnLoginOut));

                                            }

                                        }

                                    }

                                    @Override
                                    public void onFailed() {

                                    }
                                });

                            }

                        }
                    });


            }


        });



    }

    @Override
    protected void refresh() {

    }

}
