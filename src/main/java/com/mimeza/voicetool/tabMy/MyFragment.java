/*
 * Shows the user's header and VIP status inside a tab, and sends its menu rows to login, profile,
 * purchase, feedback, about and web pages. onCreateView inflates the layout and wires every
 * listener once. refreshUi redraws the header whenever the tab becomes visible and whenever a
 * login, logout or VIP-payment MessageEvent arrives. Pull-to-refresh resends the cached profile as
 * a login request. A successful reply is stored and posts the login event, and that event triggers
 * this fragment's own redraw.
 */
package com.mimeza.voicetool.tabMy;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.minelio.fast.FastFragment;
import com.minelio.fast.Tool;
import com.bravalin.speaktool.wxapi.MessageEvent;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.WebActivity;
import com.mimeza.voicetool.bean.LoginSuccessBean;
import com.mimeza.voicetool.bean.UserInfoBean;
import com.mimeza.voicetool.databinding.MyFragmentBinding;
import com.mimeza.voicetool.manager.ConfigManager;
import com.mimeza.voicetool.manager.DataManager;
import com.mimeza.voicetool.manager.Net;
import com.mimeza.voicetool.manager.NetManager;
import com.mimeza.voicetool.manager.UserConfig;
import com.mimeza.voicetool.manager.UserManager;
import com.mimeza.voicetool.util.ToolsUtil;
import com.mimeza.voicetool.weight.prompt.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tab fragment for login state and VIP status. It stays on EventBus from view creation until
 * onDestroyView and redraws on login, logout and VIP-payment events.
 */
public class MyFragment extends FastFragment {
    /**
     * Assigned in onCreateView and read by every listener and by refreshUi, so none of them may
     * run before the view exists.
     */
    protected MyFragmentBinding _binding;
    private View view;
    private PromptDialog promptDialog;

    public static MyFragment newInstance() {

        Bundle args = new Bundle();

        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.my_fragment, container, false);
        view = _binding.getRoot();
        // Paired with the unregister in onDestroyView; events arriving before then redraw this view.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    private void initView() {
        promptDialog = new PromptDialog(getMyActivity());
        // Header text and head image route the same way, checked at click time: the profile screen
        // when logged in, otherwise the login screen.
        _binding.login.setOnClickListener((View v)->{
            if (UserManager.getInstance().isLogin())
                startActivity(new Intent(getMyActivity(), UserInfoActivity.class));
            else
                startActivity(new Intent(getMyActivity(), LoginActivity.class));
        });

        _binding.headImage.setOnClickListener((View v)->{
            if (UserManager.getInstance().isLogin())
                startActivity(new Intent(getMyActivity(), UserInfoActivity.class));
            else
                startActivity(new Intent(getMyActivity(), LoginActivity.class));
        });

        // The buy button and the three VIP entries share this one listener.
        View.OnClickListener toBuy = (View v)->{
            startActivity(new Intent(getMyActivity(), ActivityBuyVip.class));
        };
        _binding.buyVIP.setOnClickListener(toBuy);
        _binding.vip1.setOnClickListener(toBuy);
        _binding.vip2.setOnClickListener(toBuy);
        _binding.vip3.setOnClickListener(toBuy);

        // Only pull-down is used, and every path through reLogin ends with finishRefresh so the
        // indicator stops.
        _binding.refreshLayout.setEnableLoadMore(false);
        _binding.refreshLayout.setOnRefreshListener(refreshlayout -> {
            reLogin();
        });


        _binding.tabHelp.setOnClickListener((View v)->{
            Intent intent = new Intent(getMyActivity(), WebActivity.class);
            intent.putExtra("title", "帮助中心");
            // The help and user-agreement pages are built from the configured base URL plus a
            // fixed path. The privacy page takes a full URL from ConfigManager instead.
            intent.putExtra("url", ConfigManager.getInstance().getBaseUrl() + "Help/Index");
            startActivity(intent);
        });

        _binding.tabFeed.setOnClickListener((View v)->{
            startActivity(new Intent(getMyActivity(), ActivityFeedBack.class));
        });

        _binding.tabContact.setOnClickListener((View v)->{
            Tool.goToQQEx(getMyActivity(), "123456789");
        });

        _binding.tabAbout.setOnClickListener((View v)->{
            startActivity(new Intent(getMyActivity(), MyAboutActivity.class));
        });

        _binding.tabPolice.setOnClickListener((View v)->{
            Intent intent = new Intent(getMyActivity(), WebActivity.class);
            intent.putExtra("title", "隐私政策");
            intent.putExtra("url", ConfigManager.getInstance().getPriUrl(getMyActivity()));
            startActivity(intent);
        });

        _binding.tabUserS.setOnClickListener((View v)->{
            Intent intent = new Intent(getMyActivity(), WebActivity.class);
            intent.putExtra("title", "用户协议");
            intent.putExtra("url", ConfigManager.getInstance().getBaseUrl() + "Help/UserAgreement");
            startActivity(intent);
        });

        _binding.tabComment.setOnClickListener((View v)->{
            // A market URI for this app's own package opens its store listing. Request code 1001
            // is matched in onActivityResult. If no app handles the URI, the catch leaves the tap
            // without effect.
            Uri uri = Uri.parse("market://details?id=" + getMyActivity().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            try {
                startActivityForResult(intent, 1001);
            } catch (Exception e) {
            }
        });

        // The rating row shows only when the stored config flag equals 1. The flag is read once
        // here, so later changes appear only when the view is recreated.
        if (UserConfig.getInstance().getUserConfig().getIsGoodTalk() == 1) {
            _binding.llComment.setVisibility(View.VISIBLE);
        } else {
            _binding.llComment.setVisibility(View.GONE);
        }
    }

    private void reLogin() {
        if (UserManager.getInstance().isLogin()) {
            // Rebuilds a login request from the cached profile, so the server's current account
            // data can replace the cached copy without the user logging in again.
            Net.Req.Login login = new Net.Req.Login();
            UserInfoBean info = UserManager.getInstance().getUserInfo();
            login.username = Tool.getOkStr(info.getOpenId());
            login.nickname = Tool.getOkStr(info.getNickName());
            login.avator = Tool.getOkStr(info.getHeadSrc());
            login.authChannel = info.getAuthChannel();
            login.gender = "" + info.getMale();
            login.age = info.getAge();
            login.province = Tool.getOkStr(info.getLocation());
            login.channel = Tool.getOkStr(DataManager.getInstance()._channel);
            NetManager.getInstance().create(Net.Req.class).Login(ToolsUtil.java2Map(login)).enqueue(new Callback<LoginSuccessBean>() {
                @Override
                public void onResponse(Call<LoginSuccessBean> call, Response<LoginSuccessBean> response) {
                    // A non-200 status skips the toast and storing, but the indicator is still
                    // stopped below.
                    if (response.code() == 200) {
                        LoginSuccessBean b = response.body();
                        Toast.makeText(getMyActivity(), b.getMsg(), Toast.LENGTH_SHORT).show();
                        // The server message is toasted whatever the error code. Only error 0
                        // stores the new ticket and profile and posts MsgOnLoginOk, which this
                        // fragment receives itself and answers with refreshUi.
                        if (b.getError() == 0) {
                            UserManager.getInstance().onLoginOk(b, getMyActivity(), b.getObj().getTicket(), true);
                            EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgOnLoginOk, null));
                        }
                    }
                    _binding.refreshLayout.finishRefresh();
                }

                @Override
                public void onFailure(Call<LoginSuccessBean> call, Throwable t) {
                    _binding.refreshLayout.finishRefresh(false);
                }
            });
        } else {
            // When logged out there is nothing to resend, so the refresh simply ends.
            _binding.refreshLayout.finishRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        // All three handled types lead to the same redraw, and other opTypes are ignored. MAIN
        // mode runs the view updates on the UI thread even when the post comes from a network
        // callback.
        if (event.opType.equals(MessageEvent.MsgOnLoginOk)) {
           refreshUi();

        } else if (event.opType.equals(MessageEvent.MsgOnLoginOut)) {

           refreshUi();
        } else if (event.opType.equals(MessageEvent.MsgPayVipOk)) {
            refreshUi();
        }
    }

    private void refreshUi() {
        DataManager.getInstance().refreshOtherHead(getMyActivity(), _binding.headImage,
                UserManager.getInstance().getUserInfo().getHeadSrc(), false);
        // An empty nickname falls back to the login prompt text.
        if (Tool.isOkStr(UserManager.getInstance().getUserInfo().getNickName())) {
            _binding.nickName.setText(UserManager.getInstance().getUserInfo().getNickName());
        } else {
            _binding.nickName.setText("登录");
        }

        // VIP users see a renew label, the VIP badge and the expiry formatted year-month-day.
        // Others see the buy label and an upgrade message, with the badge hidden.
        if(UserManager.getInstance().isVip())
        {
            _binding.buyVIP.setText("续费会员");
            _binding.showVip.setVisibility(View.VISIBLE);
            _binding.normalShow.setText("会员有效期：" + Tool.timestrToDate(UserManager.getInstance().getUserInfo().getVipTime(), "yyyy-MM-dd"));
        }
        else
        {
            _binding.buyVIP.setText("购买VIP会员");
            _binding.showVip.setVisibility(View.GONE);
            _binding.normalShow.setText("升级VIP会员 享受更多会员权益");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here rather than in onDestroy stops events from reaching a binding whose
        // views are gone while the fragment instance is kept.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With hide/show tab switching, onResume also fires for hidden fragments, so the refresh
        // runs only when visible. onHiddenChanged covers the tab being shown again.
        if (isVisible())
            onResumeCommon();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onResumeCommon();
        }
    }

    private void onResumeCommon() {
        DataManager.getInstance().reLogin(getMyActivity());
        refreshUi();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从应用市场返回后，询问是否已好评
        if (requestCode == 1001) {
            // A positive answer sets haveSale in the user config and saves it. A negative answer
            // changes nothing.
            DataManager.ShowNormalDialog(getMyActivity(), "您是否已好评？", "否", "是", sureBtClicked -> {
                if (sureBtClicked) {
                    UserConfig.getInstance().getUserConfig().setHaveSale(true);
                    UserConfig.getInstance().saveUserConfig(getMyActivity());
                }
            });
        }
    }
}
