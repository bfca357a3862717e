/*
 * Drives the order-confirmation screen: it shows an order that the server has priced, lets the
 * user pick a coupon and a pay type, and submits payment. The intent carries the order totals and
 * a JSON order, which `initData` parses into `orderBean`. `refreshOrderView` renders `orderBean`
 * and derives `balanceEnough`, `storeType`, `actuallyPaid`, `orderAmount` and `couponUserId`,
 * which the later requests then send. When the balance covers the order, submitting goes through a
 * pay-password dialog and `checkPayStatus`. Otherwise a prepaid store goes through `fetchPayInfo`,
 * `showPayResult` and `showPayInfo` to an external payment, and a credit store gets a warning.
 * Coupon changes and returning to the screen both call `createOrder` again, and `showCreateOrder`
 * re-renders with the new order.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chinaums.pppay.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.fresh_arrive.di.PlaceOrderComponent2;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.CommonUtils;
import com.cyvitec.fresh_arrive.app.util.AmountUtils;
import com.cyvitec.fresh_arrive.app.util.ConfigUtils;
import com.cyvitec.fresh_arrive.app.util.EventBusPoster;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.MathUtils;
import com.cyvitec.fresh_arrive.app.util.PayUtils;
import com.cyvitec.fresh_arrive.app.util.RsaUtils;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.contract.PayView;
import com.cyvitec.fresh_arrive.mvp.model.entity.CreateOrderBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.IsPayReq;
import com.cyvitec.fresh_arrive.mvp.model.entity.JuanItemEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.OrderJuanEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayInfo;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayTypeBean;
import com.cyvitec.fresh_arrive.mvp.presenter.PlaceOrderPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.IconOrderAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.JuanOrderAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.RechargeAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ConfirmDialog;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ConfirmDialog2;
import com.cyvitec.fresh_arrive.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.fresh_arrive.mvp.ui.widget.PayPasswordDialog;
import com.cyvitec.fresh_arrive.mvp.ui.widget.PayPassView;
import com.cyvitec.fresh_arrive.mvp.ui.widget.RecyclerViewDivider;
import com.cyvitec.fresh_arrive.mvp.ui.widget.TipDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the `PayView` for `PlaceOrderPresenter`: requests go out through `mPresenter`, and
 * results come back through the overridden show methods. ButterKnife binds the views below from
 * the layout that `initView` returns.
 */
public class PlaceOrderActivity extends BaseActivity<PlaceOrderPresenter> implements PayView {


    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;

    @BindView(R.id.recyclerH)
    RecyclerView recyclerH;
    @BindView(R.id.tvUseCoupon)
    TextView tvUseCoupon;
    @BindView(R.id.tvCoupons)
    TextView tvCoupons;
    @BindView(R.id.tvCouponsTag)
    TextView tvCouponsTag;

    @BindView(R.id.rlActivityDiscount)
    RelativeLayout rlActivityDiscount;
    @BindView(R.id.tvActivityDiscount)
    TextView tvActivityDiscount;
    @BindView(R.id.tvUserAndPhone)
    TextView tvUserAndPhone;   //用户名和手机号
    @BindView(R.id.tvShopName)
    TextView tvShopName;   //商店名称
    @BindView(R.id.tvUserType)
    TextView tvUserType;   //账户类型
    @BindView(R.id.tvAddress)
    TextView tvAddress;  //店铺地址
    @BindView(R.id.tvSendTime)
    TextView tvSendTime;  //配送时间
    @BindView(R.id.tvShopNum)
    TextView tvShopNum;  //商品数（共*件）
    @BindView(R.id.tvFreeAmount)
    TextView tvFreeAmount;     //配送费
    @BindView(R.id.llBtnNext)
    LinearLayout llBtnNext;
    @BindView(R.id.llRight)
    LinearLayout llRight;
    @BindView(R.id.recyclerViewPay)
    RecyclerView recyclerViewPay;
    @BindView(R.id.tvBtnNext)
    TextView tvBtnNext;   //提交订单

    @BindView(R.id.tvSumMoney)
    TextView tvSumMoney;   //合计
    @BindView(R.id.tv_remark)
    TextView tv_remark;   //备注
    @BindView(R.id.tvNameType)
    TextView tvNameType;   //账户余额/授信额度

    @BindView(R.id.tvShengMoney)
    TextView tvShengMoney;   //预计剩余

    @BindView(R.id.tvPayMoney)
    TextView tvPayMoney;   //应付
    @BindView(R.id.llType)
    LinearLayout llType;

    @BindView(R.id.rlCoupons)
    RelativeLayout rlCoupons;

    @BindView(R.id.notEnoughGiftTips)
    TextView notEnoughGiftTips;
    @BindView(R.id.tvTS)
    TextView tvTS;

    /**
     * The three dialogs are kept in fields so that each show method can skip building a second
     * copy while one is still on screen, and so that the button handlers can dismiss them.
     */
    TipDialog creditDialog;
    ConfirmDialog2 goodsChangedDialog;
    ConfirmDialog returnCartDialog;

    private RechargeAdapter payTypeAdapter;
    private PayPasswordDialog payPassDialog;

    /**
     * Starts as the intent extra. Each `refreshOrderView` overwrites it with `actuallyPaid`, and
     * `onRestart` and `onCouponConfirm` may rework it with `freightAmount` before it is sent as
     * `orderAmount`.
     */
    private String orderAmount;  //订单金额
    private String orderTime;  //订单日期
    private String varietySum;  //商品种类数
    private String commodityNum;  //商品数量
    private String actuallyPaid; //实际付款
    /**
     * Taken from `orderBean` on every refresh. `onCouponConfirm` may replace it with "", "-1" or
     * the chosen coupon's id before the next `createOrder`.
     */
    private String couponUserId; //优惠券ID
    /**
     * "1" is treated as a prepaid account (balance) and any other value as a credit account. While
     * it is empty, the submit button does nothing.
     */
    private String storeType;  //店铺类型
    /**
     * Kept as the server's text so the pay-password dialog can show it unchanged in its balance or
     * credit message.
     */
    private String currentAmount;  //可用余额
    private String freightAmount;   //运费
    /**
     * Read from the intent with a default of 0, and only sent back as `forceStatus` when
     * `onRestart` re-creates the order.
     */
    private int forceStatus; // 是否需要强制刷新
    private boolean initialized;

    private PayInfo payInfo;
    private CreateOrderBean orderBean;
    /**
     * Set by `refreshOrderView` to `currentAmount >= actuallyPaid`. It decides whether submitting
     * asks for a password or takes the external-payment or credit path.
     */
    private boolean balanceEnough; //余额是否不小于应付
    /**
     * The same list object is handed to `payTypeAdapter`. The adapter's click listener reads this
     * field rather than a captured copy, so it sees the list that `setPayTypes` swaps in.
     */
    private List<PayTypeBean> payTypes = new ArrayList<>();
    /**
     * Defaults to the first entry in `setPayTypes` and changes on each pay-type click.
     * `showPayResult` and `submitByPayType` branch on it.
     */
    private int payType;//支付类型
    private String remark; //备注

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returning a layout id lets the base activity call `setContentView` itself.
        return R.layout.activity_place_order; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    /**
     * Registered as a field initializer because AndroidX only accepts `registerForActivityResult`
     * before the activity is started. Results are routed to `onRemarkResult`.
     */
    ActivityResultLauncher<Intent> remarkLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onRemarkResult);

    /**
     * Leaves this page for the shopping-cart tab of `MainActivity` and posts a cart refresh, so
     * the cart reloads before the user checks it again.
     */
    private void onReturnCartClick(View view) {
        if (returnCartDialog != null)
            returnCartDialog.dismiss();

        MainActivity.launchAndKillAll("shoppingcart");
        EventBusPoster.postShoppingCartRefresh();
        finish();
    }

    private void onReturnCartDialogCancel(View view) {
        if (returnCartDialog != null)
            returnCartDialog.dismiss();
    }

    /**
     * Only an OK result is applied. A missing "content" extra still sets `remark` to null but
     * leaves the shown text as it was.
     */
    private void onRemarkResult(final ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            remark = data.getStringExtra("content");

            if (remark != null) {
                tv_remark.setText(remark);
            }
        }
    }

    /**
     * Same exit as `onReturnCartClick`: go back to the cart, refresh it, and close this screen.
     */
    private void onGoodsChangedConfirm(View view) {
        if (goodsChangedDialog != null) {
            goodsChangedDialog.dismiss();
        }
        MainActivity.launchAndKillAll("shoppingcart");
        EventBusPoster.postShoppingCartRefresh();
        finish();
    }

    /**
     * The confirm button of the credit warning closes this whole screen, while `onCreditCancel`
     * below closes only the dialog.
     */
    private void onCreditConfirm(View view) {
        if (creditDialog != null)
            creditDialog.dismiss();
        finish();
    }

    private void onCreditCancel(View view) {
        if (creditDialog != null)
            creditDialog.dismiss();
    }

    /**
     * Reads the order data from the intent, sets up the pay-type list and the coupon dialog, then
     * renders the order once.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //标题栏
        commonTitleBar.setListener(this::onTitleBarAction);
        commonTitleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        commodityNum = getIntent().getStringExtra("commodityNum");
        orderAmount = getIntent().getStringExtra("orderAmount");
        orderTime = getIntent().getStringExtra("orderTime");
        varietySum = getIntent().getStringExtra("varietySum");
        String data = getIntent().getStringExtra("data");
        // `forceStatus` falls back to 0 when the caller passed none.
        forceStatus = getIntent().getIntExtra("forceStatus", 0);

        // The later lines dereference `orderBean` directly, so the "data" extra has to hold a
        // `CreateOrderBean` JSON.
        orderBean = new Gson().fromJson(data, CreateOrderBean.class);
        couponUserId = orderBean.getCouponUserId();
        recyclerViewPay.setLayoutManager(new FullyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        payTypeAdapter = new RechargeAdapter(this, payTypes);

        recyclerViewPay.setAdapter(payTypeAdapter);
        // Keeps exactly one pay type selected: every entry is cleared, the clicked one is marked,
        // `payType` is taken from it, and the list is pushed back to the adapter.
        payTypeAdapter.setOnClickListener(new RechargeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                payType = payTypes.get(position).getPayType();
                for (PayTypeBean bean : payTypes) {
                    bean.setSelect(false);
                }
                payTypes.get(position).setSelect(true);
                payTypeAdapter.setPayTypes(payTypes);
            }
        });

        // The pay-type area stays hidden until `setPayTypes` receives a non-empty list.
        llType.setVisibility(View.GONE);
        // This has to run before `refreshOrderView`, because `refreshOrderView` calls
        // `setCouponHint`, which writes into `couponSelectionHint` and that view is created here.
        initCouponDialog();
        refreshOrderView();
        // The tip view is shown only when the app's `orderTime2` config value is enabled.
        tvTS.setVisibility(ConfigUtils.isEnabled(App.getInstance().getOrderTime2()) ? View.VISIBLE : View.GONE);
        initialized = false;
    }

    /**
     * Only title-bar action 2 closes the screen, and every other action is ignored.
     */
    private void onTitleBarAction(View view, int action, String extra) {
        if (action != 2) {
            return;
        }

        finish();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show(PlaceOrderActivity.this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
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

    /**
     * Server errors without a code become a toast. Code "XW0001" sends the user back to the cart
     * through the goods-changed dialog, "XW0007" shows the return-to-cart error dialog, and any
     * other code becomes a toast.
     */
    @Override
    public void showParseError(ParseErrorThrowableEntity msgBean) {
        if (StringUtils.isEmpty(msgBean.getCode())) {
            ToastUtils.showToast(this, msgBean.getMsg());
        } else {
            if (msgBean.getCode().equals("XW0001")) {
                showGoodsChangedDialog();
            } else if (msgBean.getCode().equals("XW0007")) {
                showErrorDialog(msgBean.getMsg());
            } else {
                ToastUtils.showToast(this, msgBean.getMsg());
            }
        }
    }



    /**
     * Handles the submit button, the remark row and the coupon row.
     */
    @OnClick({R.id.tvBtnNext, R.id.tv_remark, R.id.rlCoupons})
    public void createOrderClick(View view) { //确定按钮
        switch (view.getId()) {
            case R.id.tv_btn_next:
                if (StringUtils.isEmpty(storeType))
                    return;
                // When the balance covers the order, the password dialog shows the amount to pay
                // and the current balance or credit line, chosen by `storeType`.
                if (balanceEnough) {
                    //余额足够
                    if (storeType.equals("1")) {
                        showPayPasswordDialog(actuallyPaid, "当前可用余额" + currentAmount + "元");
                    } else {
                        showPayPasswordDialog(actuallyPaid, "当前可用授信额度" + currentAmount + "元");
                    }
                } else {  //余额不足
                    // Without enough balance, a prepaid store pays the rest through an external
                    // pay type, and a credit store only gets the credit warning.
                    if (storeType.equals("1")) {
                        submitByPayType();
                    } else {
                        showCreditInsufficientDialog();
                    }
                }
                break;
            // Opens `RemarkActivity` with the current remark so it can be edited, and the result
            // comes back through `remarkLauncher`.
            case R.id.tv_remark:
                //备注
                Intent intent = new Intent(this, RemarkActivity.class);
                intent.putExtra("content", remark);
                remarkLauncher.launch(intent);
                break;
            // The index is reset so that closing the dialog with the confirm button sends nothing
            // unless a coupon is picked or the recommendation is tapped.
            case R.id.rl_coupons:
                selectedCouponIndex = -1;
                requestCouponPreview();
                break;
        }
    }

    /**
     * Builds a new password dialog on each call and keeps it in `payPassDialog`, so that
     * `showPayError` and `showPayStatus` can reach the dialog that is currently open.
     */
    private void showPayPasswordDialog(String payAmount, String banlan) { //输入密码
        payPassDialog = new PayPasswordDialog(this);
        payPassDialog.getPayPassView().setTitle(payAmount).setMessage(banlan).setPayClickListener(new PayPassView.PayListener() {
            @Override
            public void onForgetPassword() {
                // The "1" page extra is passed on to `PayPwdActivity`, and the password dialog is
                // closed first.
                payPassDialog.dismissDialog();
                Intent intent = new Intent(PlaceOrderActivity.this, PayPwdActivity.class);
                intent.putExtra("page", "1");
                startActivity(intent);
            }

            @Override
            public void onPasswordComplete(String password) {
                // The password is RSA-encrypted with the embedded public key before it goes into
                // the request, and it is sent together with the same order fields that the other
                // requests use.
                try {
                    String psPassword = RsaUtils.encrypt(password, "MIGfMA0GCSyOAYo2OYWSDNMUX5WTTWPGbBWQsNZthfJs1KK/cUh1BFKtMkxH8GZVj2qlJK2K03gkIGS9ABpE6jrUcJqXqaotLK7PFnWCQRH1JzRJZfSHh1K4mWCdFWfuY9+QtPNpvWn3jcgz6Ocep45O+6Hyq6f0OBDbc2rDvSPbU7O/OWP/OnyLcp1LVpA58u7F2UcifhcyCmkMhnHLPIFL");
                    Map<String, Object> map = new HashMap<>();
                    map.put("orderAmount", orderAmount);
                    map.put("orderTime", orderTime);
                    map.put("payPassword", psPassword);
                    map.put("varietySum", varietySum);
                    map.put("commodityNum", commodityNum);
                    map.put("remark", remark);
                    map.put("couponUserId", couponUserId);
                    mPresenter.checkPayStatus(map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBack() {
                payPassDialog.dismissDialog();
            }
        });
    }

    /**
     * Stores the result in `payInfo` for `showPayInfo`, then pays the part of the order that the
     * balance does not cover.
     */
    @Override
    public void showPayResult(PayInfo bean) { //创建订单,调用支付接口成功
        payInfo = bean;
        if (bean != null && orderBean != null) {
            //计算支付金额
            double currentAmount = Double.parseDouble(orderBean.getCurrentAmount());//可用余额
            double actuallyPaid = Double.parseDouble(orderBean.getActuallyPaid());  //实际付款
            // The amount to pay is `actuallyPaid` minus `currentAmount`, for example 80 − 50 = 30.
            double payAmount = MathUtils.subtract(actuallyPaid, currentAmount);  //支付金额
            // Pay types 18 and 3 pay straight from this result once the order fields are copied
            // in. Every other type first asks the presenter for pay info through
            // `createOrderPayInfo`.
            if (payType == 18 || payType == 3) {
                bean.setPayAmount(payAmount + "");
                bean.setOrderPayment(true);
                bean.setOrderAmount(orderAmount);
                bean.setOrderTime(orderTime);
                bean.setCommodityNum(commodityNum);
                bean.setVarietySum(varietySum);
                bean.setRemark(remark);
                bean.setOrderType(3);
                bean.setCouponUserId(couponUserId);

                PayUtils.payWithOptions(this, payType, bean, true, true);

                // Posts a switch of the home tab to "ordering" after starting the payment.
                EventBusPoster.postHomeTabChange("ordering");
            } else { //调用检查支付接口

                Map<String, Object> map = new HashMap<>();
                // Pay type 2 sends "1" as `clientIp`, and every other type sends an empty string.
                if (payType == 2) {
                    map.put("clientIp", "1");
                } else {
                    map.put("clientIp", "");
                }
                map.put("orderAmount", orderAmount);  //订单总金额
                map.put("orderTime", orderTime);      //下单日期
                map.put("varietySum", varietySum);    //商品种类数
                map.put("payAmount", payAmount);      //剩余实际支付金额
                map.put("payType", payType);          //支付类型
                map.put("billCode", bean.getOrderId());
                map.put("commodityNum", commodityNum);
                map.put("remark", remark);
                map.put("couponUserId", couponUserId);
                mPresenter.createOrderPayInfo(map);
            }
        }
    }

    /**
     * A null result or one that did not succeed shows the return-to-cart dialog with the error
     * message, or nothing when there is no message.
     */
    @Override
    public void showPayInfo(PayInfo testBean) { //调用支付接口成功
        if (testBean == null || !testBean.isSuccess()) {
            showErrorDialog(testBean == null ? null : testBean.getErrorMsg());
            return;
        }
        // Reads `payInfo`, which `showPayResult` stores, so the order id from that earlier step is
        // carried into this payment.
        testBean.setOrderId(payInfo.getOrderId());
        testBean.setOrderPayment(true);
        testBean.setOrderType(3);
        PayUtils.payWithOptions(this, payType, testBean, true, true);

        EventBusPoster.postHomeTabChange("ordering");
    }

    /**
     * Code "E0018" puts the open password dialog into its error state, so `payPassDialog` must
     * exist at that point. Other codes and code-less errors become toasts.
     */
    @Override
    public void showPayError(ParseErrorThrowableEntity msgBean) {

        if (StringUtils.isEmpty(msgBean.getCode())) {
            ToastUtils.showToast(this, msgBean.getMsg());
        } else {

            if (msgBean.getCode().equals("E0018")) {

                payPassDialog.getPayPassView().setErrorState(true);
            } else {

                ToastUtils.showToast(this, msgBean.getMsg());
            }
        }
    }

    /**
     * Fills the coupon dialog from the server result: the tab counts, the list for the active tab
     * (or the empty view), and for the available tab the hint for the coupon marked as selected.
     * Then it opens the dialog.
     */
    @Override
    public void showOrderJuan(OrderJuanEntity entity) { //可用优惠券
        couponEntity = entity;
        if (entity != null && entity.getAvailableCouponInfos() != null) {
            availableCouponTab.setText("可用优惠券(" + entity.getAvailableCouponInfos().size() + ")");
        } else {
            availableCouponTab.setText("可用优惠券(0)");
        }
        if (entity.getUnavailableCouponInfos() == null) {
            unavailableCouponTab.setText("不可用优惠券(0)");
        } else {
            unavailableCouponTab.setText("不可用优惠券(" + entity.getUnavailableCouponInfos().size() + ")");
        }
        // The response leaves the dialog on whichever tab was last chosen, and
        // `showAvailableCoupons` is kept as the opposite of `showUnavailableCoupons` for the
        // adapter.
        if (showUnavailableCoupons) {
            if (couponEntity.getUnavailableCouponInfos() == null
                    || couponEntity.getUnavailableCouponInfos().size() == 0) {
                couponRecyclerView.setVisibility(View.GONE);
                emptyCouponLayout.setVisibility(View.VISIBLE);
            } else {
                emptyCouponLayout.setVisibility(View.GONE);
                couponRecyclerView.setVisibility(View.VISIBLE);
            }
            showAvailableCoupons = false;
            juanOrderAdapter.updateData(entity.getUnavailableCouponInfos(), showAvailableCoupons);
        } else {
            if (couponEntity.getAvailableCouponInfos() == null || couponEntity.getAvailableCouponInfos().size() == 0) {
                couponRecyclerView.setVisibility(View.GONE);
                emptyCouponLayout.setVisibility(View.VISIBLE);
            } else {
                emptyCouponLayout.setVisibility(View.GONE);
                couponRecyclerView.setVisibility(View.VISIBLE);

                // If more than one coupon came back with `selected` set to 1, the hint ends up
                // describing the last of them.
                for (int i = 0; i < couponEntity.getAvailableCouponInfos().size(); i++) {
                    if (couponEntity.getAvailableCouponInfos().get(i).getSelected() == 1) {
                        setCouponHint("您已选中优惠券1张，共可抵用¥" + couponEntity.getAvailableCouponInfos().get(i).getReduceAmount());

                    }
                }
            }

            showAvailableCoupons = true;
            juanOrderAdapter.updateData(entity.getAvailableCouponInfos(), showAvailableCoupons);
        }

        couponDialog.show();
    }

    /**
     * A fresh priced order, from `onRestart` or a coupon change, replaces `orderBean` and redraws
     * the whole screen.
     */
    @Override
    public void showCreateOrder(CreateOrderBean orderBean) {
        this.orderBean = orderBean;
        refreshOrderView();
    }

    /**
     * Re-creates the order each time the user returns to this screen, for example from the goods
     * list or the payment, so that prices and coupons are checked again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        Map<String, Object> map = new HashMap<>();
        // When no coupon in the last coupon response is selected, `orderAmount` is first reworked
        // with `freightAmount` through `AmountUtils.calculate` before it is sent.
        if (!hasCouponList()) {
            orderAmount = AmountUtils.calculate(orderAmount, freightAmount, 2);
        }
        map.put("orderAmount", orderAmount);
        map.put("orderTime", orderTime);
        map.put("varietySum", varietySum);
        map.put("commodityNum", commodityNum);
        map.put("couponUserId", couponUserId);
        // `useCoupon` is "1" only when a coupon in `couponEntity` is selected.
        map.put("useCoupon", hasCouponList() ? "1" : "0");
        map.put("forceStatus", forceStatus);
        mPresenter.createOrder(map);
    }

    @Override
    public void showPayStatus(IsPayReq isPayReq) { //检查支付状态接口返回

        if (payPassDialog != null) {
            payPassDialog.dismissDialog();
        }

        if (isPayReq.isSuccess()) {
            EventBusPoster.postOrderStatusChange(4);
            MainActivity.launchAndKillAll("ordering");
            finish();
        } else {
            showErrorDialog(isPayReq.getErrorMsg());
        }
    }

    /**
     * Renders every part of `orderBean` and derives the fields that the submit, payment and coupon
     * requests later read.
     */
    public void refreshOrderView() {
        if (orderBean != null) {
            llBtnNext.setVisibility(View.VISIBLE);
        } else {
            llBtnNext.setVisibility(View.GONE);
        }

        // With coupons applied, the row shows the discount and the count chosen. Without any, it
        // shows how many coupons are usable and sets a zero hint.
        if (orderBean.getCouponSelectedNumber() > 0) {
            tvUseCoupon.setVisibility(View.GONE);
            tvCouponsTag.setVisibility(View.VISIBLE);
            tvCoupons.setVisibility(View.VISIBLE);
            tvCoupons.setText("- ¥" + orderBean.getCouponAmount());
            tvCouponsTag.setText("已选" + orderBean.getCouponSelectedNumber() + "张");
            setCouponHint("您已选中优惠券" + orderBean.getCouponSelectedNumber() + "张，共可抵用¥" + orderBean.getCouponAmount());
        } else {
            tvUseCoupon.setVisibility(View.VISIBLE);
            tvCouponsTag.setVisibility(View.GONE);
            tvCoupons.setVisibility(View.GONE);
            tvUseCoupon.setText(orderBean.getCouponAvailableNumber() + "张可用");
            setCouponHint("您已选中优惠券0张，共可抵用¥0.00");
        }

        // The activity-discount row is shown only for a non-empty value above 0.
        if (!CommonUtils.isEmpty(orderBean.getActivityDiscount()) && Double.parseDouble(orderBean.getActivityDiscount()) > 0) {
            tvActivityDiscount.setText("-¥" + orderBean.getActivityDiscount());
            rlActivityDiscount.setVisibility(View.VISIBLE);
        } else {
            rlActivityDiscount.setVisibility(View.GONE);
        }

        couponUserId = orderBean.getCouponUserId();
        tvFreeAmount.setText("¥" + orderBean.getFreightAmount());
        tvShopNum.setText("共" + orderBean.getVarietySum() + "件");

        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerH.setLayoutManager(layoutManager);

        // `refreshOrderView` runs again after each `createOrder`, so the divider is added only the
        // first time to stop spacing from stacking.
        if (recyclerH.getItemDecorationCount() == 0) {
            RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider.Builder(this)
                    .setOrientation(2)
                    .setColor(getResources().getColor(R.color.transparent))
                    .setMargin(0)
                    .setSize(10.0F)
                    .build();
            recyclerH.addItemDecoration(recyclerViewDivider);
        }

        // A new adapter is built on each refresh from the current commodities. Tapping any icon
        // opens the full goods list.
        IconOrderAdapter iconAdapter = new IconOrderAdapter(orderBean.getCommodities());
        recyclerH.setAdapter(iconAdapter);
        iconAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull final BaseQuickAdapter<?, ?> adapter, @NonNull final View view, final int position) {
                openOrderGoodsList();
            }
        });

        if (!TextUtils.isEmpty(orderBean.getNotEnoughGiftItemTips())) {
            notEnoughGiftTips.setText(orderBean.getNotEnoughGiftItemTips());
            notEnoughGiftTips.setVisibility(View.VISIBLE);
            // Line count is only known after layout, so alignment is chosen in a layout callback:
            // left-aligned when the tip wraps onto several lines, right-aligned when it fits on
            // one.
            notEnoughGiftTips.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so that it runs once per refresh instead
                    // of on every later layout.
                    notEnoughGiftTips.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    final Layout layout = notEnoughGiftTips.getLayout();
                    if (layout != null) {
                        if (layout.getLineCount() > 1) {
                            notEnoughGiftTips.setGravity(Gravity.LEFT);
                        } else {
                            notEnoughGiftTips.setGravity(Gravity.RIGHT);
                        }
                    }
                }
            });
        } else {
            notEnoughGiftTips.setVisibility(View.GONE);
        }

        // From here on, `orderAmount` holds the payable total that the server returned, and the
        // following requests send that figure.
        actuallyPaid = orderBean.getActuallyPaid();
        orderAmount = orderBean.getActuallyPaid();
        freightAmount = orderBean.getFreightAmount();
        // Without a linkman name only the phone number is shown, and otherwise the name and the
        // phone are separated by spaces.
        if (TextUtils.isEmpty(orderBean.getStoreLinkman())) {
            tvUserAndPhone.setText(orderBean.getLinkmanMobile());
        } else {
            tvUserAndPhone.setText(orderBean.getStoreLinkman() + "    " + orderBean.getLinkmanMobile());
        }
        tvShopName.setText(orderBean.getStoreName());
        tvAddress.setText(orderBean.getDeliveryAddress());
        if (TextUtils.isEmpty(orderBean.getDeliveryTimeRange())) {
            tvSendTime.setText(StringUtils.formatDate(orderBean.getOrderTime()));
        } else {
            tvSendTime.setText(StringUtils.formatDate(orderBean.getOrderTime()) + " " + orderBean.getDeliveryTimeRange());
        }
        tvSumMoney.setText("¥" + orderBean.getTotalOriginPrice());
        tvPayMoney.setText("¥" + orderBean.getActuallyPaid());

        storeType = orderBean.getStoreType();
        // This sets `storeType` for `createOrderClick` and also relabels the account type and the
        // balance caption.
        if (orderBean.getStoreType().equals("1")) {
            tvUserType.setText("预付费账户");
            tvNameType.setText("可用余额");
        } else {
            tvUserType.setText("后付费账户");
            tvNameType.setText("可用授信额度");
        }

        // For example, balance 50 against 80 payable: a prepaid store gets a button reading the
        // remaining 30 and the pay-type list, while a credit store gets a green button. A balance
        // of 80 or more gives the orange plain submit button.
        double currentAmount = Double.parseDouble(orderBean.getCurrentAmount());    //余额
        double payAmount = Double.parseDouble(orderBean.getActuallyPaid());        //应付
        //余额不小于应付
        if (currentAmount >= payAmount) {
            balanceEnough = true;
            tvBtnNext.setText("提交订单");
            tvBtnNext.setBackgroundResource(R.drawable.btn_big_orange);
        } else {
            if (storeType.equals("1")) {
                balanceEnough = false;
                //余额小于应付，提交订单按钮显示剩余应付
                double resultPay = MathUtils.subtract(payAmount, currentAmount);  //剩余应付金额：
                tvBtnNext.setText("提交订单（剩余应付¥" + MathUtils.formatDecimal(resultPay) + "）");

                setPayTypes(orderBean.getPayTypeList());
            } else {
                balanceEnough = false;
                tvBtnNext.setText("提交订单");
                tvBtnNext.setBackgroundResource(R.drawable.btn_big_green);
            }
        }

        // A negative balance is shown in red with the minus sign moved before the currency sign:
        // "-12.5" is shown as "-¥12.5".
        if (Float.parseFloat(orderBean.getCurrentAmount()) >= 0) {
            tvShengMoney.setTextColor(Color.parseColor("#333333"));
            tvShengMoney.setText("¥" + orderBean.getCurrentAmount());
        } else {
            tvShengMoney.setTextColor(Color.parseColor("#FF0707"));
            tvShengMoney.setText("-¥" + orderBean.getCurrentAmount().replace("-", ""));
        }
        this.currentAmount = orderBean.getCurrentAmount();
    }

    /**
     * Builds the injection component from the app component, with this activity as the module, and
     * injects this activity's dependencies.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        PlaceOrderComponent2
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }


    /**
     * Shown on the top activity, and only when no goods-changed dialog is already showing.
     */
    public void showGoodsChangedDialog() {
        if (goodsChangedDialog == null || !goodsChangedDialog.isDialogShowing()) {
            goodsChangedDialog = ConfirmDialog2.builder(AppManager.getAppManager().getTopActivity())
                    .setMessage("商品信息有变化，请重新核对购物车再结算。")
                    .setButton("确定", this::onGoodsChangedConfirm)
                    .build()
                    .showDialog();
        }
    }

    /**
     * Its confirm button closes this screen, while the image button only closes the dialog.
     */
    public void showCreditInsufficientDialog() {
        if (creditDialog == null || !creditDialog.isDialogShowing()) {
            creditDialog = TipDialog.builder(AppManager.getAppManager().getTopActivity())
                    .setTitle("提醒")
                    .setSubtitle("可用授信额度不足，请及时付款。\n有疑问请联系您的督导。")
                    .setButton("我知道了", this::onCreditConfirm)
                    .setImage("", this::onCreditCancel)
                    .build()
                    .showDialog();
        }
    }

    /**
     * A null message shows nothing at all. Otherwise one return-to-cart dialog is shown at a time,
     * on the top activity.
     */
    public void showErrorDialog(String errorMsg) {
        if (errorMsg == null) {
            return;
        }

        if (returnCartDialog == null || !returnCartDialog.isDialogShowing()) {
            returnCartDialog = ConfirmDialog.newBuilder(AppManager.getAppManager().getTopActivity())
                    .setTitle("提示")
                    .setMessage(errorMsg)
                    .setConfirmButton("返回购物车", this::onReturnCartClick)
                    .setCloseButton("", this::onReturnCartDialogCancel)
                    .build()
                    .showDialog();
        }
    }

    /**
     * An empty or null list leaves the pay area hidden and the current `payType` unchanged.
     */
    public void setPayTypes(List<PayTypeBean> payTypes) {
        if (StringUtils.isEmptyList(payTypes))
            return;
        llType.setVisibility(View.VISIBLE);
        this.payTypes = payTypes;

        // The first pay type is pre-selected, and the area is sized to one 48dp row per type plus
        // one extra row: 3 types give `dpToPx(192)`.
        if (!StringUtils.isEmptyList(payTypes)) {
            payTypes.get(0).setSelect(true);
            payType = payTypes.get(0).getPayType();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llType.getLayoutParams();
            layoutParams.height = CommonUtils.dpToPx(this, (payTypes.size() + 1) * 48);
            llType.setLayoutParams(layoutParams);
        }

        payTypeAdapter.setPayTypes(payTypes);
    }

    /**
     * Reports whether any available coupon in the last coupon response has `selected` equal to 1.
     * It returns false before any coupon response has arrived.
     */
    private boolean hasCouponList() {
        if (couponEntity == null || couponEntity.getAvailableCouponInfos() == null)
            return false;

        for (JuanItemEntity entity : couponEntity.getAvailableCouponInfos()) {
            if (entity.getSelected() == 1)
                return true;
        }

        return false;
    }

    /**
     * Colours two ranges of the fixed hint text. Index 7 is the count digit in "您已选中优惠券1张…", and
     * index 14 to the end is the amount starting at "¥". The callers have to keep that prefix
     * layout for the colours to line up.
     */
    public void setCouponHint(String hint) {

        SpannableString spannableString = new SpannableString(hint);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3DCD00")),
                7, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5733")),
                14, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        couponSelectionHint.setText(spannableString);
    }

    /**
     * Passes the current order fields and coupon state so that the goods list can show the same
     * order.
     */
    private void openOrderGoodsList() {
        Intent intent = new Intent(this, OrderGoodsListActivity.class);
        intent.putExtra("from_type", "1");
        intent.putExtra("orderAmount", orderAmount);
        intent.putExtra("orderTime", orderTime);
        intent.putExtra("varietySum", varietySum);
        intent.putExtra("commodityNum", commodityNum);
        intent.putExtra("couponUserId", couponUserId);
        intent.putExtra("useCoupon", hasCouponList() ? "1" : "0");
        startActivity(intent);
    }

    /**
     * Does nothing when `PayUtils` reports that the selected pay type's environment check fails.
     * Otherwise it asks the presenter for pay info, whose result comes back through
     * `showPayResult`.
     */
    private void submitByPayType() {
        //检查支付环境
        if (!PayUtils.checkPayEnvironment(this, payType)) {
            return;
        }

        //  调用支付接口
        mPresenter.fetchPayInfo();
    }

    /*优惠券中间Dialog*/
    private int selectedCouponIndex;
    private int defaultCouponIndex = -1;
    private JuanOrderAdapter juanOrderAdapter;// 优惠卷适配器
    private RecyclerView couponRecyclerView;  // 优惠卷列表
    private Dialog couponDialog;
    /**
     * `showUnavailableCoupons` is true while the unavailable tab is active. `showAvailableCoupons`
     * is kept as its opposite and passed to the adapter.
     */
    private boolean showUnavailableCoupons;
    private boolean showAvailableCoupons;
    /**
     * The last coupon response. The selection handlers change its `selected` flags in place, and
     * `hasCouponList` and `onCouponConfirm` read them.
     */
    private OrderJuanEntity couponEntity;
    private TextView unavailableCouponTab; // 不可用优惠卷标签文字
    private TextView availableCouponTab;   // 可用优惠卷标签文字
    private LinearLayout emptyCouponLayout;  // 优惠券为空
    private TextView couponSelectionHint;

    /**
     * Closes the coupon dialog and, if a coupon or the recommendation was touched since the dialog
     * opened, re-creates the order with the chosen coupon.
     */
    private void onCouponConfirm(View view) {
        couponDialog.dismiss();

        if (selectedCouponIndex < 0) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // As in `onRestart`, `orderAmount` is reworked with `freightAmount` only when no coupon is
        // selected.
        if (!hasCouponList()) {
            orderAmount = AmountUtils.calculate(orderAmount, freightAmount, 2);
        }
        map.put("orderAmount", orderAmount);
        map.put("orderTime", orderTime);
        map.put("varietySum", varietySum);
        map.put("commodityNum", commodityNum);

        // The first selected coupon decides the id: "" if it is the recommended one, and its own
        // id otherwise. Any unselected coupon met before it sets "-1". For example, [A unselected,
        // B selected] with B recommended gives "-1" and then "". When nothing is selected, the
        // result is "-1".
        for (JuanItemEntity entity : couponEntity.getAvailableCouponInfos()) {
            if (entity.getSelected() == 1) {
                if (entity.getCouponUserId().equals(couponEntity.getRecommendedCouponUserId())) {
                    couponUserId = "";
                } else {
                    couponUserId = entity.getCouponUserId();
                }
                break;
            } else {
                couponUserId = "-1";
            }
        }
        map.put("useCoupon", hasCouponList() ? "1" : "0");
        map.put("couponUserId", couponUserId); //优惠券ID
        mPresenter.createOrder(map);
    }

    /**
     * On the available tab, selects the recommended coupon, clears all the others, updates the
     * hint, and hides the tapped "recommended" link.
     */
    private void onRecommendCouponClick(View view) {
        if (couponEntity.getAvailableCouponInfos() == null) {
            return;
        }
        if (!showUnavailableCoupons) {

            for (int i = 0; i < couponEntity.getAvailableCouponInfos().size(); i++) {

                if (couponEntity.getRecommendedCouponUserId().equals(couponEntity.getAvailableCouponInfos().get(i).getCouponUserId())) {
                    selectedCouponIndex = i;
                    setCouponHint("您已选中优惠券1张，共可抵用¥" + couponEntity.getAvailableCouponInfos().get(i).getReduceAmount());
                    couponEntity.getAvailableCouponInfos().get(i).setSelected(1);
                    view.setVisibility(View.GONE);
                } else {
                    couponEntity.getAvailableCouponInfos().get(i).setSelected(0);
                }
            }
            juanOrderAdapter.updateData(couponEntity.getAvailableCouponInfos(), showAvailableCoupons);
        }
    }

    /**
     * Builds the bottom coupon dialog once: the tabs, the list, and the close and confirm buttons.
     * `showOrderJuan` later fills it and shows it.
     */
    public void initCouponDialog() {
        // 优惠券弹出框
        if (couponDialog == null)
            couponDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        // 填充对话框的布局
        View juanView = LayoutInflater.from(this).inflate(R.layout.juan_dialog, null);
        // These views are kept in fields because `showOrderJuan` and `setCouponHint` update them
        // after the dialog is built.
        couponSelectionHint = juanView.findViewById(R.id.tv_hint);
        TextView recommendedCoupon = juanView.findViewById(R.id.tv_recommended_coupon); // 此订单推荐优惠券文字
        emptyCouponLayout = juanView.findViewById(R.id.emptyCouponLayout);
        LinearLayout availableCoupon = juanView.findViewById(R.id.ll_available_coupons); // 可用优惠券标签layout
        availableCouponTab = juanView.findViewById(R.id.availableCouponTab);  // 可用优惠券文字
        View available_line = juanView.findViewById(R.id.available_line);  // 可用优惠券底线
        LinearLayout unavailableCoupon = juanView.findViewById(R.id.llRight); // 不可用优惠券标签layout
        unavailableCouponTab = juanView.findViewById(R.id.unavailableCouponTab); // 不可用优惠卷文字
        View unavailable_line = juanView.findViewById(R.id.unavailable_line);  // 不可用优惠券底线
        // Each tab click does something only when it changes tab. It recolours both labels and
        // underlines, then shows that tab's list or the empty view.
        availableCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showUnavailableCoupons) {
                    availableCouponTab.setTextColor(Color.parseColor("#3DCD00"));
                    available_line.setBackgroundColor(Color.parseColor("#3DCD00"));
                    unavailableCouponTab.setTextColor(Color.parseColor("#333333"));
                    unavailable_line.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    showUnavailableCoupons = false;

                    if (couponEntity.getAvailableCouponInfos() == null
                            || couponEntity.getAvailableCouponInfos().size() == 0) {
                        couponRecyclerView.setVisibility(View.GONE);
                        emptyCouponLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyCouponLayout.setVisibility(View.GONE);
                        couponRecyclerView.setVisibility(View.VISIBLE);
                    }

                    showAvailableCoupons = true;
                    juanOrderAdapter.updateData(couponEntity.getAvailableCouponInfos(), showAvailableCoupons);
                }
            }
        });
        unavailableCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!showUnavailableCoupons) {
                    availableCouponTab.setTextColor(Color.parseColor("#333333"));
                    available_line.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    unavailableCouponTab.setTextColor(Color.parseColor("#3DCD00"));
                    unavailable_line.setBackgroundColor(Color.parseColor("#3DCD00"));
                    showUnavailableCoupons = true;

                    if (couponEntity.getUnavailableCouponInfos() == null
                            || couponEntity.getUnavailableCouponInfos().size() == 0) {
                        couponRecyclerView.setVisibility(View.GONE);
                        emptyCouponLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyCouponLayout.setVisibility(View.GONE);
                        couponRecyclerView.setVisibility(View.VISIBLE);
                    }

                    showAvailableCoupons = false;
                    juanOrderAdapter.updateData(couponEntity.getUnavailableCouponInfos(), showAvailableCoupons);
                }
            }
        });

        couponRecyclerView = juanView.findViewById(R.id.rl_juan);
        ImageView juanDismiss = juanView.findViewById(R.id.iv_juan_dismiss); // 优惠卷关闭button
        TextView juanUse = juanView.findViewById(R.id.tv_use_juan); // 确认button
        // 将布局设置给Dialog
        couponDialog.setContentView(juanView);
        //获取Dialog所在的窗体
        Window dialogWindow = couponDialog.getWindow();
        // The dialog sits at the bottom of the screen and is stretched to the display width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获取屏幕
        Display display = getWindowManager().getDefaultDisplay();
        //获得窗口属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = display.getWidth(); //设置窗体宽度
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);

        juanDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponDialog.dismiss();
            }
        });
        // Confirm goes through `onCouponConfirm`, and the close icon dismisses the dialog without
        // any request.
        juanUse.setOnClickListener(this::onCouponConfirm);
        recommendedCoupon.setOnClickListener(this::onRecommendCouponClick);
        couponRecyclerView.setLayoutManager(new LinearLayoutManager(PlaceOrderActivity.this));
        juanOrderAdapter = new JuanOrderAdapter(PlaceOrderActivity.this, null);
        couponRecyclerView.setAdapter(juanOrderAdapter);
        // 优惠卷item 点击事件
        juanOrderAdapter.setOnClickListener(new JuanOrderAdapter.CouponItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A row tap selects or deselects a coupon. The icon toggles that coupon's
                // description.
                switch (v.getId()) {
                    case R.id.ll_click_area: // 选择优惠券
                        // Coupons on the unavailable tab cannot be selected.
                        if (showUnavailableCoupons || couponEntity.getAvailableCouponInfos() == null) {
                            return;
                        }
                        for (int i = 0; i < couponEntity.getAvailableCouponInfos().size(); i++) {

                            // Only the tapped coupon can become selected, and every other one is
                            // cleared. Tapping a selected coupon deselects it, so at most one
                            // stays selected.
                            if (i == position) {
                                if (couponEntity.getRecommendedCouponUserId().equals(couponEntity.getAvailableCouponInfos().get(i).getCouponUserId())) {
                                    recommendedCoupon.setVisibility(View.GONE);
                                } else {
                                    recommendedCoupon.setVisibility(View.VISIBLE);
                                }
                                // After a deselect the recommendation link is shown again, and the
                                // hint drops to zero.
                                if (couponEntity.getAvailableCouponInfos().get(i).getSelected() == 1) { //已经被选中
                                    couponEntity.getAvailableCouponInfos().get(i).setSelected(0);
                                    recommendedCoupon.setVisibility(View.VISIBLE);
                                    setCouponHint("您已选中优惠券0张，共可抵用¥0.00");
                                } else {
                                    setCouponHint("您已选中优惠券1张，共可抵用¥" + couponEntity.getAvailableCouponInfos().get(i).getReduceAmount());
                                    couponEntity.getAvailableCouponInfos().get(i).setSelected(1);
                                }
                                // Recorded even on a deselect, so confirming afterwards still
                                // re-creates the order, which is then sent with `couponUserId`
                                // "-1".
                                selectedCouponIndex = position;
                            } else {
                                couponEntity.getAvailableCouponInfos().get(i).setSelected(0);
                            }
                        }
                        juanOrderAdapter.updateData(couponEntity.getAvailableCouponInfos(), showAvailableCoupons);
                        break;
                    // Flips the description flag on the tapped item of whichever list is showing
                    // and redraws only that row.
                    case R.id.iv_icon: // 展开说明
                        ArrayList<JuanItemEntity> itemList = new ArrayList<>();
                        List<JuanItemEntity> currentList;
                        if (showUnavailableCoupons) {
                            currentList = couponEntity.getUnavailableCouponInfos();
                        } else {
                            currentList = couponEntity.getAvailableCouponInfos();
                        }
                        if (currentList.get(position).isShow()) {
                            currentList.get(position).setShow(false);
                        } else {
                            currentList.get(position).setShow(true);
                        }
                        juanOrderAdapter.notifyItemChanged(position);
                        // Expanding the last coupon scrolls to the end so that the opened text is
                        // not left below the visible area.
                        if (position == currentList.size() - 1) {
                            couponRecyclerView.smoothScrollToPosition(juanOrderAdapter.getItemCount() - 1);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Asks the server for the coupons that fit the current order, sending the current
     * `couponUserId`. The reply comes back through `showOrderJuan`.
     */
    private void requestCouponPreview() {
        Map<String, Object> map = new HashMap<>();

        map.put("orderAmount", orderAmount);
        map.put("orderTime", orderTime);
        map.put("varietySum", varietySum);
        map.put("commodityNum", commodityNum);
        map.put("couponUserId", couponUserId);
        mPresenter.fetchOrderCoupons(map);
    }

    /**
     * Tapping the goods row opens the same goods list as tapping a product icon.
     */
    @OnClick(R.id.rlOrderGoods)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlOrderGoods:
                openOrderGoodsList();
                break;
        }
    }

}
