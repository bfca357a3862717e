/*
 * Settings screen. It shows the app version and cache size and offers rating the app, clearing the
 * cache, logging out and opening the agreement page. setttingClick routes the taps. Clearing the
 * cache and logging out each go through a ConfirmDialog3, whose confirm and cancel callbacks
 * dismiss the kept dialog field. Logout is two-phase: the confirm callback only asks the
 * presenter, and the presenter's answer arrives in showLogoutResult, which ends the session and
 * returns to login.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.CacheUtils;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ToastUtils;
import com.cyvitec.fresh_arrive.contract.SettingModule;
import com.cyvitec.fresh_arrive.di.DaggerSettingComponent;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.presenter.SettingPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ConfirmDialog3;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingModule {

    @BindView(R.id.rl_pingjia)
    RelativeLayout rlPingJia;
    @BindView(R.id.rl_huancun)
    RelativeLayout rlHuanCun;
    @BindView(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.tv_tui_login)
    TextView tvTuiLogin;
    /**
     * Kept so that a second tap while a dialog is showing does not stack a new one; a fresh dialog
     * is built only when none is visible.
     */
    ConfirmDialog3 clearCacheDialog;
    ConfirmDialog3 logoutDialog;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Only the title bar's left button is handled, and it closes the screen; other actions are
     * ignored.
     */
    private void onTitleBarAction(View view, int action, String extra) {
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
            finish();
        }
    }

    private void onClearCacheConfirmed(View view) {
        if (clearCacheDialog != null) {
            clearCacheDialog.dismiss();
        }
        // The label is then set to a fixed "0.00M" instead of measuring the cache again.
        CacheUtils.clearAllCache(getApplicationContext());
        tvCacheSize.setText("0.00M");
    }

    private void onClearCacheCancelled(View view) {
        if (clearCacheDialog != null) {
            clearCacheDialog.dismiss();
        }
    }

    private void onLogoutConfirmed(View view) {
        if (logoutDialog != null) {
            logoutDialog.dismiss();
        }
        // The session is not cleared here. That happens only in showLogoutResult, once the
        // presenter reports success.
        mPresenter.logout();
    }

    private void onLogoutCancelled(View view) {
        if (logoutDialog != null) {
            logoutDialog.dismiss();
        }
    }

    private void showClearCacheDialog() {
        if (clearCacheDialog == null || !clearCacheDialog.isDialogShowing()) {
            // The dialog is attached to whatever AppManager reports as the top activity, not
            // necessarily this one.
            clearCacheDialog = ConfirmDialog3.builder(AppManager.getAppManager().getTopActivity())
                    .setTitle("提示")
                    .setContent("是否清除缓存")
                    .setConfirm("确定", view -> onClearCacheConfirmed(view))
                    .setCancel("取消", view -> onClearCacheCancelled(view))
                    .setIconResId(1)
                    .build()
                    .showDialog();
        }
    }

    /**
     * Builds a market: URI for the package. When no installed app handles it, startActivity throws
     * ActivityNotFoundException, and the catch below shows a toast and opens a web page instead.
     */
    private void openAppStoreDetail(String pkg) {
        try {
            String uriParam = "market://details?id=";
            // 获取手机上的应用市场
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(uriParam + pkg);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ResourceUtils.showToast(App.getInstance(), "打开应用商店失败");
            openBrowserUrl("http://app.mi.com/detail/163525?ref=search");
        }
    }

    private void openBrowserUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void showError(ParseErrorThrowableEntity entity) {
        // The error's message is shown as a toast.
        ToastUtils.show(this,entity.getMsg());
    }

    public void showLogoutDialog() {
        if (logoutDialog == null || !logoutDialog.isDialogShowing()) {
            logoutDialog = ConfirmDialog3.builder(AppManager.getAppManager().getTopActivity())
                    .setTitle("提示")
                    .setContent("确定要退出登录吗?")
                    .setConfirm("确定", view -> onLogoutConfirmed(view))
                    .setCancel("取消", view -> onLogoutCancelled(view))
                    .setIconResId(1)
                    .build()
                    .showDialog();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // String concatenation turns a null version name into the text "null" instead of failing.
        tvVersion.setText(""+ResourceUtils.getVersionName(this));
        commonTitleBar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));
        commonTitleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // If reading the cache size throws, the label keeps its layout text and the screen still
        // opens.
        try{
            tvCacheSize.setText(CacheUtils.getTotalCacheSize(getApplicationContext()));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSettingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on null, then shows the text in a snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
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
     * Four ids share this handler. The agreement view has no field and exists only as a click
     * target.
     */
    @OnClick({R.id.rl_pingjia, R.id.rl_huancun, R.id.tv_tui_login, R.id.agreement})
    public void setttingClick(View view) {
        switch (view.getId()) {
            case R.id.rl_pingjia:
                // Passes this app's own package name so the store opens its own listing.
                openAppStoreDetail("com.cyvitec.fresh_arrive");
                break;
            case R.id.rl_huancun:
                showClearCacheDialog();
                break;
            case R.id.tv_tui_login:
                showLogoutDialog();
                break;
            case R.id.agreement:
                startActivity(new Intent(SettingActivity.this, AgreementPrivacyActivity.class));
                break;
        }
    }

    @Override
    public void showLogoutResult(String result) {
        // Only the exact string "true" ends the session; any other result leaves the user logged
        // in and shows nothing.
        if (result.equals("true")) {
            App.getInstance().logout();
            // The login screen is started before the others are killed, so killAll, which spares
            // LoginActivity, always leaves it running.
            LoginActivity.launch();
            AppManager.getAppManager().killAll(LoginActivity.class);
        }
    }

}
