/*
 * Shows the delivery progress of one order. initData reads orderId and processStatus from the
 * launching Intent, puts the status in the title bar, sets up an empty route list and asks the
 * presenter to load the delivery info for that order. The presenter's result comes back through
 * showDeliveryInfo, which fills in the carrier logo and name, the waybill code, the store address
 * and contact, and the route entries. A copy button puts the shown waybill code on the system
 * clipboard. The loading, navigation and closing callbacks are left to the defaults of
 * DeliveryProgressModule.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.ruffian.library.widget.RRelativeLayout;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.di.DeliveryProgressComponentImpl;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.contract.DeliveryProgressModule;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryInfoBean;
import com.cyvitec.fresh_arrive.mvp.presenter.DeliveryProgressPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.DeliveryProgressAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.base.CyvitecBaseActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class DeliveryProgressActivity extends CyvitecBaseActivity<DeliveryProgressPresenter> implements DeliveryProgressModule {
    @BindView(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.rrl_address)
    RRelativeLayout rrlAddress;
    @BindView(R.id.expressDeliveryLogo)
    ImageView expressDeliveryLogo;
    @BindView(R.id.expressDeliveryName)
    TextView expressDeliveryName;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.txt_copy)
    TextView txtCopy;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.consignee)
    TextView consignee;

    /**
     * Created in initData with no data, before the load is requested, so showDeliveryInfo can
     * always hand it the route list.
     */
    private DeliveryProgressAdapter adapter;
    private String orderId;
    private String processStatus;

    /**
     * Any action other than 2 is ignored.
     */
    private void onTitleBarClick(View view, int action, String extra) {
        switch (action) {
            // action 为 2 时关闭页面
            case 2:
                finish();
                break;
        }
    }

    @Override
    public void showDeliveryInfo(DeliveryInfoBean deliveryInfoBean) {
        // A null bean shows the error snackbar and leaves every view as it was.
        if (deliveryInfoBean != null) {
            rrlAddress.setVisibility(View.VISIBLE);
            // With no logo URL the local default icon is set directly, so Glide is never asked to
            // load an empty address.
            if (StringUtils.isEmpty(deliveryInfoBean.getXdaWaybillInfo().getCarrierLogo())) {
                expressDeliveryLogo.setImageResource(R.drawable.order_detail_icon_delivery_nor);
            } else {
                // Placeholder and error use the same default icon, so the logo slot shows it while
                // loading and keeps it if the load fails; DiskCacheStrategy.ALL caches both the
                // original and the resized image.
                Glide.with(this).load(deliveryInfoBean.getXdaWaybillInfo().getCarrierLogo())
                        .placeholder(R.drawable.order_detail_icon_delivery_nor)
                        .error(R.drawable.order_detail_icon_delivery_nor)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(expressDeliveryLogo);
            }
            expressDeliveryName.setText(deliveryInfoBean.getXdaWaybillInfo().getCarrierName());
            // Replaces the whole route list, so a second call does not append to the first.
            adapter.setList(deliveryInfoBean.getRouteInfoList());
            // The third-party code shown here is the text the copy button later copies.
            orderNo.setText(deliveryInfoBean.getXdaWaybillInfo().getThirdPartyCode());
            address.setText(deliveryInfoBean.getXdaWaybillInfo().getStoreAddress());
            // Contact name and phone are joined with one space, for example name "A" and phone
            // "123" gives "A 123".
            consignee.setText(deliveryInfoBean.getXdaWaybillInfo().getStoreLinkman()+" "+deliveryInfoBean.getXdaWaybillInfo().getStorePhone());
        } else {
            showMessage("数据异常");
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent, so the title and the load request
        // may get null.
        orderId = getIntent().getStringExtra("orderId");
        processStatus = getIntent().getStringExtra("processStatus");
        commonTitleBar.getCenterTextView().setText(processStatus);
        commonTitleBar.setListener((view, action, extra) -> onTitleBarClick(view, action, extra));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeliveryProgressAdapter(null);
        recyclerView.setAdapter(adapter);
        // Requested only after the adapter exists, because the result is written straight into it.
        mPresenter.loadDeliveryInfo(orderId);
        txtCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever orderNo shows at the moment of the tap, so before the info has
                // loaded it copies the layout's initial text.
                ClipboardManager cm = (ClipboardManager) getSystemService(
                        Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData clipData = ClipData.newPlainText("Label", orderNo.getText().toString());
                cm.setPrimaryClip(clipData);
                ToastUtils.showToast(DeliveryProgressActivity.this, "复制成功");
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_delivery_progress;
    }

    /**
     * Builds the DI component from the app component with this activity as its view, then injects
     * this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DeliveryProgressComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * This override and the three below pass straight to the interface defaults of
     * DeliveryProgressModule instead of adding their own dialog or navigation.
     */
    @Override
    public void hideLoading() {
        DeliveryProgressModule.super.hideLoading();
    }


    @Override
    public void killMyself() {
        DeliveryProgressModule.super.killMyself();
    }

    @Override
    public void launchActivity(Intent intent) {
        DeliveryProgressModule.super.launchActivity(intent);
    }

    @Override
    public void showLoading() {
        DeliveryProgressModule.super.showLoading();
    }
}
