/*
 * Shows one TitleMsg passed as a Serializable extra named "titleMsg". start builds that intent and
 * can finish the calling activity. initData reads the extra, bolds the title bar's centre text,
 * sends the left title-bar button to finish, and copies the message's title and content into the
 * two text views. Loading and message calls go to LoadingDialogManager and ArmsUtils.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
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
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.mvp.model.entity.TitleMsg;
import com.cyvitec.fresh_arrive.mvp.ui.base.CyvitecBaseActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class MsgDetailActivity extends CyvitecBaseActivity implements IView {

    @BindView(R.id.mCommonTitleBar)
    CommonTitleBar mCommonTitleBar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Null when the intent carries no "titleMsg" extra; showMsgContent then leaves both text views
     * unchanged.
     */
    private TitleMsg currentMsg;
    private void setTitleBarListener() {
        mCommonTitleBar.setListener((v, action, extra) -> MsgDetailActivity.this.onTitleBarAction(v, action, extra));
    }
    private void showMsgContent(){
        if (currentMsg != null) {
            tv_title.setText(currentMsg.getTitle());
            tv_content.setText(currentMsg.getContent());
        }
    }
    private void setTitleBold() {
        mCommonTitleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
    /**
     * Only the left button is handled; every other title-bar action is ignored.
     */
    private void onTitleBarAction(View v, int action, String extra) {
        switch (action) {
            case CommonTitleBar.ACTION_LEFT_BUTTON:
                finish();
                break;
        }
    }

    /**
     * Finishes the caller only after startActivity, so the detail screen replaces it in the back
     * stack.
     */
    public static void start(Activity activity, TitleMsg msgBean, boolean needExit) {
        Intent intent = new Intent(activity, MsgDetailActivity.class);
        intent.putExtra("titleMsg", msgBean);
        activity.startActivity(intent);
        if (needExit) {
            activity.finish();
        }
    }

    /**
     * Empty, so no dependencies are injected into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getInstance(),message);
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
    public void initData(@Nullable Bundle savedInstanceState) {
        // Casting throws ClassCastException if the extra holds another Serializable type.
        currentMsg= (TitleMsg) getIntent().getSerializableExtra("titleMsg");
        setTitleBold();
        setTitleBarListener();
        showMsgContent();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_msg_detail;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
