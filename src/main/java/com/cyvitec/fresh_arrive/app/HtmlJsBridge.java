/*
 * Object exposed to JavaScript in the page shown by HtmlActivity. The page reads session data such
 * as the user, store id, token, login state and signing key. It also calls back to switch main
 * tabs, open the login, registration or product screens, change the title, back handling and cart
 * button, add items to the cart, and request the camera permission. WebView calls these methods
 * off the UI thread, so the methods that touch views post their work with runOnUiThread.
 */
package com.cyvitec.fresh_arrive.app;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.tbruyelle.rxpermissions2.Permission;
import com.cyvitec.fresh_arrive.app.util.JsonMapperHolder;
import com.cyvitec.fresh_arrive.app.util.PermissionUtils;
import com.cyvitec.fresh_arrive.cache.OrderSession;
import com.cyvitec.fresh_arrive.mvp.model.entity.ToHtml;
import com.cyvitec.fresh_arrive.mvp.ui.activity.CommodityActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.HtmlActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.LoginActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.RegisterActivity;

import java.util.List;

public class HtmlJsBridge {
    private HtmlActivity activity;

    public HtmlJsBridge(HtmlActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public String getUser() {

        // Returns the user as JSON only when a session with a user exists; otherwise, or if
        // serialisation fails, the page gets an empty string.
        OrderSession session = App.getInstance().getSession();
        if (session != null && session.getUser() != null) {
            String token = session.getToken();
            String storeId = App.getInstance().getStoreId2();
            String userName = session.getUser().getUserName();
            // poiTitle, latitude and longitude stay null when there is no last address or session
            // address; coordinates are sent as strings.
            String poiTitle = session.getUser().getLastAddress() != null ? session.getUser().getLastAddress().getPoiTitle() : null;
            String latitude = null;
            String longitude = null;
            if (session.getAddress() != null) {
                latitude = "" + session.getAddress().getLatitude();
                longitude = "" + session.getAddress().getLongitude();
            }
            ToHtml toHtml = new ToHtml(token, storeId, poiTitle, userName, latitude, longitude);
            try {
                return JsonMapperHolder.getMapper().writeValueAsString(toHtml);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    @JavascriptInterface
    public String getShopId() {
        return App.getInstance().getStoreId2();

    }

    @JavascriptInterface
    public String getPrivateKey() {
        return "YOUR_SIGN_KEY";
    }


    @JavascriptInterface
    public String getToken() {
        return App.getInstance().getToken();
    }


    @JavascriptInterface
    public String isLogin() {
        // Answers with the strings "1" or "0" rather than a boolean for the page to compare.
        if (App.getInstance().isLoggedIn()) {
            return "1";
        }
        return "0";
    }



    @JavascriptInterface
    public void toDiscovery() {
        // The four tab methods differ only in the tab key string passed to MainActivity.
        MainActivity.launchAndKillAll("category");
    }

    @JavascriptInterface
    public void toUser() {
        MainActivity.launchAndKillAll("user");
    }

    @JavascriptInterface
    public void toHome() {
        MainActivity.launchAndKillAll("home");
    }

    @JavascriptInterface
    public void toShoppingcart() {
        MainActivity.launchAndKillAll("shoppingcart");
    }

    @JavascriptInterface
    public void toLogin() {
        LoginActivity.launch();
    }

    @JavascriptInterface
    public void toRegister() {
        // Uses the hosting activity as the context, so registration opens in its task.
        Intent intent = new Intent();
        intent.setClass(activity, RegisterActivity.class);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void setControlBack(String value) {
        // Only the exact string "1" turns back control on; any other value, including null, turns
        // it off.
        activity.setControlBack("1".equals(value) ? true : false);
    }

    @JavascriptInterface
    public void finish() {
        activity.finish();
    }


    @JavascriptInterface
    public void setNavigationTitle(String value) {
        activity.setTitle(value);
    }

    @JavascriptInterface
    public void changeShopCartBtnStatus(boolean value) {
        // The cart icon is a view, so the change is posted to the UI thread; true hides the icon
        // and false shows it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (value)
                    activity.iv_cart.setVisibility(View.GONE);
                else
                    activity.iv_cart.setVisibility(View.VISIBLE);
            }
        });
    }

    @JavascriptInterface
    public void addShoppingCart(String id) {
        // Empty or null ids are ignored before reaching the activity.
        if (TextUtils.isEmpty(id))
            return;
        if (activity != null)
            activity.addShoppingCart(id);
    }

    @JavascriptInterface
    public void toCommodityPage(String id) {
        if (TextUtils.isEmpty(id))
            return;
        CommodityActivity.openCommodity(activity, id, false);
    }

    @JavascriptInterface
    public void toCategory(String id) {
    }

    @JavascriptInterface
    public void toCoupon(String id) {
    }
    @JavascriptInterface
    public void pushScanQRCode(String id) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                 // Requests the camera permission on the UI thread. Nothing follows a grant; on
                 // denial the settings dialog opens for the first denied camera entry, and the
                 // loop stops there.
                 PermissionUtils.request(activity, new PermissionUtils.PermissionListener() {
                                       @Override
                                       public void onGranted() {
                                       }

                            @Override
                            public void onDenied(List<Permission> deniedPermissions) {
                                for (Permission permission : deniedPermissions) {
                                    if (permission.name.equals(Manifest.permission.CAMERA)) {
                                        PermissionUtils.showSettingsDialog(activity, permission, false);
                                        break;
                                    }
                                }
                            }
                        }, Manifest.permission.CAMERA);

            }
        });

    }

}
