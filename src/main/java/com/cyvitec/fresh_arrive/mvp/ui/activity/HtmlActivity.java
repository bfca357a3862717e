/*
 * Shows a web page in a WebView under a title bar with share and cart icons, configured by the
 * url, noShare and noCart extras that launch and launchNoCheckLogin put into the intent. initData
 * reads those extras, sets up the title bar, registers an HtmlJsBridge under the name "mobile" and
 * extends the user agent. setupWebView then installs the clients and loads the url.
 * addShoppingCart and setTitle post their work to the UI thread, so they can be called from other
 * threads. The back key and the title bar both go through goBackOrExit, and a cart-refresh event
 * updates the count badge.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.HtmlJsBridge;
import com.cyvitec.fresh_arrive.app.util.JsonMapperHolder;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.app.util.ShopCartHelper;
import com.cyvitec.fresh_arrive.mvp.model.api.MessageEvent;
import com.cyvitec.fresh_arrive.mvp.model.entity.HtmlCommodityExtity;
import com.cyvitec.fresh_arrive.mvp.ui.base.CyvitecBaseActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.IOException;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 通用的H5页面支持
 */
public class HtmlActivity extends CyvitecBaseActivity implements IView {

    @BindView(R.id.titleView)
    CommonTitleBar titleView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Found inside the title bar in initData rather than bound by ButterKnife.
     */
    TextView cartCountView;

    private String url;
    private boolean noShare;
    private boolean noCart;


    /**
     * Target view for the add-to-cart animation started in flyToCart.
     */
    public ImageView iv_cart;
    /**
     * When true, back is handed to the page by calling its nhback script function instead of
     * moving through the WebView history.
     */
    boolean controlBack = false;

    /**
     * Checks in this order: back controlled by the page, then the WebView history, and only when
     * there is no history does it close the activity.
     */
    private void goBackOrExit() {
        if (controlBack) {
            if (webView != null) {
                webView.loadUrl("javascript:nhback()");
            }
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * js调用加入购物车动画
     */
    private void flyToCart(String obj) {
        // The JSON is parsed into HtmlCommodityExtity. A parse failure is logged and leaves
        // commodity null, so the method returns without any animation.
        HtmlCommodityExtity commodity = null;
        try {
            commodity = JsonMapperHolder.getMapper().readValue(obj, HtmlCommodityExtity.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (commodity == null) {
            return;
        }
            // The start point comes from the page's posX and poxY values in dp, converted to
            // pixels; for example, 100 dp at a density of 2 becomes 200 px. The animation ends at
            // iv_cart.
            ShopCartHelper.addToCartFromStart(HtmlActivity.this, commodity, HtmlActivity.this,
                    new int[]{ArmsUtils.dip2px(HtmlActivity.this, (float) commodity.getPosX()), ArmsUtils.dip2px(HtmlActivity.this, (float) commodity.getPoxY())}, iv_cart, true, null);

    }

    /**
     * Only action 2 goes back; every other title bar action is ignored.
     */
    private void onTitleBarAction(View view, int action, String title) {
        switch (action) {
            case 2:
                goBackOrExit();
                break;
            default:
                break;
        }
    }

    private void onCartClick(View view) {
        // The cart screen is opened through MainActivity.launchAndExit only when requireLogin
        // returns true.
        if (App.getInstance().requireLogin()) {
            MainActivity.launchAndExit(this, "shoppingcart", true);
        }

    }

    private void setupWebView() {
        // JavaScript and DOM storage are switched on before any page loads.
        WebSettings webSettings = webView.getSettings();
        //启用js
        webSettings.setJavaScriptEnabled(true);
        //DOM存储
        webSettings.setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String web) {
                try {

                    if (web.startsWith("intent://")) {
                        return false;
                    }
                    // Any other non-http scheme is handed to the system with ACTION_VIEW in a new
                    // task. A failure, such as no matching app, is only logged, and true is still
                    // returned so the WebView does not try to load the link. http and https links
                    // fall through to false and load in place.
                    if (!web.startsWith("http")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(web));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                if (progressBar!=null) {
                    // The bar is hidden once progress reaches 100; below that it is shown with the
                    // current value.
                    if (newProgress >= 100) {
                        progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                    } else {
                        progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                        progressBar.setProgress(newProgress);//设置进度值
                    }
                }


                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // The page's title replaces the title bar text, including the default set in
                // initData.
                titleView.getCenterTextView().setText(title);
            }

        });
        // The url is loaded only after both clients are installed, so the first load already
        // reports its progress and title.
        webView.loadUrl(url);
    }

    private void updateCartBadge() {
        // Nothing changes when noCart is set. Otherwise a count of 0 hides the badge and any other
        // value is shown as text.
        if(!noCart) {
            if (App.getInstance().getSelectedIndex() == 0 || cartCountView==null) {
                cartCountView.setVisibility(View.GONE);
            } else {
                cartCountView.setVisibility(View.VISIBLE);
                cartCountView.setText(App.getInstance().getSelectedIndex() + "");
            }
        }
    }

    /**
     * Starts the page only when checkLogin passes; launchNoCheckLogin builds the same intent
     * without that check.
     */
    public static void launch(Activity context, String url, boolean noShare, boolean noCart) {
        if (App.getInstance().checkLogin(context)) {
            Intent intent = new Intent(context, HtmlActivity.class);
            intent.putExtra("url",url);
            intent.putExtra("noShare",noShare);
            intent.putExtra("noCart",noCart);
            context.startActivity(intent);
        }
    }

    public static void launchNoCheckLogin(Activity context, String url, boolean noShare, boolean noCart) {
            Intent intent = new Intent(context, HtmlActivity.class);
            intent.putExtra("url",url);
            intent.putExtra("noShare",noShare);
            intent.putExtra("noCart",noCart);
            context.startActivity(intent);
    }

    public void addShoppingCart(String good) {
        // flyToCart touches views and starts an animation, so it is run on the UI thread.
        runOnUiThread(() -> flyToCart(good));
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        // Both flags default to false, so the share and cart icons show unless the caller asks to
        // hide them.
        noShare = getIntent().getBooleanExtra("noShare",false);
        noCart = getIntent().getBooleanExtra("noCart",false);

        titleView.setListener((view, action, title) -> onTitleBarAction(view, action, title));
        titleView.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        cartCountView = (TextView) titleView.findViewById(R.id.cart_count);
        titleView.findViewById(R.id.iv_share).setVisibility(noShare?View.GONE:View.VISIBLE);
        iv_cart = (ImageView) titleView.findViewById(R.id.iv_cart);
        iv_cart.setVisibility(noCart?View.GONE:View.VISIBLE);
        cartCountView.setVisibility(noCart?View.GONE:View.VISIBLE);
        iv_cart.setOnClickListener((v) -> onCartClick(v));
        titleView.getCenterTextView().setText("优选生活");
        // From API 21, compatibility mode lets secure pages load some insecure resources instead
        // of blocking all of them.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The bridge is exposed to page scripts under the global name "mobile".
        webView.addJavascriptInterface(new HtmlJsBridge(this), "mobile");
        // Appends a platform tag and the app's version name to the default user agent.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " PLATFORM/Android SAMPLE_APP/YC SAMPLE_SDK/" + ResourceUtils.getVersionName(this));

        // The badge is set before the page starts loading.
        updateCartBadge();
        setupWebView();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_html;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show(this);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message is rejected; otherwise it is shown through ArmsUtils.makeText with the
        // application instance as context.
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getInstance(), message);
    }

    public void loadUrl(String url) {
        // Does nothing when the WebView is gone or the url is null or empty.
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy runs.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always goes through goBackOrExit, and false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//如果按返回键需要控制界面不能返回
            goBackOrExit();
            return false;
        }
        return false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (webView != null) {
            // On returning to this activity, the page's restart script function is called.
            webView.loadUrl("javascript:restart()");
        }
    }

    /**
     * Runs on the main thread for events posted with this tag and refreshes the cart badge.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_SHOPPING_CART_REFRESH_QUANTITY")
    public void onShoppingCartMessageEvent(MessageEvent event) {
        updateCartBadge();
    }

    public void setControlBack(boolean controlBack) {
        this.controlBack = controlBack;
    }

    public void setTitle(String title) {
        // The title is set on the UI thread; the null check skips the update once the views have
        // been unbound.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (titleView != null) {
                    titleView.getCenterTextView().setText(title);
                }
            }
        });
    }
}
