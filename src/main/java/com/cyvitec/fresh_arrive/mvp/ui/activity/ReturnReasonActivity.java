/*
 * Lets the user pick a return reason from a fixed list of four. initData turns REASONS into
 * ReturnReasonBean items and shows them through ReasonReturnAdapter in a vertical RecyclerView. A
 * row click returns that row's code and name to the caller and closes the page. The list is built
 * on the device, so no request is made to show it.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.contract.BaseEmptyView;
import com.cyvitec.fresh_arrive.di.DaggerReturnReasonComponent;
import com.cyvitec.fresh_arrive.mvp.model.entity.ReturnReasonBean;
import com.cyvitec.fresh_arrive.mvp.presenter.ReturnReasonPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.ReasonReturnAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货原因: a fixed list; the chosen reason goes back to the return form with result code 1000
 * and the extras "type" and "name".
 */
public class ReturnReasonActivity extends BaseActivity<ReturnReasonPresenter> implements BaseEmptyView {

    /**
     * Each entry is a pair of {code, name}, and the order here is the row order. Tapping the
     * second row, for example, returns type "2" and name 数量不符.
     */
    private static final String[][] REASONS = {{"1", "质量问题"}, {"2", "数量不符"}, {"3", "规格不符"}, {"4", "其他"}};

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerReturnReasonComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_return_reason;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        CommonTitleBar titleBar = findViewById(R.id.common_title_bar);
        titleBar.getCenterTextView().setText("退货原因");
        titleBar.setListener((v, action, extra) -> {
            if (action == 2) finish();
        });
        // The click lambda reads this same list, so a row's position maps straight to the bean it
        // shows.
        List<ReturnReasonBean> reasons = new ArrayList<>();
        for (String[] reason : REASONS) {
            ReturnReasonBean bean = new ReturnReasonBean();
            bean.setQuestionType(reason[0]);
            bean.setQuestionName(reason[1]);
            reasons.add(bean);
        }
        ReasonReturnAdapter adapter = new ReasonReturnAdapter(this, reasons);
        adapter.setOnClickListener((view, position) -> {
            Intent data = new Intent();
            data.putExtra("type", reasons.get(position).getQuestionType());
            data.putExtra("name", reasons.get(position).getQuestionName());
            // The result code is 1000, not RESULT_OK, so the caller has to check for 1000. Leaving
            // by the title bar returns no data.
            setResult(1000, data);
            finish();
        });
        RecyclerView rvReason = findViewById(R.id.rv_reason);
        // The layout manager uses its default vertical orientation, so there is one reason per
        // row.
        rvReason.setLayoutManager(new LinearLayoutManager(this));
        rvReason.setAdapter(adapter);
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
