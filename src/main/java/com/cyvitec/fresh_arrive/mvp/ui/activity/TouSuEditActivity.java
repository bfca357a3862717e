/*
 * Lets the user enter the received quantity for the first item chosen on the previous screen, plus
 * a short reason, and then forwards everything to TouSuApplyActivity. initData takes the item
 * list, complaint type and delivery date from the intent and shows item 0. For a weighed item in a
 * special business it fixes the received quantity at "0" and blocks editing it. Tapping the
 * quantity opens an InputDialog whose confirmed text replaces the shown value. Tapping next checks
 * that value against the delivered one and, if they differ, builds an ApplyCanBean and starts the
 * next screen.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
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
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.contract.BaseLoadingView;
import com.cyvitec.fresh_arrive.di.DaggerTouSuEditComponent;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyCanBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.CanItemBean;
import com.cyvitec.fresh_arrive.mvp.presenter.TouSuEditPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.widget.InputDialog;
import com.cyvitec.fresh_arrive.mvp.ui.widget.MultiImageView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 申请投诉-填写商品投诉
 */
public class TouSuEditActivity extends BaseActivity<TouSuEditPresenter> implements BaseLoadingView {
    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_return_num)
    TextView tvReturnNum;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.tv_btn_next)
    TextView tvBtnNext;
    @BindView(R.id.iv_shop_imgone)
    MultiImageView ivShopImg;

    /**
     * Replaced by the intent's "selectList" in initData; only item 0 is shown and edited, though
     * the whole list goes into the ApplyCanBean.
     */
    private List<CanItemBean> selectList = new ArrayList<>();
    private String remark;
    private String complaintType, deliveryDate;
    /**
     * Delivered quantity of item 0 as text; it is parsed on each next-button tap to compare
     * against the entered figure.
     */
    private String realDeliveryQuantity;
    /**
     * Copied from item 0; the value 1 together with App.isSpecialBusiness() locks the quantity
     * field.
     */
    private int weightFlag;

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
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        commonTitleBar.setListener((v, action, extra) -> handleTitleBarClick(v, action, extra));
        commonTitleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // An unchecked cast: the extra must be a serialized list of CanItemBean with at least one
        // element, or the first view update throws.
        selectList = (List<CanItemBean>) getIntent().getSerializableExtra("selectList");
        remark = getIntent().getStringExtra("remark");
        complaintType = getIntent().getStringExtra("complaintType");
        deliveryDate = getIntent().getStringExtra("deliveryDate");
        //商品名称与规格
        tvShopName.setText(selectList.get(0).getCommodityName() + "  " + selectList.get(0).getCommoditySpec());
        //数量
        tvShopNum.setText(selectList.get(0).getRealDeliveryQuantityStr());
        //单价
        tvShopPrice.setText(selectList.get(0).getCommodityPriceName());
        realDeliveryQuantity = selectList.get(0).getRealDeliveryQuantity();
        //是否称重
        weightFlag = selectList.get(0).getIsWeight();
        //商品图片
        if (StringUtils.isEmpty(selectList.get(0).getCommodityPicUrl())) {
            ivShopImg.setImageResource(R.drawable.icon_default_shop_one);
        } else {
            Glide.with(this)
                    .load(selectList.get(0).getCommodityPicUrl())
                    .placeholder(R.drawable.icon_default_shop_one)
                    .error(R.drawable.icon_default_shop_one)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存全尺寸
                    .into(ivShopImg);
        }
        //若为称重,默认为0
        if (weightFlag == 1 && App.getInstance().isSpecialBusiness()) {
            tvReturnNum.setText("0");
        }

        // setFilters replaces any earlier filters. The emoji filter runs first and can reject a
        // whole insertion; the length filter then caps the remark at 20 characters.
        edtRemark.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(20)});

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_tousu_edit;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTouSuEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show(this);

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


    @OnClick({R.id.tv_btn_next, R.id.tv_return_num})
    public void touSuClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_next:
                // Reads the shown text rather than a field, so it picks up either the "0" default
                // or the last confirmed dialog input.
                String num = tvReturnNum.getText().toString().trim();
                if (!StringUtils.isEmpty(num)) {
                    // Both strings must parse as numbers, or Double.parseDouble throws
                    // NumberFormatException here. Only a result of exactly 0 from
                    // ArithUtil.difference blocks the complaint, with the message that received
                    // and delivered match.
                    double helpAcceptanceAmount = ArithUtil.difference(Double.parseDouble(num), Double.parseDouble(realDeliveryQuantity));
                    if (helpAcceptanceAmount == 0) {
                        ToastUtils.showToast(this, "实收与实发一致，不能投诉");
                    } else {
                        // Writes the entered quantity into item 0, which TouSuApplyActivity later
                        // reads as the return quantity to work out surplus or shortage.
                        selectList.get(0).setRealReturnQuantity(tvReturnNum.getText().toString().trim());
                        ApplyCanBean applyCanBean = new ApplyCanBean();
                        applyCanBean.setComplaintType(complaintType);
                        applyCanBean.setDeliveryDate(deliveryDate);
                        applyCanBean.setComplaintReason(edtRemark.getText().toString().trim());
                        applyCanBean.setComplaintItemList(selectList);
                        Intent intent = new Intent(this, TouSuApplyActivity.class);
                        // Must match the key TouSuApplyActivity reads; ApplyCanBean travels as a
                        // Serializable extra.
                        intent.putExtra("person", applyCanBean);
                        startActivity(intent);
                    }
                } else {
                    // A blank quantity names item 0 in the prompt and goes no further.
                    ToastUtils.showToast(this, "请填写商品‘" + selectList.get(0).getCommodityName() + "’的实收数量。");
                }
                break;
            case R.id.tv_return_num:
                //若为称重,默认为0，不可点击
                if (weightFlag == 1 && App.getInstance().isSpecialBusiness()) {

                } else {
                    showInputDialog();
                }
                break;
            default:
                break;
        }

    }

    /**
     * The dialog currently or last shown; kept so showInputDialog can refuse to open a second one
     * and the button actions can dismiss it.
     */
    InputDialog inputDialog;

    /**
     * edittext弹出框
     */
    public void showInputDialog() {
        // Guards against stacking dialogs when the field is tapped again while one is still on
        // screen.
        if (inputDialog != null && inputDialog.isDialogShowing()) {
            return;
        }
        // Built on AppManager's top activity rather than this, so it attaches to whatever activity
        // is in front when the tap is handled.
        inputDialog = InputDialog.builder(AppManager.getAppManager().getTopActivity())
                .setInputHint("请输入实收数量")
                .setConfirmAction("", (v) -> {
                    onInputConfirm(v);
                })
                .setCloseAction("", (v) -> {
                    onInputCancel(v);
                })
                .build()
                .showDialog();
    }

    private void onInputConfirm(View v) {
        if (inputDialog != null) {
            inputDialog.dismiss();
        }
        // Empty input leaves the shown quantity as it was; the dialog closes either way.
        String text = inputDialog.getInputText();
        if (StringUtils.isEmpty(text)) {
            return;
        }
        tvReturnNum.setText(text);
    }

    private void onInputCancel(View v) {
        if (inputDialog != null) {
            inputDialog.dismiss();
        }
    }

    /**
     * Inner rather than static, so filter can show its toast with the enclosing activity as
     * context.
     */
    public class EmojiInputFilter implements InputFilter {

        Pattern emojiPattern = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // source holds only the text being inserted, so text already in the field is not
            // checked again. Returning "" drops the whole insertion if any character matches; for
            // example, pasted letters plus one matching symbol are all discarded. Returning null
            // keeps the insertion unchanged.
            Matcher emojiMatcher = emojiPattern.matcher(source);
            if (emojiMatcher.find()) {
                ToastUtils.showToast(TouSuEditActivity.this, "不支持输入表情");
                return "";
            }

            return null;
        }

    }
}
