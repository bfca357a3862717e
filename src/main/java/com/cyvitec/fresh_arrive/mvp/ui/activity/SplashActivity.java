/*
 * Launch screen that holds back startup until the privacy agreement is accepted. initData, unless
 * the task was only brought to the front, sets App.sState to 1 and calls checkAgreementAndStart.
 * If the stored flag is true, a Timer waits 350 ms, initializes the map and the analytics SDK, and
 * opens MainActivity. Otherwise an agreement dialog appears. Agreeing stores the flag and starts
 * at once. Refusing opens a second dialog, whose agree button runs the check again and whose exit
 * button finishes the activity. The preference key "string.agree_agreement" ties the check and the
 * agree path together.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.AppDirectories;
import com.cyvitec.fresh_arrive.cache.BooleanPrefs;
import com.cyvitec.fresh_arrive.contract.SplashView;
import com.cyvitec.fresh_arrive.di.SplashComponent;
import com.cyvitec.fresh_arrive.mvp.presenter.SplashPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.widget.PrivacyDialog;
import com.umeng.commonsdk.UMConfigure;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashView {
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    /**
     * First-run agreement dialog; reconsiderDialog is the follow-up shown after a refusal.
     */
    PrivacyDialog agreementDialog;
    PrivacyDialog reconsiderDialog;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // An existing task was only brought to the front; don't start the flow again
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        App.sState = 1;
        checkAgreementAndStart();
    }

    private void initApp() {
        // Posted to the UI thread because initApp is also called from the Timer's background
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                App.getInstance().initMap();
            }
        });
        initUmengSdk();
    }

    private void initUmengSdk() {
        // Debuggable builds report the "test" channel and release builds report "official".
        String channel = isDebuggable() ? "test" : "official";

        UMConfigure.init(
                this,
                "YOUR_UMENG_APP_KEY",
                channel,
                UMConfigure.DEVICE_TYPE_PHONE,
                "");
        // The app's directories are created each time the SDK is initialized.
        AppDirectories.createDirs(getApplicationContext());
    }

    private void onReconsiderAgree(View v) {
        if (reconsiderDialog != null) {
            reconsiderDialog.dismiss();
        }
        // The flag is still false at this point, so this shows the agreement dialog again rather
        // than starting the app.
        checkAgreementAndStart();
    }

    private void onExitApp(View v) {
        if (reconsiderDialog != null) {
            reconsiderDialog.dismiss();
        }
        finish();
    }

    private void onAgreeAndStart(View v) {
        if (agreementDialog != null) {
            agreementDialog.dismiss();
        }
        // Stored before starting, so the next launch takes the timed path without any dialog.
        BooleanPrefs.putBoolean(this, "string.agree_agreement", true);
        initApp();
        initUmengSdk();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void onRefuseAgreement(View v) {
        if (agreementDialog != null) {
            agreementDialog.dismiss();
        }
        showExitConfirmDialog();
    }

    public boolean isDebuggable() {
        try {
            ApplicationInfo applicationInfo = getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit of the application's flags; if reading the flags
            // throws, the build counts as not debuggable.
            boolean debuggable = (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            return debuggable;
        } catch (Exception e) {
            return false;
        }
    }

    public void showExitConfirmDialog() {
        if (reconsiderDialog == null || !reconsiderDialog.isDialogShowing()) {
            reconsiderDialog = PrivacyDialog.newBuilder(this)
                    .setContext(this)
                    .setFirstPrompt(false)
                    .setPositiveButton("去同意", v -> onReconsiderAgree(v))
                    .setNegativeButton("退出应用", v -> onExitApp(v))
                    .build()
                    .showDialog();
        }
    }

    public void checkAgreementAndStart() {
        if (BooleanPrefs.getBoolean(this, "string.agree_agreement", false)) {
            // java.util.Timer runs the task on its own background thread after 350 ms, leaving the
            // splash image on screen in the meantime.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    initApp();
                    initUmengSdk();
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            }, 350);
        } else {
            // Avoids stacking a second agreement dialog when one is already visible.
            if (agreementDialog == null || !agreementDialog.isDialogShowing()) {
                agreementDialog = PrivacyDialog.newBuilder(this)
                        .setContext(this)
                        .setFirstPrompt(true)
                        .setPositiveButton("同意", v -> onAgreeAndStart(v))
                        .setNegativeButton("不同意", v -> onRefuseAgreement(v))
                        .build()
                        .showDialog();
            }
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        SplashComponent.builder()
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

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
