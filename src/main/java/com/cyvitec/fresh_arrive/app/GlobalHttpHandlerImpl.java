/*
 * Runs before each HTTP request to make sure a token exists, fetching one synchronously from the
 * auth endpoint when it is empty. It then rebuilds the request with the token, a signed timestamp,
 * device details and the current order fields as headers. The token lives in App, where the error
 * subscriber clears it on session codes, so the next request fetches a new one. Responses pass
 * through unchanged.
 */
package com.cyvitec.fresh_arrive.app;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebSettings;

import com.example.checktimeutil.TimeErrorActivity;
import com.example.deviceidutil.DeviceIdUtil;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.fresh_arrive.app.util.HttpUtils;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.app.util.SignUtils;
import com.cyvitec.fresh_arrive.mvp.model.entity.AuthEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.TokenInfoEntity;
import com.cyvitec.fresh_arrive.mvp.model.api.ApiUrls;
import com.google.gson.Gson;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 这里可以提供一些公共部分通用的网络请求验证信息的 http 请求，会存入到 {@link Request} 中
 */
public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    private Context context;

    public GlobalHttpHandlerImpl(Context context) {
        this.context = context;
    }

    /**
     * Static and synchronized, so parallel requests with no token wait for a single auth call. A
     * thread that enters after another has succeeded sees the token and returns at once.
     */
    private static synchronized boolean refreshToken() {
        if (App.getInstance().getToken() != null && !"".equals(App.getInstance().getToken()))
            return true;
        try {
            String jsonParams = new Gson().toJson(new AuthEntity().initAuthEntity(App.getInstance().getApplicationContext()));
            // Blocks the calling thread on the network call, with a timeout value of 10000.
            String str = HttpUtils.postJson(ApiUrls.xdaApiUrl + "/gateXdaApi/auth", jsonParams, 10000);
            JSONObject jsonObject = new JSONObject(str);
            JSONObject resultObj = jsonObject.getJSONObject("result");
            if (resultObj.getBoolean("success")) {
                JSONObject dataobj = jsonObject.getJSONObject("data");
                TokenInfoEntity tokenInfo = new Gson().fromJson(dataobj.toString(), TokenInfoEntity.class);
                App.getInstance().setToken(tokenInfo.getToken());
                return true;
            } else {
                // A failed result with code W0002 opens the time-error screen and leaves the token
                // as it is. Any other failure resets it to empty, so the next request tries again.
                if ("W0002".equals(resultObj.optString("code"))) {
                    Intent intent = new Intent(App.getInstance(), TimeErrorActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ArmsUtils.startActivity(intent);
                } else
                    App.getInstance().setToken("");
                return false;
            }
        } catch (JSONException e) {
            // A malformed reply returns false; the caller ignores the result and sends the request
            // with whatever token is stored.
            e.printStackTrace();
            return false;
        }
    }

    private String buildUserAgent() {
        String userAgent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                userAgent = WebSettings.getDefaultUserAgent(context);
            } catch (Exception e) {
                userAgent = System.getProperty("http.agent");
            }
        } else {
            userAgent = System.getProperty("http.agent");
        }
        StringBuffer sb = new StringBuffer();
        // OkHttp accepts only printable ASCII in header values, so each control or non-ASCII
        // character is written as a backslash, the letter u and four lowercase hex digits; é
        // (0xE9) becomes u00e9 after the backslash.
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public Request buildRequest(Interceptor.Chain chain) {
        // The signature is computed from the signing key, this millisecond timestamp and the token
        // together, so it is tied to the timestamp and token headers sent with it.
        String timestamp = System.currentTimeMillis() + "";
        String token = App.getInstance().getToken();
        String signature = SignUtils.sign("YOUR_SIGN_KEY" + timestamp + token);
        String deviceId = DeviceIdUtil.getDeviceId(context);
        // Starts from chain.request(), not the request passed to onHttpRequestBefore. header()
        // replaces any value already set, and User-Agent is removed before adding so only the
        // escaped value remains.
        return chain.request()
                .newBuilder()
                .header("token", token)
                .header("timestamp", timestamp)
                .header("signature", signature)
                .header("Accept-Encoding", "identity")
                .header("appVersion", ResourceUtils.getVersionName(context))
                .header("brand", Build.BRAND)
                .header("model", Build.MODEL)
                .header("deviceId", deviceId)
                .removeHeader("User-Agent").addHeader("User-Agent", buildUserAgent())
                .header("orderDate", App.getInstance().getOrderTime2() == null ? "" : App.getInstance().getOrderTime2())
                .header("deliveryTimeRange", App.getInstance().getDeliveryTimeRange2() == null ? "" : App.getInstance().getDeliveryTimeRange2())
                .header("deliveryBatch", App.getInstance().getDeliveryBatch2() == null ? "" : App.getInstance().getDeliveryBatch2())
                .header("virtualdeviceid", DeviceIdUtil.getVirtualDeviceId(context, ApiUrls.xdaApiUrl, App.getInstance().getToken()))
                .header("logisticscenterid", App.getInstance().getLogisticsCenterId2() != null ? App.getInstance().getLogisticsCenterId2() : "")
                .header("systemType", "1")
                .header("systemVersion",Build.VERSION.RELEASE)
                .build();
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        // Only an empty or missing token triggers the auth call. Its result is not checked, so the
        // request goes out even when the refresh failed.
        if (App.getInstance().getToken() == null || "".equals(App.getInstance().getToken())) {
            refreshToken();
        }
        request = buildRequest(chain);
        return request;
    }

    /**
     * 不处理请求结果, 直接返回 {@code response}
     */
    @Override
    public Response onHttpResultResponse(String domainUrl, Interceptor.Chain chain, Response response) {
        return response;
    }
}
