// Stand-in for ChinaUMS's UnifyPayPlugin (com.chinaums.pppay.unify, vendor AAR): billing; no wallet app is here, so a request pays nothing.
package com.chinaums.pppay.unify;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class UnifyPayPlugin {

    private static UnifyPayPlugin instance;

    /** The last pay request sent (what a test reads to see the channel started). */
    public static UnifyPayRequest lastRequest;

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    /** No wallet app takes the request: the order stays unpaid. */
    public void sendPayRequest(UnifyPayRequest request) {
        lastRequest = request;
    }

    public WXListener getWXListener() {
        return new WXListener();
    }

    /** The WeChat mini-program's answer; the plugin would pass it to a pay listener, and the app sets none. */
    public static class WXListener {
        public void onResponse(Context context, BaseResp resp) {
        }
    }
}
