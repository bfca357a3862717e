/*
 * Receives callbacks from WeChat: the intent that starts or re-enters the activity is handed to
 * the WeChat API, which dispatches it to onReq or onResp. Only a mini-program launch response
 * closes the activity; other requests and responses are just logged.
 */
package com.cyvitec.fresh_arrive.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.utils.LogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
		// Passing this as the handler routes the parsed intent back to onReq or onResp.
		api.handleIntent(getIntent(), this);
		LogUtils.debugInfo("WXEntryActivity onCreate");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent return the new intent, so the handling step below works on it
		// rather than on the original one.
		setIntent(intent);
		LogUtils.debugInfo("WXEntryActivity onNewIntent");
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
		LogUtils.debugInfo("WXEntryActivity onReq");
	}

	@Override
	public void onResp(BaseResp resp) {
		LogUtils.debugInfo("WXEntryActivity onResp");
		if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
			WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
			finish();
		}
	}
}
