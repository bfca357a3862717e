/*
 * Shows the order summary before an order is placed and takes the user through payment. initData
 * reads the order amount, time and variety count from the launching Intent and asks the presenter
 * for an order preview; onRestart repeats that request whenever the screen comes back to the
 * front. The presenter answers through showCreateOrder, which fills the views and, from the store
 * type and the balance, decides what the next-step button does. That is one of three things: open
 * the pay-password dialog, open RechargeActivity, or show a credit reminder. A completed password
 * is encrypted and sent through checkPayStatus, and showPayCheck or showPayError handles the
 * outcome.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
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
import com.lonn.core.utils.PriceFormatter;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.ConfigUtils;
import com.cyvitec.fresh_arrive.app.util.EventBusPoster;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.RsaUtils;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.contract.CreateOrderModule;
import com.cyvitec.fresh_arrive.di.CreateOrderComponentImpl;
import com.cyvitec.fresh_arrive.mvp.model.entity.CreateOrderBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.IsPayReq;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.presenter.CreateOrderPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ConfirmDialog2;
import com.cyvitec.fresh_arrive.mvp.ui.widget.PayPassView;
import com.cyvitec.fresh_arrive.mvp.ui.widget.PayPasswordDialog;
import com.cyvitec.fresh_arrive.mvp.ui.widget.TipDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.HashMap;
import java.util.Map;

public class CreateOrderActivity extends BaseActivity<CreateOrderPresenter> implements CreateOrderModule {
  @BindView(R.id.tv_btnNext)
  TextView tvBtnNext;
  @BindView(R.id.tv_userAndPhone)
  TextView tvUserAndPhone;
  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.tv_shopName)
  TextView tvShopName;
  @BindView(R.id.tv_sendTime)
  TextView tvSendTime;
  @BindView(R.id.tv_shengMoney)
  TextView tvShengMoney;
  @BindView(R.id.tv_sum)
  TextView tvSum;
  @BindView(R.id.tv_sumMoney)
  TextView tvSumMoney;
  @BindView(R.id.tv_payMoney)
  TextView tvPayMoney;
  @BindView(R.id.tv_userType)
  TextView tvUserType;
  @BindView(R.id.commonTitleBar)
  CommonTitleBar commonTitleBar;
  @BindView(R.id.tv_nameType)
  TextView tvNameType;
  @BindView(R.id.tv_ts)
  TextView tvTS;
  /**
   * The last preview from the presenter; it is read again on click to fill the RechargeActivity
   * extras.
   */
  private CreateOrderBean createOrderBean;
  /**
   * Set by showCreateOrder when the current amount covers the payment, and decides which branch a
   * click takes.
   */
  private boolean hasEnoughBalance;
  /**
   * "1" is shown as a prepaid account, and any other value as a credit account. The field stays
   * null until the first non-null preview, and createOrderClick returns while it is empty.
   */
  private String storeType;
  /**
   * Held so that a repeated stock-changed error does not stack a second dialog while one is
   * showing.
   */
  ConfirmDialog2 stockChangedDialog;
  TipDialog rechargeDialog;

  /**
   * Values taken from the Intent and kept so that onRestart and the payment request resend the
   * same three parameters.
   */
  private String orderAmount ;
  private String orderTime ;
  private String varietySum ;
  private String currentAmount ;
  private String actuallyPaid ;
  /**
   * The suggested top-up. showCreateOrder computes it for prepaid accounts that are short of
   * funds, and it is passed to RechargeActivity as chongMoney.
   */
  private String rechargeMoney ;
  private String minRechargeMoney ;
  /**
   * The latest pay-password dialog; it stays null until the first pay click.
   */
  private PayPasswordDialog payDialog;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Builds the component from the app component and this view, and injects the presenter that
    // later calls reach through mPresenter.
    CreateOrderComponentImpl
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_create_order;
  }

  private void onTitleBarAction(View v, int action, String extra) {
    // 2: left back button
    if (action == 2) {
      this.finish();
    }
  }
  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Routes title-bar events to onTitleBarAction; any action other than back is ignored there.
    commonTitleBar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));
    commonTitleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    // Missing extras come back as null and go into the map as is.
    orderAmount = getIntent().getStringExtra("orderAmount");
    orderTime = getIntent().getStringExtra("orderTime");
    varietySum = getIntent().getStringExtra("varietySum");
    Map<String, String> map = new HashMap<>();
    map.put("orderAmount", orderAmount);
    map.put("orderTime", orderTime);
    map.put("varietySum", varietySum);
    mPresenter.createOrder(map);

    // The tip line is shown only when the orderTime2 setting passes ConfigUtils.isEnabled.
    tvTS.setVisibility(ConfigUtils.isEnabled(App.getInstance().getOrderTime2())?View.VISIBLE:View.GONE);


  }
  // 返回前一个Activity后自动刷新
  @Override
  protected void onRestart() {
    super.onRestart();
    // Rebuilds the same map as initData, so that coming back from RechargeActivity or
    // PayPwdActivity shows fresh amounts.
    Map<String, String> map = new HashMap<>();
    map.put("orderAmount", orderAmount);
    map.put("orderTime", orderTime);
    map.put("varietySum", varietySum);
    mPresenter.createOrder(map);
  }

  @Override
  public void showLoading() {
    LoadingDialogManager.getInstance().show(CreateOrderActivity.this);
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

  @Override
  public void showError(ParseErrorThrowableEntity e) {
    // An empty code, or any code other than XW0001, just toasts the message. XW0001 instead asks
    // the user to recheck the cart.
    if (StringUtils.isEmpty(e.getCode())) {
      ToastUtils.showToast(CreateOrderActivity.this, e.getMsg());
    } else if (e.getCode().equals("XW0001")) {
      showStockChangedDialog();
    } else {
      ToastUtils.showToast(CreateOrderActivity.this, e.getMsg());
    }

  }

  @Override
  public void showPayError(ParseErrorThrowableEntity e) {
    if (StringUtils.isEmpty(e.getCode())) {
      ToastUtils.showToast(CreateOrderActivity.this, e.getMsg());
    } else if (e.getCode().equals("E0018")){
      payDialog.getPayPassView().setErrorState(true);
    } else {
      ToastUtils.showToast(CreateOrderActivity.this, e.getMsg());
    }
  }

  @Override
  public void showCreateOrder(CreateOrderBean createOrderBean) {
    this.createOrderBean = createOrderBean;
    // A null preview hides the button and returns before any other field changes, so values from
    // an earlier preview stay as they were.
    if (createOrderBean != null) {
      tvBtnNext.setVisibility(View.VISIBLE);
    } else {
      tvBtnNext.setVisibility(View.GONE);
      return;
    }
    actuallyPaid = createOrderBean.getActuallyPaid();
    minRechargeMoney = createOrderBean.getMinRechargeMoney();
    tvUserAndPhone.setText(createOrderBean.getStoreLinkman() + "    " + createOrderBean.getLinkmanMobile());
    tvShopName.setText(createOrderBean.getStoreName());
    tvAddress.setText(createOrderBean.getDeliveryAddress());
    tvSendTime.setText(StringUtils.formatDate(createOrderBean.getOrderTime()));
    tvSum.setText(createOrderBean.getVarietySum());
    tvSumMoney.setText("¥" + createOrderBean.getTotalOriginPrice());
    tvPayMoney.setText("¥" + createOrderBean.getActuallyPaid());
    storeType = createOrderBean.getStoreType();
    if (createOrderBean.getStoreType().equals("1")) {
      tvUserType.setText("预付费账户");
      tvNameType.setText("可用余额");
    } else {
      tvUserType.setText("后付费账户");
      tvNameType.setText("可用授信额度");
    }
    // Both amounts arrive as strings and are parsed here, so a non-numeric value throws
    // NumberFormatException.
    double current = Double.parseDouble(createOrderBean.getCurrentAmount());
    double pay = Double.parseDouble(createOrderBean.getActuallyPaid());


    // A balance exactly equal to the payment is enough.
    if (current >= pay) {
      hasEnoughBalance = true;
      tvBtnNext.setText("提交订单");
      tvBtnNext.setBackgroundResource(R.drawable.btn_fillet_24_blue);
    } else {
      hasEnoughBalance = false;
      if (storeType.equals("1")) {
        tvBtnNext.setText("立即充值");
        tvBtnNext.setBackgroundResource(R.drawable.btn_fillet_24_green);
        // Example: pay 120.50 and current 100 give d = 20.50. With minRechargeMoney "50", min is
        // 50, and since d is not above it, rechargeMoney is "50". With no minimum, min stays 0 and
        // the shortfall is rounded up to "21". The int cast drops any fraction of min.
        double d = PriceFormatter.subtract(pay,current);
        double min = 0;
        if (!StringUtils.isEmpty(minRechargeMoney))
        {
          min = PriceFormatter.round(Double.parseDouble(minRechargeMoney),2);
        }
        if(d>min)
          rechargeMoney = ""+(int)Math.ceil(d);
        else {
          rechargeMoney = ""+(int)min;
        }

      } else {
        // A credit account short of limit still shows submit, but the click opens a reminder
        // instead of the pay dialog.
        tvBtnNext.setText("提交订单");
        tvBtnNext.setBackgroundResource(R.drawable.btn_fillet_24_green);
      }
    }

    // A negative amount is shown in red with its minus sign moved ahead of the currency sign, so
    // "-35.5" becomes "-¥35.5".
    if (Float.parseFloat(createOrderBean.getCurrentAmount()) >= 0) {
        tvShengMoney.setTextColor(Color.parseColor("#333333"));
        tvShengMoney.setText("¥" + createOrderBean.getCurrentAmount());
    } else {
      tvShengMoney.setTextColor(Color.parseColor("#FF0707"));
      tvShengMoney.setText("-¥" + createOrderBean.getCurrentAmount().replace("-", ""));
    }
    currentAmount = createOrderBean.getCurrentAmount();
  }

  @OnClick(R.id.tv_btnNext)
  public void createOrderClick(View view) {
    switch (view.getId()) {
      // 点击支付
      case R.id.tv_btnNext:
        // Clicks do nothing until showCreateOrder has set storeType.
        if (StringUtils.isEmpty(storeType))
          return;
        if (hasEnoughBalance) {
          // 余额充足
          if (storeType.equals("1"))
            showPayDialog(actuallyPaid,"当前可用余额"+currentAmount+"元");
          else
            showPayDialog(actuallyPaid,"当前可用授信额度"+currentAmount+"元");
        } else {
          if (storeType.equals("1")) {
            // 余额不足
            Intent intent = new Intent(this, RechargeActivity.class);
            intent.putExtra("currentAmount", createOrderBean.getCurrentAmount()); // 当前可用余额
            intent.putExtra("chongMoney", rechargeMoney); // 建议充值余额
            startActivity(intent);
          } else {
            showRechargeDialog();
          }
        }
        break;
    }
  }

  public void showStockChangedDialog() {
    // Builds the dialog on the top activity from AppManager, and only when none is already
    // showing, so repeated XW0001 errors give a single dialog.
    if (stockChangedDialog == null || !stockChangedDialog.isDialogShowing()) {
      stockChangedDialog = ConfirmDialog2.builder(AppManager.getAppManager().getTopActivity())
          .setMessage("商品信息有变化，请重新核对购物车再结算。")
          .setButton("确定", v -> onStockDialogConfirm(v))
          .build()
          .showDialog();
    }
  }

  public void showRechargeDialog() {
    // Shown to credit accounts without enough limit, with the same one-at-a-time guard as the
    // stock dialog.
    if (rechargeDialog == null || !rechargeDialog.isDialogShowing()) {
      rechargeDialog = TipDialog.builder(AppManager.getAppManager().getTopActivity())
          .setTitle("提醒")
          .setSubtitle("可用授信额度不足，请及时付款。\n有疑问请联系您的督导。")
          .setButton("我知道", v -> onRechargeDialogConfirm(v))
          .setImage("", v -> onRechargeDialogCancel(v))
          .build()
          .showDialog();
    }
  }

  private void onStockDialogConfirm(View view) {
    if (stockChangedDialog != null)
      stockChangedDialog.dismiss();
    // Calls MainActivity.launchAndKillAll with "shoppingcart" and posts a cart refresh event, then
    // closes this screen.
    MainActivity.launchAndKillAll("shoppingcart");
    EventBusPoster.postShoppingCartRefresh();
    finish();
  }

  private void onRechargeDialogConfirm(View view) {
    if (rechargeDialog != null) {
      rechargeDialog.dismiss();
    }
    // Confirming the reminder also leaves the order screen, while onRechargeDialogCancel only
    // closes the dialog.
    finish();
  }

  private void onRechargeDialogCancel(View view) {
    if (rechargeDialog != null) {
      rechargeDialog.dismiss();
    }
  }

  /**
   * Builds a new dialog on every click. payDialog always points to the latest one, which
   * showPayError and showPayCheck act on.
   */
  private void showPayDialog(String money, String balance) {
    payDialog = new PayPasswordDialog(this);
    payDialog.getPayPassView()
        .setTitle(money)
        .setMessage(balance)
        .setPayClickListener(new PayPassView.PayListener() {
          @Override
          public void onForgetPassword() {
            // Closes the dialog first, then opens PayPwdActivity with page "1".
            payDialog.dismissDialog();
            Intent intent = new Intent(CreateOrderActivity.this, PayPwdActivity.class);
            intent.putExtra("page", "1");
            startActivity(intent);
          }

          @Override
          public void onPasswordComplete(String password) {
            // 调用接口
            try {
              // The password is encrypted by RsaUtils with the key string passed here before it
              // leaves the dialog; the other three values match the preview request.
              String content = RsaUtils.encrypt(password,
                  "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCihrWg7EL/nCd5DVOxIfgG8KUUu2eoBG6J81ufLOR2NCmY4eaSvLcFbtzxIV3VOtPTCIM6EpFQTgWAu8A8fTZtTMfrP9+IdUEmaOj7scpm4Airo54G+6Trp7d2HOHqj9jRiEFiN8N/SCE/IbmTud1JCfB15n5Y0MdwcioqRuhAzwIDAQAB");
              Map<String, String> map = new HashMap<>();
              map.put("orderAmount", orderAmount);
              map.put("orderTime", orderTime);
              map.put("payPassword", content);
              map.put("varietySum", varietySum);

              mPresenter.checkPayStatus(map);
            } catch (Exception e) {
              // A failure is only printed, so no request is sent and the dialog stays open for
              // another try.
              e.printStackTrace();
            }
          }

          @Override
          public void onBack() {
            payDialog.dismissDialog();
          }

        });

  }

  @Override
  public void showPayCheck(IsPayReq isPayReq) {
    // Success path: closes the dialog, posts an order-status change with value 4, calls
    // MainActivity.launchAndKillAll with "ordering", and finishes.
    if (payDialog != null)
      payDialog.dismissDialog();
    EventBusPoster.postOrderStatusChange(4);
    MainActivity.launchAndKillAll("ordering");
    finish();


  }
}
