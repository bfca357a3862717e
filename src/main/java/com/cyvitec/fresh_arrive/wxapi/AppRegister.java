/*
 * Registers the app's WeChat ID with the WeChat API each time this receiver gets a broadcast, so
 * later WeChat payment calls are tied to it.
 */
package com.cyvitec.fresh_arrive.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信注册广播
 */
public class AppRegister extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		//注册APPID  关联支付
        final IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WX_APP_ID");
	}
}
