/*
 * Sign-in screen offering QQ and WeChat login, both gated on the agreement checkbox. Each route
 * gets an open ID and profile from its provider, stores the open ID on the UserManager singleton,
 * fills a Net.Req.Login and passes it to login(). login() posts it to the backend and, on success,
 * saves the session, closes the screen and broadcasts a login event. The QQ route returns through
 * onActivityResult into the listener kept in _loginListener. The WeChat route returns as an
 * EventBus message handled by onDataSynEvent, then makes two HTTP calls, one for a token and one
 * for the user profile.
 */
package com.mimeza.voicetool.tabMy;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.Toast;

import com.minelio.fast.FastActivity;
import com.minelio.fast.Tool;
import com.bravalin.speaktool.wxapi.MessageEvent;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.WebActivity;
import com.mimeza.voicetool.bean.LoginSuccessBean;
import com.mimeza.voicetool.bean.QqLoginBean;
import com.mimeza.voicetool.bean.QqUserInfoBean;
import com.mimeza.voicetool.bean.WeiXinBean;
import com.mimeza.voicetool.bean.WeiXinTokenBean;
import com.mimeza.voicetool.bean.WeiXinUserInfoBean;
import com.mimeza.voicetool.databinding.LoginActivityBinding;
import com.mimeza.voicetool.manager.ConfigManager;
import com.mimeza.voicetool.manager.DataManager;
import com.mimeza.voicetool.manager.GlobalConst;
import com.mimeza.voicetool.manager.Net;
import com.mimeza.voicetool.manager.NetManager;
import com.mimeza.voicetool.manager.UserManager;
import com.mimeza.voicetool.util.ToolsUtil;
import com.mimeza.voicetool.weight.prompt.PromptDialog;
import com.tencent.connect.UserInfo;
import com.tencent.connect.common.Constants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends FastActivity {

    protected LoginActivityBinding _binding;//视图绑定
    /**
     * Kept as a field because onActivityResult must hand QQ results to the same listener that
     * loginQQ built.
     */
    private IUiListener _loginListener;
    /**
     * Created anew on each QQ login attempt and read again from inside its listener callbacks.
     */
    private Tencent _tencent;
    private PromptDialog promptDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _binding = DataBindingUtil.setContentView(this, R.layout.login_activity);
        // Registration here pairs with the unregister in onDestroy; without it the WeChat result
        // message would never reach onDataSynEvent.
        EventBus.getDefault().register(this);

        promptDialog = new PromptDialog(this);
    }

    @Override
    protected void refresh() {

        // Click handlers are attached here and use _binding, so initView must have run first.
        _binding.loginWechat.setOnClickListener(view -> {
            weChatLogin();

        });
        _binding.loginQQ.setOnClickListener(view -> {
            loginQQ();

        });

        _binding.btLicense.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        _binding.btLicense.getPaint().setAntiAlias(true);
        _binding.btLicense.setOnClickListener(view -> {
            Intent intentAgreement = new Intent(this, WebActivity.class);
            intentAgreement.putExtra("title", "用户协议");
            // The agreement page is the configured base URL plus a fixed path, while the privacy
            // page URL comes from ConfigManager.getPriUrl.
            intentAgreement.putExtra("url", ConfigManager.getInstance().getBaseUrl() + "Help/UserAgreement");
            startActivity(intentAgreement);

        });

        _binding.btPrivate.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        _binding.btPrivate.getPaint().setAntiAlias(true);
        _binding.btPrivate.setOnClickListener(view -> {
            Intent intentPrivateLink = new Intent(this, WebActivity.class);
            intentPrivateLink.putExtra("title", "隐私政策");
            intentPrivateLink.putExtra("url", ConfigManager.getInstance().getPriUrl(this));
            startActivity(intentPrivateLink);

        });

        _binding.checkNode.setClickable(true);
        // Tapping the surrounding node flips the checkbox, so the whole row acts as the agreement
        // toggle that both login methods check.
        _binding.checkNode.setOnClickListener(view -> {
            _binding.check.setChecked(!_binding.check.isChecked());
        });
    }

    private void loginQQ() {
        if(!_binding.check.isChecked()) {
            Tool.Tip("请先阅读并同意《用户协议》和《隐私政策》", this);
            return;
        }

        _tencent = Tencent.createInstance(GlobalConst.QQ_ID, this);

        // The outer listener receives the login result JSON. It parses access token, expiry and
        // open ID and sets them on _tencent so the follow-up user info call is authorized, then
        // requests the profile.
        _loginListener = new IUiListener() {

            @Override
            public void onComplete(Object o) {

                QqLoginBean qqLoginBean = Tool.fromJson(o.toString(), QqLoginBean.class);
                if(qqLoginBean != null) {

                    _tencent.setAccessToken(qqLoginBean.getAccess_token(), qqLoginBean.getExpires_in() + "");
                    _tencent.setOpenId(qqLoginBean.getOpenid());

                    // The open ID is stored on the shared user info; the profile callback later
                    // reads it back from there rather than from the parsed bean.
                    UserManager.getInstance().getUserInfo().setOpenId(_tencent.getOpenId());

                    UserInfo qqInfo = new UserInfo(LoginActivity.this, _tencent.getQQToken());
                    if(null == _tencent || !_tencent.isSessionValid())
                        return ;
                    IUiListener listener = new IUiListener() {

                        @Override
                        public void onComplete(Object userInfo) {
                            QqUserInfoBean qqUserInfoBean = Tool.fromJson(userInfo.toString(), QqUserInfoBean.class);
                            if (qqUserInfoBean != null) {

                                Net.Req.Login login = new Net.Req.Login();
                                // An open ID must be non-empty and longer than 5 characters;
                                // otherwise the user is asked to log in again.
                                if(Tool.isOkStr(UserManager.getInstance().getUserInfo().getOpenId()) && UserManager.getInstance().getUserInfo().getOpenId().length() > 5) {

                                    login.username = Tool.getOkStr(UserManager.getInstance().getUserInfo().getOpenId());
                                    login.nickname = Tool.getOkStr(qqUserInfoBean.getNickname());
                                    login.avator = Tool.getOkStr(qqUserInfoBean.getFigureurl_qq_2());
                                    login.authChannel = "QQ";
                                    // Gender defaults to 1 and becomes 2 only when QQ reports it
                                    // as 女.
                                    login.gender = "1";
                                    if (Tool.isOkStr(qqUserInfoBean.getGender()) && qqUserInfoBean.getGender().equals("女")) {
                                        login.gender = "2";
                                    }
                                    Date dt = new Date(System.currentTimeMillis());//现在的时间(年月日)
                                    Calendar c = Calendar.getInstance();//当前时间
                                    c.setTime(dt);//设置时间为
                                    int year_now = c.get(Calendar.YEAR);//获取年
                                    int year_get = Tool.getInt(qqUserInfoBean.getYear());
                                    // Age is the current year minus the profile year. If the
                                    // profile year is not below the current year, the age falls
                                    // back to 1. For example, a profile year 30 below the current
                                    // year gives 30, and one equal to or above it gives 1.
                                    if (year_now > year_get)
                                        login.age = year_now - year_get;
                                    else
                                        login.age = 1;
                                    login.province = Tool.getOkStr(qqUserInfoBean.getProvince());
                                    login.channel = Tool.getOkStr(DataManager.getInstance()._channel);

                                    login(login);

                                } else {
                                    Tool.Tip("请重新登录", LoginActivity.this);
                                }
                            }
                        }

                        @Override
                        public void onError(UiError uiError) {
                        }

                        @Override
                        public void onCancel() {
                        }
                    };
                    qqInfo.getUserInfo(listener);

                }



            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        };

        // Starts the QQ login UI; the result arrives via onActivityResult and is routed to
        // _loginListener.
        _tencent.login(this, "all", _loginListener, true);

    }

    private void weChatLogin() {
        if(!_binding.check.isChecked()) {
            Tool.Tip("请先阅读并同意《用户协议》和《隐私政策》", this);
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(this, GlobalConst.WX_ID, true);
        // Without the WeChat app installed the auth request cannot be delivered, so the user is
        // told and nothing is sent.
        if(!api.isWXAppInstalled()) {
            Tool.Tip("您手机尚未安装微信，请安装后再登录",this);
            return;
        }
        api.registerApp(GlobalConst.WX_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is just the current time in milliseconds as a string.
        req.state = System.currentTimeMillis() + "";
        api.sendReq(req);
    }

    /**
     * Delivered on the main thread. Only MsgWxLoginOk messages of type 1, with error code 0 and a
     * non-empty code, continue to the token exchange; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent msgEvent) {
        if (msgEvent.opType.equals(MessageEvent.MsgWxLoginOk)) {
            WeiXinBean wx = (WeiXinBean)msgEvent.getObj();
            if(wx != null) {
                if(1 == wx.getType()) {
                    if (wx.getErrCode() == 0 && Tool.isOkStr(wx.getCode())) {
                        getAccessToken(wx.getCode());
                    }

                } else {

                }


            }


        }
    }

    public void getAccessToken(String code) {
        // Exchanges the authorization code for an access token and open ID at the OAuth endpoint
        // under the configured WeChat base URL, using app credentials from GlobalConst.
        String token_url = ConfigManager.getInstance().getWxUrl() + "sns/oauth2/access_token?appid=" + GlobalConst.WX_ID + "&secret=" + GlobalConst.WX_SECRET + "&code=" + code + "&grant_type=authorization_code";

        DataManager.HttpGet(token_url, WeiXinTokenBean.class, new DataManager.IOnGetMsg() {
            @Override
            public void onGet(Object obj) {
                // Only a WeiXinTokenBean result moves on to the profile request.
                if(obj instanceof WeiXinTokenBean) {

                    WeiXinTokenBean token = (WeiXinTokenBean)obj;
                    getWeiXinUserInfo(token);

                }


            }
        });

    }

    public void getWeiXinUserInfo(WeiXinTokenBean tk) {

        String user_info_url = ConfigManager.getInstance().getWxUrl() + "sns/userinfo?access_token=" + tk.getAccess_token() + "&openid=" + tk.getOpenid() + "&lang=zh_CN";

        // Set before the request so the callback's open ID check sees this value.
        UserManager.getInstance().getUserInfo().setOpenId(tk.getOpenid());
        DataManager.getInstance().HttpGet(user_info_url, WeiXinUserInfoBean.class, obj -> {
            if(obj instanceof WeiXinUserInfoBean) {

                WeiXinUserInfoBean userinfo = (WeiXinUserInfoBean) obj;

                Net.Req.Login login = new Net.Req.Login();
                if(Tool.isOkStr(UserManager.getInstance().getUserInfo().getOpenId()) && UserManager.getInstance().getUserInfo().getOpenId().length() > 5) {

                    login.username = Tool.getOkStr(UserManager.getInstance().getUserInfo().getOpenId());
                    login.nickname = Tool.getOkStr(userinfo.getNickname());
                    login.avator = Tool.getOkStr(userinfo.getHeadimgurl());
                    login.authChannel = "微信";
                    // WeChat's numeric sex value is sent as-is, and age is always sent as 0 for
                    // this route.
                    login.gender = "" + userinfo.getSex();
                    Date dt = new Date(System.currentTimeMillis());//现在的时间(年月日)
                    Calendar c = Calendar.getInstance();//当前时间
                    c.setTime(dt);//设置时间
                    login.age = 0;
                    login.province = Tool.getOkStr(userinfo.getProvince());
                    login.channel = Tool.getOkStr(DataManager.getInstance()._channel);

                    login(login);

                } else {
                    // This runs on an OkHttp worker thread, so the tip is posted to the UI thread.
                    runOnUiThread(() -> Tool.Tip("请重新登录", this));
                }

            }
        });
    }

    private void login(Net.Req.Login login) {

        // The WeChat path reaches this method from a worker thread, so showing the loading dialog
        // is posted to the UI thread.
        runOnUiThread(() -> {
            if (promptDialog != null) {
                promptDialog.showLoading("登录中", false);
            }
        });

        // Retrofit on Android delivers these callbacks on the main thread, so the dialog and toast
        // can be touched directly.
        NetManager.getInstance().create(Net.Req.class).Login(ToolsUtil.java2Map(login)).enqueue(new Callback<LoginSuccessBean>() {
            @Override
            public void onResponse(Call<LoginSuccessBean> call, Response<LoginSuccessBean> response) {
                if (promptDialog != null) {
                    promptDialog.dismiss();
                }
                // Non-200 responses only close the dialog; a 200 always shows the server message
                // and only error 0 logs in.
                if(response.code() == 200) {

                    LoginSuccessBean bean = response.body();
                    Toast.makeText(LoginActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    if(bean.getError() == 0) {
                        // The session is saved before the screen finishes and the login-success
                        // event is posted.
                        UserManager.getInstance().onLoginOk(bean, LoginActivity.this, bean.getObj().getTicket(), true);
                        LoginActivity.this.finish();
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgOnLoginOk));
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginSuccessBean> call, Throwable t) {
                if (promptDialog != null) {
                    promptDialog.dismiss();
                }
            }
        });

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only QQ login and app-bar request codes are forwarded to the SDK, which parses the data
        // and invokes _loginListener.
        if(requestCode == Constants.REQUEST_LOGIN || requestCode == Constants.REQUEST_APPBAR){
            Tencent.onActivityResultData(requestCode,resultCode,data,_loginListener);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber added in initView.
        EventBus.getDefault().unregister(this);
    }
}
