/*
 * Starts a payment through one of several external payment SDKs, chosen by an integer payType
 * code. payWithOptions turns a PayInfo into a payload string for that code: a Gson-serialized
 * pre-pay bill or the order id. handlePayResult then stores the order id and code in the static
 * fields, optionally opens the waiting result screen, and dispatches to the SDK call for the code.
 * checkPayEnvironment is a separate pre-check that the app the chosen code needs is installed; if
 * it is not, it shows a toast and returns false. The static fields are shared across the process
 * and overwritten on each payment.
 */
package com.cyvitec.fresh_arrive.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.mvp.model.api.ApiUrls;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayInfo;
import com.cyvitec.fresh_arrive.mvp.ui.activity.PayResultActivity;
import com.unionpay.UPPayAssistEx;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUtils {

    /**
     * Written by handlePayResult on every call, even when payData is empty and no SDK call
     * follows.
     */
    public static int payType;
    public static String orderId;

    /**
     * A NameNotFoundException from the package lookup is treated as "not installed".
     */
    public static boolean isAlipayInstalled(Context ctx) {
        PackageInfo packageInfo;
        try {
            packageInfo = ctx.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        return packageInfo != null;
    }

    public static boolean isWechatInstalled(Context ctx) {
        PackageInfo packageInfo;
        try {
            packageInfo = ctx.getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        return packageInfo != null;
    }

    public static boolean isUnionPayInstalled(Context ctx) {
        return UPPayAssistEx.checkWalletInstalled(ctx);
    }

    /**
     * payWithOptions produces payData only for codes 5, 18, 3, 1 and 2, so codes -105, -103 and
     * -102 reaching this method through it stop at the empty check. A null order id for 18 or 3
     * stops here too.
     */
    private static void handlePayResult(Activity activity, int payType, PayInfo payInfo, String payData, boolean isFinish, boolean result) {
        orderId = payInfo.getOrderId();
        PayUtils.payType = payType;
        if (TextUtils.isEmpty(payData)) {
            return;
        }
        // The waiting screen is launched before the SDK call. The result flag additionally
        // finishes the calling activity.
        if (isFinish) {
            PayResultActivity.launchWaiting(activity, false, payType, orderId, payInfo.isOrderPayment());
            if (result) {
                activity.finish();
            }
        }
        if (payType == -105 || payType == 5) {
            payViaUnionPay(activity, payData);
        } else if (payType == 18 || payType == 3) {
            launchMiniProgram(activity, payData, payInfo, payType);
        } else if (payType == -103) {
            handlePayAction2(activity, payData);
        } else if (payType == -102) {
            handlePayAction1(activity, payData);
        } else if (payType == 1) {
            payViaUnifyChannel04(activity, payData);
        } else if (payType == 2) {
            payViaUnifyChannel01(activity, payData);
        }
    }

    public static void pay(Activity activity, int payType, PayInfo payInfo, boolean isFinish) {
        payWithOptions(activity, payType, payInfo, isFinish, false);
    }

    /**
     * Returns without storing anything when payInfo is null. Any code outside 5, 18, 3, 1 and 2
     * leaves payData null, so handlePayResult records the ids and returns without launching an
     * SDK.
     */
    public static void payWithOptions(Activity activity, int payType, PayInfo payInfo, boolean isFinish, boolean result) {
        if (payInfo == null) {
            return;
        }
        String payData = null;
        com.google.gson.Gson serializer = new com.google.gson.Gson();
        switch (payType) {
            case 5:
                payData = serializer.toJson(payInfo.getUnionPayPrePayBill());
                break;
            case 18:
                payData = payInfo.getOrderId();
                break;
            case 3:
                payData = payInfo.getOrderId();
                break;
            case 1:
                payData = serializer.toJson(payInfo.getAlipayPrePayBill());
                break;
            case 2:
                payData = serializer.toJson(payInfo.getWechatPrePayBill());
                break;
            default:
                break;
        }
        handlePayResult(activity, payType, payInfo, payData, isFinish, result);
    }

    /**
     * Codes not listed pass and return true. For example, code 18 requires isWechatInstalled to
     * succeed, and code 5 requires isUnionPayInstalled.
     */
    public static boolean checkPayEnvironment(Context ctx, int payType) {
        if (payType == -102 || payType == 1) {
            if (!isAlipayInstalled(ctx)) {
                ToastUtils.showToast(ctx, "支付宝应用未安装，请安装后再试！");
                return false;
            }
        } else if (payType == -103 || payType == 2 || payType == 18 || payType == 3) {
            if (!isWechatInstalled(ctx)) {
                ToastUtils.showToast(ctx, "请到设置页面开启“读取已安装应用列表”权限");
                return false;
            }
        } else if (payType == 5 || payType == -105) {
            if (!isUnionPayInstalled(ctx)) {
                ToastUtils.showToast(ctx, "请到设置页面开启“读取已安装应用列表”权限.未安装云闪付，请安装后再试！");
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the mini program page path as a query string from the token, PayInfo fields and app
     * version. Order-related parameters are appended only for order payments.
     */
    public static void launchMiniProgram(Context ctx, String payData, PayInfo payInfo, Integer payType) {
        String url = "/pages/index/index?token=" + App.getInstance().getToken()
                + "&payAmount=" + nullToEmpty(payInfo.getPayAmount())
                + "&billCode=" + payData
                + "&payType=" + payType
                + "&appVersion=" + ResourceUtils.getVersionName(ctx)
                + "&couponUserId=" + payInfo.getCouponUserId()
                + "&orderType=" + payInfo.getOrderType();
        if (payInfo.isOrderPayment()) {
            url += "&orderAmount=" + nullToEmpty(payInfo.getOrderAmount())
                    + "&orderTime=" + nullToEmpty(payInfo.getOrderTime())
                    + "&varietySum=" + payInfo.getVarietySum()
                    + "&xdaPreOrder=" + payInfo.getXdaPreOrder()
                    + "&remark=" + nullToEmpty(payInfo.getRemark())
                    + "&commodityNum=" + nullToEmpty(payInfo.getCommodityNum())
                    + "&deliveryTimeRange=" + App.getInstance().getDeliveryTimeRange2()
                    + "&deliveryBatch=" + App.getInstance().getDeliveryBatch2();
            // For orderType 2, the bill code is sent as orderId; for any other type, payData (the
            // order id passed in for codes 18 and 3) is sent.
            if (payInfo.getOrderType() == 2) {
                url += "&orderId=" + payInfo.getBillCode();
            } else {
                url += "&orderId=" + nullToEmpty(payData);
            }
        }
        IWXAPI api = WXAPIFactory.createWXAPI(ctx, "WECHAT_APP_ID_PLACEHOLDER");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.path = url; //拉起小程序页面的可带参路径
        req.userName = payInfo.getOriginalAppId(); // 填小程序原始ID
        // The release mini program type is used only when the active API URL equals the base URL;
        // any other URL selects the preview type.
        if (ApiUrls.xdaApiUrl.equals(ApiUrls.xdaBaseUrl)) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        } else {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        }
        api.sendReq(req);
    }

    /**
     * The "tn" value is read from the serialized pre-pay bill; if payData is not JSON or has no
     * "tn" field, the default literal is passed to startPay.
     */
    public static void payViaUnionPay(Context context, String payData) {
        String tn = "空";
        try {
            JSONObject jsonObject = new JSONObject(payData);
            tn = jsonObject.getString("tn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UPPayAssistEx.startPay(context, null, null, tn, "00");
    }

    /**
     * Differs from payViaUnifyChannel01 only in the channel string; handlePayResult routes code 1
     * here and code 2 to channel "01".
     */
    public static void payViaUnifyChannel04(Context context, String payData) {
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = "04";
        request.payData = payData;
        UnifyPayPlugin.getInstance(context).sendPayRequest(request);
    }

    public static void payViaUnifyChannel01(Context context, String payData) {
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = "01";
        request.payData = payData;
        UnifyPayPlugin.getInstance(context).sendPayRequest(request);
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    public static void handlePayAction1(Context context, String payData) {
    }


    public static void handlePayAction2(Context context, String payData) {
    }

}
