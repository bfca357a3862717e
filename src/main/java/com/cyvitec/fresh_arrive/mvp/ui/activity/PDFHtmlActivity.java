/*
 * Displays a document inside a WebView by loading a bundled HTML asset and appending the URL
 * passed in the intent as that page's query string. start builds the launching intent; initData
 * reads the URL, hooks up the title bar and configures the WebView before loading. The back action
 * walks back through WebView history before closing, action 3 passes the URL to
 * ResourceUtils.handleUrl, and onRestart calls a restart() function in the loaded page. onDestroy
 * destroys the WebView before the base class runs.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.mvp.ui.base.CyvitecBaseActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 展示PDF界面
 */
public class PDFHtmlActivity extends CyvitecBaseActivity implements IView {
    @BindView(R.id.tvToolBar)
    CommonTitleBar titleView;
    @BindView(R.id.pdf_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.pdf_web_view)
    WebView webView;

    /**
     * Set once from the "url" extra in initData and reused by title-bar action 3.
     */
    private String url;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pdf;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * 启动方法
     */
    public static void start(Activity act, String url) {
        // Callers should launch through this method so the extra key matches what initData reads.
        Intent intent = new Intent(act, PDFHtmlActivity.class);
        intent.putExtra("url", url);
        act.startActivity(intent);
    }

    /**
     * 标题栏事件
     */
    private void onTitleBarAction(View v, int i, String s) {
        // Action 2 goes back, action 3 hands the URL to ResourceUtils.handleUrl, and other actions
        // are ignored.
        switch (i) {
            case 2://返回
                goBackOrFinish();
                break;
            case 3:
                ResourceUtils.handleUrl(url);
                break;
            default:
                break;
        }

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        titleView.setListener((view, action, extra) -> onTitleBarAction(view, action, extra));
        titleView.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        initWebSettings();
    }

    //初始化WebSettings
    private void initWebSettings() {
        WebSettings settings = webView.getSettings();
        // JavaScript must stay enabled, because onRestart calls restart() in the page.
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        webView.loadUrl("file:///android_asset/show_pdf.html?" + url);
    }




    @Override
    public void showLoading() {
        // Uses the shared dialog from LoadingDialogManager's single instance.
        LoadingDialogManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message, then shows it as a toast against the application instance.
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getInstance(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    /**
     * 返回和退出
     */
    private void goBackOrFinish() {
        // Back first pops WebView history, so in-page navigation is undone before the activity
        // closes.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Tells the page to run its restart() function each time the activity comes back from
        // being stopped; the null check skips this when the view is not bound.
        if (null != webView) {
            webView.loadUrl("javascript:restart()");
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy runs, while the field still refers to
        // it.
        if (null != webView) {
            webView.destroy();
        }
        super.onDestroy();
    }

}
