/*
 * Receives results that the WeChat SDK delivers to this activity. The SDK handle is created in
 * onCreate and hands each incoming intent to the response callback. A login result is republished
 * on EventBus for other screens, and the activity closes after any response.
 */
package com.bravalin.speaktool.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.minelio.fast.Tool;
import com.bravalin.speaktool.R;
import com.mimeza.voicetool.bean.WeiXinBean;
import com.mimeza.voicetool.manager.GlobalConst;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		// The handle must exist before either handleIntent call; onNewIntent relies on onCreate
		// having set it.
		api = WXAPIFactory.createWXAPI(this, GlobalConst.WX_ID, Tool.sCheckWX);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent in step when an already running instance is
		// reused with a new result.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {}

	@Override
	public void onResp(BaseResp resp) {
		// 1: auth (login) response, 2: send message response
		if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
			Log.e("ack", "微信登录-----");
			SendAuth.Resp authResp = (SendAuth.Resp)resp;
			// The error code and the authorization code are forwarded unchanged even when the
			// login failed, so subscribers must check errCode themselves.
			EventBus.getDefault().post(new MessageEvent(MessageEvent.MsgWxLoginOk, new WeiXinBean(1,resp.errCode,authResp.code)));
		} else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
		}
		// Reached for every response type, including send-message results that are otherwise
		// ignored, so this screen never stays open after a callback.
		finish();
	}
}
