/*
 * Shows the result of a WeChat mini-program launch used for payment and passes it on to the
 * UnifyPay plugin. Each incoming intent, at creation or re-entry, is handed to the WeChat API,
 * which calls onResp. A mini-program response is written to the result button and a toast, then
 * forwarded. Other response types and all requests are ignored.
 */
package com.cyvitec.fresh_arrive.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cyvitec.fresh_arrive.R;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
	
	private IWXAPI api;
	private Button resultView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain the result button that onResp writes into.
		setContentView(R.layout.pay_wxpay_result);

		resultView = (Button)findViewById(R.id.result);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent lets getIntent return the new one for the handling step
		// below.
		setIntent(intent);
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
			WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
			String result ="onResp   ---   errStr："+resp.errStr +" --- errCode： "+ resp.errCode+" --- transaction： "+resp.transaction+" --- openId："+resp.openId + " --- extMsg："+launchMiniProgramResp.extMsg;
            resultView.setText(result);
			Toast.makeText(this, result, Toast.LENGTH_LONG).show();
            //在支付插件返回时，必须在onResp方法中调用UnifyPayListener的onResponse方法以完成支付流程
            UnifyPayPlugin.getInstance(this).getWXListener().onResponse(this,resp);
		}
	}
}
