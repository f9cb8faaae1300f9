/*
 * Profile screen that shows the stored sex and age and lets the user change either through a small
 * dialog. It also offers logout and opens ActivityLogout. Both edit dialogs build a request
 * carrying gender and age together and pass it to sendModifyInfo. sendModifyInfo adds identity
 * fields, posts the request and, on success, stores the reply and calls refresh to redraw.
 */
package com.mimeza.voicetool.tabMy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.minelio.fast.FastActivity;
import com.minelio.fast.LoadingDlg;
import com.minelio.fast.Tool;
import com.bravalin.speaktool.wxapi.MessageEvent;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.LoginSuccessBean;
import com.mimeza.voicetool.databinding.ActivityUserInfoBinding;
import com.mimeza.voicetool.manager.Net;
import com.mimeza.voicetool.manager.NetManager;
import com.mimeza.voicetool.manager.UserManager;
import com.mimeza.voicetool.util.ToolsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoActivity extends FastActivity {
    private ActivityUserInfoBinding _binding;
    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void refresh() {
        // refresh runs again after each successful edit. Setting the listeners again replaces them
        // rather than stacking them, since a view keeps one click listener.
        _binding.btBack.setOnClickListener((View v)->{
            finish();
        });
        _binding.sex.setText("" + UserManager.getInstance().getUserInfo().getSex());
        _binding.age.setText("" + UserManager.getInstance().getUserInfo().getAge());
        _binding.loginOut.setOnClickListener((View v)->{
            UserManager.getInstance().ClearInfo(this);
            finish();
            // Posted after clearing the stored user, so subscribers such as MyFragment redraw in
            // the logged-out state.
            EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgOnLoginOut));
        });
        _binding.btSure.setOnClickListener((View v)->{
            startActivity(new Intent(UserInfoActivity.this, ActivityLogout.class));
        });

        _binding.sex.setOnClickListener((View v)->{
            changeSex();
        });

        _binding.age.setOnClickListener((View v)->{
            changeAge();
        });

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
    }

    private void changeSex()
    {
        View v = LayoutInflater.from(this).inflate(R.layout.my_modify_info_change_sex_dlg, null);
        v.setBackgroundColor(Color.TRANSPARENT);
        AlertDialog dlg = new AlertDialog.Builder(this).setView(v).show();
        RadioGroup rg= v.findViewById(R.id.sexRadio);
        v.findViewById(R.id.radio1).setTag("男");
        v.findViewById(R.id.radio2).setTag("女");
        // The row buttons check the group's first or second child, which fires the change listener
        // below.
        v.findViewById(R.id.bt1).setOnClickListener((View vi)->{
            ((RadioButton)(rg.getChildAt(0))).setChecked(true);
        });
        v.findViewById(R.id.bt2).setOnClickListener((View vi)->{
            ((RadioButton)(rg.getChildAt(1))).setChecked(true);
        });

        // Attached before the preselection below, so the preselection fires it too, but that tag
        // equals the stored sex and nothing is sent. Picking the second tag sends gender 2, and
        // any other pick sends 1, with the stored age kept and the dialog closed. Re-picking the
        // current value leaves the dialog open.
        rg.setOnCheckedChangeListener((RadioGroup group, int id)->{
            String tag = v.findViewById(id).getTag().toString();
            if(!tag.equals(UserManager.getInstance().getUserInfo().getSex()))
            {
                int sex = tag.equals("女")?2:1;
                Net.Req.ReqModifyUserInfo info = new Net.Req.ReqModifyUserInfo();
                info.gender = ""+sex;
                info.age="" + UserManager.getInstance().getUserInfo().getAge();
                sendModifyInfo(info);
                dlg.dismiss();
            }
        });
        // The button whose tag equals the stored sex is preselected; any other stored value leaves
        // both clear, so nothing is sent until the user chooses.
        RadioButton stored = v.findViewWithTag(UserManager.getInstance().getUserInfo().getSex());
        if (stored != null)
            stored.setChecked(true);
    }

    protected void changeAge() {
        View v = LayoutInflater.from(this).inflate(R.layout.my_modify_info_change_age_dlg, null);
        v.setBackgroundColor(Color.TRANSPARENT);
        AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setView(v,0,0,0,0);
        EditText et = v.findViewById(R.id.input);
        v.findViewById(R.id.btSave).setOnClickListener((View vi)-> {
            String s = et.getText().toString();
            // Empty input is ignored and the dialog stays open. Otherwise the text goes through
            // Tool.getOkInt with 18 as its second argument, and getMale() supplies the gender.
            if (s.length() > 0) {
                Log.d("111", "name="+s);
                int age = Tool.getOkInt(s,18);
                Net.Req.ReqModifyUserInfo info = new Net.Req.ReqModifyUserInfo();
                info.age = "" + age;
                info.gender = "" + UserManager.getInstance().getUserInfo().getMale();
                sendModifyInfo(info);
                dlg.dismiss();
            }
        });

        // The keyboard is requested once the dialog is showing, because showSoftInput needs the
        // field on screen.
        dlg.setOnShowListener((DialogInterface dialog)->{
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        dlg.show();
    }

    private void sendModifyInfo(Net.Req.ReqModifyUserInfo info)
    {
        // Identity fields are filled here for both dialogs, and the ticket goes as a separate
        // argument to modifyUserInfo.
        info.uid = "" + UserManager.getInstance().getUserInfo().getUid();
        LoadingDlg.showLoading(this);
        info.token = UserManager.getInstance().getUserInfo().getToken();
        NetManager.getInstance().create(Net.Req.class).modifyUserInfo(ToolsUtil.java2Map(info),
                UserManager.getInstance().getUserInfo().getTicket()).enqueue(new Callback<LoginSuccessBean>() {
            @Override
            public void onResponse(Call<LoginSuccessBean> call, Response<LoginSuccessBean> response) {
                // Loading is hidden on every outcome. A null body or a non-zero error leaves the
                // stored profile and the screen unchanged.
                LoadingDlg.hideLoading();
                LoginSuccessBean bean = response.body();
                if(bean != null && bean.getError() == 0)
                {
                    // Stores the returned profile while keeping the existing ticket, then refresh
                    // redraws sex and age from it.
                    UserManager.getInstance().onLoginOk(bean, UserInfoActivity.this, UserManager.getInstance().getUserInfo().getTicket(), false);
                    refresh();
                }
            }

            @Override
            public void onFailure(Call<LoginSuccessBean> call, Throwable t) {
                LoadingDlg.hideLoading();
            }
        });
    }
}
