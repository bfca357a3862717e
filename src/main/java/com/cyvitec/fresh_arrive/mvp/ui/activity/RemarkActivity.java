/*
 * Lets the user edit an order remark. initData fills the text box from the "content" extra. The OK
 * button returns the trimmed text with RESULT_OK and closes the page. Leaving by the title bar
 * sets no result. The page has no presenter, and its loading hooks do nothing.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.mvp.ui.base.CyvitecBaseActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 订单备注: edits the remark passed in the "content" extra and hands it back under the same key
 * with RESULT_OK.
 */
public class RemarkActivity extends CyvitecBaseActivity implements IView {

    private EditText edtRemark;

    /**
     * Left empty, because there is no presenter to inject.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_remark;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        CommonTitleBar titleBar = findViewById(R.id.common_title_bar);
        titleBar.getCenterTextView().setText("订单备注");
        titleBar.setListener((v, action, extra) -> {
            // Closing here sets no result, so the caller receives RESULT_CANCELED with no data.
            if (action == 2) finish();
        });
        edtRemark = findViewById(R.id.edt_remark);
        // A missing extra gives null, which leaves the box empty.
        edtRemark.setText(getIntent().getStringExtra("content"));
        findViewById(R.id.tv_btn_ok).setOnClickListener(v -> {
            Intent data = new Intent();
            // The text is trimmed, so a remark made only of spaces comes back as "".
            data.putExtra("content", edtRemark.getText().toString().trim());
            setResult(RESULT_OK, data);
            finish();
        });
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
}
