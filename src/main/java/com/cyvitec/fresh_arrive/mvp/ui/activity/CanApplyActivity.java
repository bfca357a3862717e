/*
 * Lists the items a user may file a return or a complaint for on one delivery date, with a nested
 * header list of items that are already complete. complaintType from the intent picks the mode:
 * "1" means return with multi-select, and any other value means complaint with a single selection.
 * initData starts with today's date and asks the presenter for data, and showApplyCan then
 * replaces both item lists and refreshes the wrapping adapter. The date label opens a dialog whose
 * ranges are fetched once and cached, and picking a range reloads the list. The next button sends
 * the selected items to the return or complaint edit screen.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.di.CanApplyComponent;
import com.cyvitec.fresh_arrive.contract.ApplyView;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyCanBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.CanItemBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTimeRange;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.presenter.CanApplyPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.CanApplyAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.UnCanApplyAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.WrapRecyclerAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.widget.DateUtils;
import com.cyvitec.fresh_arrive.mvp.ui.widget.DeliveryTimeDialog2;
import com.cyvitec.fresh_arrive.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.fresh_arrive.mvp.ui.widget.StateLayout;
import com.cyvitec.fresh_arrive.mvp.ui.widget.WrapRecyclerView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description 可申请页面
 */

public class CanApplyActivity extends BaseActivity<CanApplyPresenter> implements ApplyView {
    @BindView(R.id.mRecyclerView)
    WrapRecyclerView mRecyclerView;
    @BindView(R.id.mStateLayout)
    StateLayout mStateLayout;
    @BindView(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.tv_btn_next)
    TextView tvBtnNext;
    @BindView(R.id.r_tv_top)
    TextView rTvTop;

    /**
     * Lives inside the header view of mRecyclerView, so it scrolls with the main list and is fed
     * by unCanApplyAdapter.
     */
    private RecyclerView unCanApplyRecyclerView;
    /**
     * Wraps canApplyAdapter to prepend the header; change notifications go to this wrapper because
     * it is the adapter the RecyclerView holds.
     */
    private WrapRecyclerAdapter wrapAdapter = null;
    private CanApplyAdapter canApplyAdapter = null;
    private UnCanApplyAdapter unCanApplyAdapter = null;

    private String complaintType;
    /**
     * Complaint reason from the last response, forwarded unchanged as "remark" to the edit screen.
     */
    private String remark;
    private String deliveryDate;
    /**
     * completeItems feed the header list, and canApplyItems feed the selectable list and carry
     * each item's selection flag. selectedItems is rebuilt from canApplyItems on every tap of the
     * next button.
     */
    private List<CanItemBean> completeItems = new ArrayList<>();
    private List<CanItemBean> canApplyItems = new ArrayList<>();
    private List<CanItemBean> selectedItems = new ArrayList<>();

    /**
     * Null until the first load; once set, later taps on the date label reuse it without a new
     * request.
     */
    List<DeliveryTimeRange> deliveryTimeRanges;
    DeliveryTimeDialog2 deliveryTimeDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_can_apply;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mStateLayout.setEmptyImage(R.drawable.ic_blank_page);
        // The state layout's refresh reruns the request with the current type and date.
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.requestCanApply(complaintType, deliveryDate);
            }

            @Override
            public void onRetry() {

            }
        });
        complaintType = getIntent().getStringExtra("complaintType");
        commonTitleBar.setListener((v, action, extra) -> onTitleBarClick(v, action, extra));
        commonTitleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The title depends on complaintType: "1" shows the return title, and anything else shows
        // the complaint title.
        if (complaintType.equals("1")) {
            commonTitleBar.getCenterTextView().setText("申请退货");
        } else {
            commonTitleBar.getCenterTextView().setText("申请投诉");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        canApplyAdapter = new CanApplyAdapter(this);
        wrapAdapter = new WrapRecyclerAdapter(canApplyAdapter);
        mRecyclerView.setAdapter(wrapAdapter);

        // Inflated with mRecyclerView as parent but not attached, so it gets list layout params
        // and enters the list only through addHeaderView.
        View headView = LayoutInflater.from(this).inflate(R.layout.item_cannotapply_head, mRecyclerView, false);
        unCanApplyRecyclerView = headView.findViewById(R.id.cannotRecyclerView);
        unCanApplyAdapter = new UnCanApplyAdapter(this);
        unCanApplyRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        unCanApplyRecyclerView.setAdapter(unCanApplyAdapter);
        wrapAdapter.addHeaderView(headView);

        // Both adapters start with empty lists so the screen renders before the first response
        // arrives.
        canApplyAdapter.replaceItems(canApplyItems, complaintType);
        unCanApplyAdapter.setItems(completeItems, complaintType);
        wrapAdapter.notifyDataSetChanged();
        canApplyAdapter.setOnClickListener((v, position) -> onItemClick(v, position));
        // Today's date is the initial filter; showApplyCan may overwrite it with the date the
        // response carries.
        deliveryDate = DateUtils.getCurrentDate();
        rTvTop.setVisibility(View.VISIBLE);
        rTvTop.setText("送货日期：" + deliveryDate);
        mPresenter.requestCanApply(complaintType, deliveryDate);
    }


    private void onTitleBarClick(View view, int action, String extra) {
        if (action == 2) {
            finish();
        }
    }

    /**
     * position is used directly as an index into canApplyItems. In return mode a tap toggles that
     * one item, so items A and C can both be selected. In complaint mode all flags are cleared
     * first, so tapping C after A leaves only C selected.
     */
    private void onItemClick(View view, int position) {
        if (complaintType.equals("1")) {
            if (canApplyItems.get(position).isSelect()) {
                canApplyItems.get(position).setSelect(false);
            } else {
                canApplyItems.get(position).setSelect(true);
            }
        } else {
            for (CanItemBean canItemBean : canApplyItems) {
                canItemBean.setSelect(false);
            }
            canApplyItems.get(position).setSelect(true);
        }
        canApplyAdapter.replaceItems(canApplyItems, complaintType);
        wrapAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_btn_next, R.id.r_tv_top})
    public void canApplyClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_next:
                // Cleared first so repeated taps do not add the same item twice; with nothing
                // selected the tap does nothing.
                selectedItems.clear();
                for (CanItemBean canItemData : canApplyItems) {
                    if (canItemData.isSelect()) {
                        selectedItems.add(canItemData);
                    }
                }
                if (selectedItems.size() > 0) {
                    // Both branches pass the same extras; only the target differs, with the return
                    // editor for "1" and the complaint editor otherwise.
                    if (complaintType.equals("1")) {
                        Intent intent = new Intent(CanApplyActivity.this, ApplyEditActivity.class);
                        Bundle extra = new Bundle();
                        extra.putString("remark", remark);
                        extra.putString("complaintType", complaintType);
                        extra.putString("deliveryDate", deliveryDate);//送货日期
                        // selectedItems is an ArrayList, so the cast to Serializable holds.
                        extra.putSerializable("selectList", (Serializable) selectedItems);//品类列表
                        intent.putExtras(extra);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(CanApplyActivity.this, TouSuEditActivity.class);
                        Bundle extra = new Bundle();
                        extra.putString("remark", remark);
                        extra.putString("complaintType", complaintType);
                        extra.putString("deliveryDate", deliveryDate);
                        extra.putSerializable("selectList", (Serializable) selectedItems);//品类列表
                        intent.putExtras(extra);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.r_tv_top:
                // Ranges are requested from the presenter only while none are cached;
                // showDeliveryTimes stores what arrives, so a later tap opens the dialog straight
                // away.
                if (deliveryTimeRanges == null) {
                    mPresenter.loadDeliveryTimeRanges();
                } else {
                    showDeliveryTimes(deliveryTimeRanges);
                }
                break;
        }
    }

    /**
     * Shows the content view first, then swaps in the empty view when the response is null or both
     * lists are empty per StringUtils.isEmpty. In those cases the next button is hidden and the
     * lists and adapters keep their previous contents.
     */
    @Override
    public void showApplyCan(ApplyCanBean applyCanBean) {
        mStateLayout.showContentView();
        if (applyCanBean == null) {
            mStateLayout.showEmptyView();
            tvBtnNext.setVisibility(View.GONE);
        } else if (StringUtils.isEmpty(applyCanBean.getComplaintItemList())
                && StringUtils.isEmpty(applyCanBean.getComplaintCompleteItemList())) {
            mStateLayout.showEmptyView();
            tvBtnNext.setVisibility(View.GONE);
        } else {
            // An empty list is replaced by a new empty ArrayList, and the next button shows only
            // when there is something selectable.
            if (StringUtils.isEmpty(applyCanBean.getComplaintItemList())) {
                tvBtnNext.setVisibility(View.GONE);
                canApplyItems = new ArrayList<>();
            } else {
                tvBtnNext.setVisibility(View.VISIBLE);
                // The response's list replaces the field, so earlier selection flags go away with
                // the old items.
                canApplyItems = applyCanBean.getComplaintItemList();
            }
            if (StringUtils.isEmpty(applyCanBean.getComplaintCompleteItemList())) {
                completeItems = new ArrayList<>();
            } else {
                completeItems = applyCanBean.getComplaintCompleteItemList();
            }
            remark = applyCanBean.getComplaintReason();
            // Overwrites the filter with the date the server reports; the next date dialog and the
            // next-screen extras use this value.
            deliveryDate = applyCanBean.getDeliveryDate();
            canApplyAdapter.replaceItems(canApplyItems, complaintType);
            unCanApplyAdapter.setItems(completeItems, complaintType);
            wrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showParseError(ParseErrorThrowableEntity parseErrorThrowableEntity) {
        ToastUtils.showToast(this, parseErrorThrowableEntity.getMsg());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with the app component and this view and injects it, which supplies
        // the mPresenter that initData uses.
        CanApplyComponent.builder().appComponent(appComponent).view(this).build().inject(this);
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
        // Messages here go to a snackbar rather than a toast.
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
     * Caches the ranges for later taps and closes any dialog still showing, so only one is open.
     * It then builds a new dialog with the current deliveryDate.
     */
    @Override
    public void showDeliveryTimes(List<DeliveryTimeRange> deliveryTimeRanges) {
        this.deliveryTimeRanges = deliveryTimeRanges;
        if (deliveryTimeDialog != null && deliveryTimeDialog.isShowing()) {
            deliveryTimeDialog.dismiss();
        }
        deliveryTimeDialog = new DeliveryTimeDialog2(this, deliveryTimeRanges, deliveryDate);
        deliveryTimeDialog.setOnSelectListener(this::onDeliveryTimeSelected);
        deliveryTimeDialog.show();
    }

    /**
     * Takes the range's string as the new deliveryDate, updates the label and reloads the list for
     * that date; the cached ranges stay in use.
     */
    private void onDeliveryTimeSelected(DeliveryTimeRange deliveryTimeRange) {
        deliveryDate = deliveryTimeRange.getDeliveryTimeRange();
        rTvTop.setText("送货日期：" + deliveryDate);
        mPresenter.requestCanApply(complaintType, deliveryDate);
    }
}
