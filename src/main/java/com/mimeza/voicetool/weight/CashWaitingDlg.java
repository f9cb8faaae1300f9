/*
 * A non-cancelable waiting dialog shows a spinner while a payment settles, then counts down 3, 2,
 * 1 before telling the caller through IOnPayState. There are two ways in. setNeedNum re-logs in
 * repeatedly until the server's user record qualifies. setOrder polls CheckOrder until the order
 * reports done, then calls reLogin once. Both paths end in showNum, which hands off to one-second
 * refreshNum ticks on a second handler. The polls and the reLogin retries share _handlerNeedNum,
 * and _call is stored before any network reply can reach the countdown.
 */
package com.mimeza.voicetool.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.minelio.fast.Tool;
import com.mimeza.voicetool.R;
import com.mimeza.voicetool.bean.CommonRetBean;
import com.mimeza.voicetool.bean.LoginSuccessBean;
import com.mimeza.voicetool.bean.UserInfoBean;
import com.mimeza.voicetool.manager.DataManager;
import com.mimeza.voicetool.manager.Net;
import com.mimeza.voicetool.manager.NetManager;
import com.mimeza.voicetool.manager.UserManager;
import com.mimeza.voicetool.util.ToolsUtil;
import com.github.ybq.android.spinkit.SpinKitView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CashWaitingDlg extends Dialog {
    protected float _needNum = 0.0f;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that built the
     * dialog. The reLogin retries and both poll loops all run on it.
     */
    protected Handler _handlerNeedNum = new android.os.Handler();
    // Re-logs in every 1.5s until the user is a member or has points, then starts the countdown
    protected Runnable _runableNeedNum = new Runnable() {
        @Override
        public void run() {
            // When the user is logged out, nothing is reposted, so polling ends quietly and the
            // spinner stays up.
            if (UserManager.getInstance().isLogin()) {
                // Rebuilds the login request from the cached profile with the same fields reLogin
                // sends, so each reply carries the server's current type and points.
                Net.Req.Login login = new Net.Req.Login();
                UserInfoBean user = UserManager.getInstance().getUserInfo();
                login.username = Tool.getOkStr(user.getOpenId());
                login.nickname = Tool.getOkStr(user.getNickName());
                login.avator = Tool.getOkStr(user.getHeadSrc());
                login.authChannel = user.getAuthChannel();
                login.gender = "" + user.getMale();
                login.age = user.getAge();
                login.province = Tool.getOkStr(user.getLocation());
                login.channel = Tool.getOkStr(DataManager.getInstance()._channel);

                NetManager.getInstance().create(Net.Req.class).Login(ToolsUtil.java2Map(login))
                        .enqueue(new Callback<LoginSuccessBean>() {
                            @Override
                            public void onResponse(Call<LoginSuccessBean> call, Response<LoginSuccessBean> response) {
                                LoginSuccessBean ret = response.body();
                                if (ret != null && ret.getError() == 0) {
                                    // Stores the fresh ticket and profile before the check below,
                                    // so the session is updated even when polling must continue.
                                    UserManager.getInstance().onLoginOk(ret, getContext(), ret.getObj().getTicket(), false);
                                }
                                // A null body or a non-zero error reposts nothing, so the loop
                                // stops with the spinner still showing.
                                if (ret != null && ret.getError() == 0) {
                                    // For example, type 2 with 0 points, or type 1 with 5 points,
                                    // starts the countdown; type 1 with 0 points polls again in
                                    // 1.5 s.
                                    boolean isOk = ret.getObj().getUser().getType() == 2 || ret.getObj().getUser().getPoint() > 0;
                                    if (isOk) {
                                        showNum();
                                    } else {
                                        _handlerNeedNum.postDelayed(_runableNeedNum, 1500);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<LoginSuccessBean> call, Throwable t) {
                                // Network failures retry with no limit.
                                _handlerNeedNum.postDelayed(_runableNeedNum, 1500);
                            }
                        });
            }
        }
    };

    // Polls the order state every 1.5s; a count of 2 means the order is done
    protected Runnable _runableCheckOrder = new Runnable() {
        @Override
        public void run() {
            if (UserManager.getInstance().isLogin()) {
                NetManager.getInstance().create(Net.Req.class).CheckOrder(_order)
                        .enqueue(new NetManager.CallbackEx<CommonRetBean>() {
                            @Override
                            public void onOk(Call<CommonRetBean> call, Response<CommonRetBean> response) {
                                CommonRetBean ret = response.body();
                                // A null body ends the order poll without reposting.
                                if (ret != null) {
                                    // For example, a count of 1 checks again after 1.5 s, and a
                                    // count of 2 switches to a single reLogin.
                                    if (ret.getCount() == 2) {
                                        reLogin();
                                    } else {
                                        _handlerNeedNum.postDelayed(_runableCheckOrder, 1500);
                                    }
                                }
                            }

                            @Override
                            public void onFailed() {
                                _handlerNeedNum.postDelayed(_runableCheckOrder, 1500);
                            }
                        });
            }
        }
    };

    /**
     * Order id sent by each CheckOrder poll; setOrder assigns it before posting the first poll.
     */
    protected String _order = "";
    /**
     * Carries only the countdown ticks, separate from the handler that carries the polls and
     * retries.
     */
    protected Handler _handlerLeftNum = new android.os.Handler();
    protected Runnable _runnableLeftNum = new Runnable() {
        @Override
        public void run() {
            // Keeps ticking once a second until refreshNum reports that zero was reached.
            if (!refreshNum()) {
                _handlerLeftNum.postDelayed(_runnableLeftNum, 1000);
            }
        }
    };

    /**
     * Set by setNeedNum or setOrder; when null, the countdown still runs but nobody is told.
     */
    protected IOnPayState _call = null;

    public interface IOnPayState {
        public void onPayOk();
    }

    protected TextView _loadingText;
    protected SpinKitView _spin_kit;
    /**
     * Countdown value. showNum resets it to 3 and refreshNum lowers it to 0.
     */
    protected int _nowNum = 10;

    public CashWaitingDlg(Context context) {
        super(context);

        init(context);
    }

    public CashWaitingDlg(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        init(context);
    }

    public CashWaitingDlg(Context context, int themeResId) {
        super(context, themeResId);

        init(context);
    }

    protected void init(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.cash_wait, null, false);
        layout.setBackgroundColor(Color.TRANSPARENT);
        setContentView(layout);
        // The back key cannot close the dialog, so the caller owns dismissing it.
        setCancelable(false);

        _loadingText = layout.findViewById(R.id.loadingText);
        _spin_kit = layout.findViewById(R.id.spin_kit);
    }

    /**
     * Runs once the order reports done. A network failure retries after 1.5 s, as the polls do; a
     * rejected login leaves the spinner showing.
     */
    protected void reLogin() {
        Net.Req.Login login = new Net.Req.Login();
        UserInfoBean user = UserManager.getInstance().getUserInfo();
        login.username = Tool.getOkStr(user.getOpenId());
        login.nickname = Tool.getOkStr(user.getNickName());
        login.avator = Tool.getOkStr(user.getHeadSrc());
        login.authChannel = user.getAuthChannel();
        login.gender = "" + user.getMale();
        login.age = user.getAge();
        login.province = Tool.getOkStr(user.getLocation());
        login.channel = Tool.getOkStr(DataManager.getInstance()._channel);

        NetManager.getInstance().create(Net.Req.class).Login(ToolsUtil.java2Map(login))
                .enqueue(new Callback<LoginSuccessBean>() {
                    @Override
                    public void onResponse(Call<LoginSuccessBean> call, Response<LoginSuccessBean> response) {
                        LoginSuccessBean ret = response.body();
                        if (ret != null && ret.getError() == 0) {
                            UserManager.getInstance().onLoginOk(ret, getContext(), ret.getObj().getTicket(), false);
                            showNum();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginSuccessBean> call, Throwable t) {
                        _handlerNeedNum.postDelayed(() -> reLogin(), 1500);
                    }
                });
    }

    public void setNeedNum(float needNum, IOnPayState call) {
        _needNum = needNum;
        // The post runs on a later looper pass, so _call and the view state below are set before
        // the first login request goes out.
        _handlerNeedNum.post(_runableNeedNum);

        _call = call;

        _loadingText.setVisibility(View.GONE);
        _spin_kit.setVisibility(View.VISIBLE);
    }

    public void setOrder(String order, IOnPayState call) {
        _order = order;

        _call = call;
        _loadingText.setVisibility(View.GONE);
        _spin_kit.setVisibility(View.VISIBLE);

        // Starts the order poll; reLogin and showNum follow only after a count of 2.
        _handlerNeedNum.post(_runableCheckOrder);

    }

    /**
     * Starting at 3, the user sees "3", "2" and "1" for 1 s each. At 3 s the text hides, the spinner
     * returns and onPayOk fires. Each call starts another tick chain.
     */
    public void showNum() {
        // Resets to 3 each time, so a second qualifying reply restarts the display from 3.
        _nowNum = 3;
        _handlerLeftNum.postDelayed(_runnableLeftNum, 1000);

        _loadingText.setText("" + _nowNum);
        _loadingText.setVisibility(View.VISIBLE);
        _spin_kit.setVisibility(View.GONE);
    }

    /**
     * Decrements the value, then shows it. Returns true only on the tick that reaches 0, which
     * is when onPayOk runs.
     */
    protected boolean refreshNum() {
        _nowNum--;
        _loadingText.setText("" + _nowNum);

        if (_nowNum <= 0) {
            _nowNum = 0;

            _loadingText.setVisibility(View.GONE);
            _spin_kit.setVisibility(View.VISIBLE);

            if (_call != null) {
                _call.onPayOk();
            }

            return true;
        }

        return false;
    }
}
