/*
 * Shows the single goods line of a complaint built on the previous screen, works out whether more
 * or less was received than delivered, and submits the whole complaint. initData reads the
 * ApplyCanBean from the "person" intent extra and fills the views from its first complaint item.
 * Tapping the next button hands that same bean to the injected presenter. When the submit result
 * is "true", it posts an after-sale change, closes the earlier complaint screens and finishes
 * itself.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lonn.core.util.ArithUtil;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.util.EventBusPoster;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.contract.MessageView;
import com.cyvitec.fresh_arrive.di.DaggerTouSuApplyComponent;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyCanBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.presenter.TouSuApplyPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.widget.MultiImageView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.DecimalFormat;

/**
 * 申请提交投诉
 */
public class TouSuApplyActivity extends BaseActivity<TouSuApplyPresenter> implements MessageView {

    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_return_num)
    EditText tvReturnNum;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.tv_btn_next)
    TextView tvBtnNext;
    @BindView(R.id.tv_duo_shao_name)
    TextView tvDuoShaoName;
    @BindView(R.id.iv_shop_imgone)
    MultiImageView ivShopImg;


    /**
     * Set once in initData from the "person" extra and later sent unchanged to the presenter; it
     * must hold at least one complaint item, since every view reads item 0.
     */
    private ApplyCanBean applyCanBean;

    /**
     * Only the left title-bar button is handled; it finishes this screen alone.
     */
    private void handleTitleBarClick(View v, int action, String extra) {
        switch (action) {
            case CommonTitleBar.ACTION_LEFT_BUTTON:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(ParseErrorThrowableEntity parseErrorThrowableEntity) {
        ToastUtils.showToast(this, parseErrorThrowableEntity.getMsg());
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        commonTitleBar.setListener((v, action, extra) -> handleTitleBarClick(v, action, extra));
        commonTitleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // Requires a Serializable ApplyCanBean under "person", as put there by TouSuEditActivity;
        // a missing extra or an empty item list stops initData with an exception at the first view
        // update.
        applyCanBean = (ApplyCanBean) getIntent().getSerializableExtra("person");
        //商品名称与规格
        tvShopName.setText(applyCanBean.getComplaintItemList().get(0).getCommodityName() + "  " + applyCanBean.getComplaintItemList().get(0).getCommoditySpec());
        //数量
        tvShopNum.setText(applyCanBean.getComplaintItemList().get(0).getRealDeliveryQuantityStr());
        //单价
        tvShopPrice.setText(applyCanBean.getComplaintItemList().get(0).getCommodityPriceName());
        //商品图片
        if (StringUtils.isEmpty(applyCanBean.getComplaintItemList().get(0).getCommodityPicUrl())) {
            ivShopImg.setImageResource(R.drawable.icon_default_shop_one);
        } else {
            Glide.with(this)
                    .load(applyCanBean.getComplaintItemList().get(0).getCommodityPicUrl())
                    .placeholder(R.drawable.icon_default_shop_one)
                    .error(R.drawable.icon_default_shop_one)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存全尺寸
                    .into(ivShopImg);
        }
        // Blank quantity strings count as 0; a non-numeric one makes Double.parseDouble throw
        // NumberFormatException.
        double realReturnNum = 0, realDeliveryNum = 0;

        if (!StringUtils.isEmpty(applyCanBean.getComplaintItemList().get(0).getRealReturnQuantity())) {
            realReturnNum = Double.parseDouble(applyCanBean.getComplaintItemList().get(0).getRealReturnQuantity());
        }
        if (!StringUtils.isEmpty(applyCanBean.getComplaintItemList().get(0).getRealDeliveryQuantity())) {
            realDeliveryNum = Double.parseDouble(applyCanBean.getComplaintItemList().get(0).getRealDeliveryQuantity());
        }
        // Always two decimals with at least one integer digit, so 2.5 prints as "2.50" and 0 as
        // "0.00".
        DecimalFormat df = new DecimalFormat("#0.00");

        // The larger quantity is always the one subtracted from. Example: returned 12.5 and
        // delivered 10 gives the label "多货 :" (surplus) and "2.50" followed by the unit. Equal
        // quantities fall to the else branch and show "少货 :" (shortage) with "0.00".
        if (realReturnNum > realDeliveryNum) {
            tvDuoShaoName.setText("多货 :");
            String num = df.format(ArithUtil.subtract(realReturnNum, realDeliveryNum, 2)) + applyCanBean.getComplaintItemList().get(0).getCommodityUnit();

            // The difference goes into the return-quantity field beside the label; the
            // delivered-quantity field keeps the delivered amount.
            tvReturnNum.setText(num);
        } else {
            tvDuoShaoName.setText("少货 :");
            String num = df.format(ArithUtil.subtract(realDeliveryNum, realReturnNum, 2)) + applyCanBean.getComplaintItemList().get(0).getCommodityUnit();
            tvReturnNum.setText(num);

        }

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_tousu_apply;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component with this activity as the view, then
        // injects it, which supplies the mPresenter used by touSuClick.
        DaggerTouSuApplyComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public void showLoading() {
        // Uses the app-wide LoadingDialogManager instance, so hideLoading dismisses the same
        // dialog.
        LoadingDialogManager.getInstance().show(this);

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message is rejected here before anything is shown as a snackbar.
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
    public void showSubmitResult(String s) {
        // Only the exact string "true" counts as success; any other reply leaves the screen open
        // with no feedback.
        if (s.equals("true")) {
            ToastUtils.showToast(this, "申请提交成功");
            // Posts the after-sale change with code 4, then closes TouSuEditActivity,
            // CanApplyActivity and ApplyTypeActivity through AppManager, and only then finishes
            // this screen.
            EventBusPoster.postAfterSaleChange(4);
            AppManager.getAppManager().killActivity(TouSuEditActivity.class);
            AppManager.getAppManager().killActivity(CanApplyActivity.class);
            AppManager.getAppManager().killActivity(ApplyTypeActivity.class);
            finish();
        }
    }

    @OnClick(R.id.tv_btn_next)
    public void touSuClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_next:
                // Submits the bean exactly as received from the intent, with the complaint reason
                // and quantities already set by TouSuEditActivity.
                mPresenter.submitComplaint(applyCanBean);
                break;
            default:
                break;
        }

    }


}
