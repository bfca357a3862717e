/*
 * Lets the user top up the current amount: it loads the allowed payment methods and a minimum,
 * checks on every resume whether recharge is allowed, and starts a payment for the entered amount.
 * submitRecharge validates the input and asks the presenter for pay info; handlePayInfo then
 * either pays at once through PayUtils or hands order parameters to the presenter, and
 * showPayStatus, when called, pays using the stored payInfo's order id. On returning to the
 * screen, onRestart reloads the user's info without the loading dialog. If that amount differs
 * from the one passed in, a full-screen dialog appears and the screen closes three seconds later.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lonn.core.callback.Callback;
import com.lonn.core.dialog.ConfirmDialog;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.CommonUtils;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.PayUtils;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.cache.StringPrefs;
import com.cyvitec.fresh_arrive.contract.PaymentView;
import com.cyvitec.fresh_arrive.di.RechargeComponentImpl;
import com.cyvitec.fresh_arrive.mvp.model.entity.MyInfoEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayInfo;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayStyleBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayTypeBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ResultData;
import com.cyvitec.fresh_arrive.mvp.presenter.RechargePresenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.RechargeAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.widget.FullyLinearLayoutManager;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class RechargeActivity extends BaseActivity<RechargePresenter> implements PaymentView {
    @BindView(R.id.tv_can_not_recharge_msg)
    TextView tvCanNotRechargeMsg;

    @BindView(R.id.tv_btn_recharge)
    TextView tvBtnRecharge;

    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;

    @BindView(R.id.tv_current_amount)
    TextView tvCurrentAmount;

    @BindView(R.id.edt_money)
    EditText edtMoney;

    @BindView(R.id.recyclerViewPay)
    RecyclerView recyclerViewPay;
    @BindView(R.id.ll_type)
    LinearLayout llType;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Code of the selected payment method; set to the first method in showPayStyle and on each row
     * tap, then read by submitRecharge, handlePayInfo and showPayStatus.
     */
    private int payType;
    private RechargeAdapter payAdapter;
    /**
     * Amount passed in through the intent; showMyInfo compares the reloaded amount against it to
     * decide a recharge went through.
     */
    private String currentAmount;
    /**
     * Optional preset from the chongMoney extra; when non-empty it pre-fills the amount field
     * instead of the minimum.
     */
    private String chargeMoney;
    /**
     * The adapter is built with this empty list; showPayStyle swaps in the server's list and gives
     * it to the adapter, and row taps index into whichever list is current.
     */
    private List<PayTypeBean> payTypes = new ArrayList<>();
    /**
     * Last value passed to handlePayInfo, null included; showPayStatus copies its order id.
     */
    private PayInfo payInfo;
    /**
     * True from reloadOnRestart until the next hideLoading, so that reload runs without the
     * loading dialog.
     */
    private boolean restarting;
    private Dialog dialog;
    private View dialogView;
    /**
     * Minimum amount from the pay-style response; while it is still null, submitRecharge skips the
     * minimum check.
     */
    private String minMoney;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        RechargeComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_recharge;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        Intent intent = getIntent();
        // Callers supply the amount under currentAmount and an optional preset under chongMoney.
        currentAmount = intent.getStringExtra("currentAmount");
        chargeMoney = intent.getStringExtra("chongMoney");
        tvCurrentAmount.setText(currentAmount);
        commonTitleBar.setListener((v, action, extra) ->
                onTitleBarClick(v, action, extra));
        commonTitleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        recyclerViewPay.setLayoutManager(new FullyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        payAdapter = new RechargeAdapter(this, payTypes);
        recyclerViewPay.setAdapter(payAdapter);
        payAdapter.setOnClickListener(new RechargeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Keeps a single selection: the tapped method's code is stored, every entry is
                // cleared, the tapped one is marked, and the list is handed back to the adapter to
                // redraw.
                payType = payTypes.get(i).getPayType();
                for (PayTypeBean payTypeBean : payTypes
                ) {
                    payTypeBean.setSelect(false);
                }
                payTypes.get(i).setSelect(true);

                payAdapter.setPayTypes(payTypes);

            }
        });

        // Payment methods are requested once the views exist; their answer is applied in
        // showPayStyle.
        mPresenter.loadPayStyles();
    }



    HashMap<String, String> params1 = new HashMap<String, String>();

    /**
     * Checks run in order: empty amount, then below the minimum, then whether the chosen method
     * can be used; any failure returns before pay info is requested.
     */
    private void submitRecharge() {
        String money = edtMoney.getText().toString().trim();
        if (CommonUtils.isEmpty(money)) {
            ToastUtils.showToast(RechargeActivity.this, "充值金额不能为空！");
            return;
        }

        // Compared as doubles: with minMoney "10", an entry of "5" resets the field to 10 and
        // stops, while "10" passes.
        if (minMoney != null && Double.parseDouble(money) < Double.parseDouble(minMoney)) {
            ToastUtils.showToast(RechargeActivity.this, "充值金额最少" + minMoney + "元，且必须是整数");
            edtMoney.setText("" + minMoney);
            return;
        }
        // When PayUtils reports the chosen method unusable, nothing more happens here.
        boolean canPay = PayUtils.checkPayEnvironment(this, payType);
        if (!canPay) return;

        mPresenter.loadPayInfo();

    }

    private void checkLogin() {
        //检验权限
        String uid = App.getInstance().getStoreId2();
        // With a stored id, the server is asked whether recharge is allowed and the answer goes to
        // showRechargeCheck. With an empty id, a dialog that outside taps cannot dismiss appears:
        // confirm logs out and starts login again, decline closes this screen.
        if (!TextUtils.isEmpty(uid)) {
            mPresenter.checkRecharge(uid);
        } else {
            ConfirmDialog mLoginDialog = new ConfirmDialog(this, 1, new Callback<Boolean>() {
                @Override
                public void onCallback(Boolean confirmed) {
                    if (confirmed) {
                        App.getInstance().logout();
                        App.getInstance().checkLogin(RechargeActivity.this);
                    } else {
                        RechargeActivity.this.finish();
                    }
                }
            });
            mLoginDialog.setCanceledOnTouchOutside(false);
            mLoginDialog.show();
            mLoginDialog.setContent("提醒", "充值功能升级，需要重新登录一次。");
        }
    }

    /**
     * 标题栏 左侧按钮
     */
    private void onTitleBarClick(View v, int action, String extra) {
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
            finish();
        }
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
    public void hideLoading() {
        // Pairs with showLoading: during the restart reload no dialog was shown, so instead of
        // dismissing one it clears the flag and ends that quiet period.
        if (!restarting)
            LoadingDialogManager.getInstance().dismiss();
        else
            restarting = false;
    }

    @Override
    public void showPayStyle(PayStyleBean bean) {
        // With no payment methods in the response, nothing changes: llType keeps its visibility
        // and payType its value.
        if (StringUtils.isListEmpty(bean.getPayTypeList())) {
            return;
        }
        llType.setVisibility(View.VISIBLE);
        payTypes = bean.getPayTypeList();
        String content = "";
        if (StringUtils.isListEmpty(bean.getExplainDetail())) {
            tvTitle.setText("");
            tvContent.setText(content);
        } else {
            // Each explanation line gets a trailing newline, so ["a", "b"] becomes "a\nb\n".
            for (String line : bean.getExplainDetail()
            ) {
                content = content + line + "\n";
            }
            tvTitle.setText(bean.getExplainTitle());

            tvContent.setText(content);
        }


        minMoney = bean.getMoney();

        // Pre-fills the amount field: the caller's preset wins, otherwise the minimum.
        if (StringUtils.isEmpty(chargeMoney)) edtMoney.setText(minMoney);
        else edtMoney.setText(chargeMoney);

        // The first method starts selected so payType is set even if the user taps no row.
        if(!StringUtils.isListEmpty(payTypes)){
            payTypes.get(0).setSelect(true);
            payType = payTypes.get(0).getPayType();
        }

        payAdapter.setPayTypes(payTypes);

    }

    @Override
    public void showLoading() {
        // Skipped while restarting, matching the skip in hideLoading.
        if (!restarting)
            LoadingDialogManager.getInstance().show(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen reloads the user's info so a completed payment can be
        // detected.
        this.reloadOnRestart();
    }


    public void reloadOnRestart() {
        // The flag is set before the request, so a showLoading triggered by it skips the dialog;
        // the result reaches showMyInfo.
        restarting = true;
        mPresenter.loadMyInfo();
    }

    public void showRechargeDialog() {
        // The success dialog's window is sized to the full display width and height and centred.
        dialog = new Dialog(this, R.style.MyDialog);
        dialogView = LayoutInflater.from(this).inflate(R.layout.layout_recharge_success_dialog, null);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        params.height = display.getHeight();
        params.width = display.getWidth();
        window.setAttributes(params);
        dialog.show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first included, so the button's enabled state follows the
        // latest server check.
        checkLogin();
    }

    @Override
    public void showRechargeCheck(ResultData data) {
        // A null result counts as not allowed: the message view shows whatever text it already had
        // and the button is disabled. Success clears and hides the message; failure shows the
        // server's message.
        boolean canRecharge = false;
        if (data != null) {
            if (data.isSuccess()) {
                canRecharge = true;
                tvCanNotRechargeMsg.setText("");
            } else {
                canRecharge = false;
                tvCanNotRechargeMsg.setText(data.getMessage());
            }
        }
        if (canRecharge) {
            tvCanNotRechargeMsg.setVisibility(View.GONE);
            tvBtnRecharge.setEnabled(true);
        } else {
            tvCanNotRechargeMsg.setVisibility(View.VISIBLE);
            tvBtnRecharge.setEnabled(false);
        }
    }

    @Override
    public void showPayInfo(PayInfo data) {
        handlePayInfo(data);
    }

    @Override
    public void showPayStatus(PayInfo data) {
        // Copies the order id from the stored payInfo into this reply and sets order type 1 before
        // paying; this needs handlePayInfo to have stored a non-null payInfo first.
        data.setOrderId(payInfo.getOrderId());
        data.setOrderType(1);
        PayUtils.pay(this, payType, data, true);

    }

    private void handlePayInfo(PayInfo payInfo) {
        // Stored before the null check, so a null reply also clears the previous payInfo.
        this.payInfo = payInfo;
        if (payInfo == null) return;

        // these pay types are paid directly, the others are submitted to the server first
        if (payType == 18 || payType == 3) {
            // Direct path: the entered amount and order type 1 go into the received payInfo and
            // PayUtils starts payment with no further request.
            payInfo.setPayAmount(edtMoney.getText().toString());
            payInfo.setOrderType(1);
            PayUtils.pay(this, payType, payInfo, true);
            return;
        }

        // Server path: the amount, the method code and the reply's order id, as billCode, form the
        // request map handed to the presenter.
        Map<String, Object> params = new HashMap<>();
        if (payType == 2) {
            params.put("clientIp", "1");
        } else {
            params.put("clientIp", "");
        }
        params.put("payAmount", edtMoney.getText().toString());
        params.put("payType", payType);
        params.put("billCode", payInfo.getOrderId());

        mPresenter.submitPayment(params);
    }

    @OnClick({R.id.tv_btn_recharge})
    public void rechargeClick(View view) {
        // Only the recharge button is wired to this handler in RechargeActivity_ViewBinding, so
        // the check passes just for it.
        if (view.getId() == R.id.tv_btn_recharge) {
            submitRecharge();
        }
    }

    @Override
    public void showError(ParseErrorThrowableEntity throwable) {
        ToastUtils.showToast(this, throwable.getMsg());
    }

    @Override
    public void showMyInfo(MyInfoEntity myInfo) {
        // The reloaded amount is shown, and a difference from the amount passed in is treated as a
        // finished recharge. For example, "100.00" passed in and "150.00" reloaded shows the
        // dialog and closes the screen after 3000 ms; equal strings leave it open.
        tvCurrentAmount.setText(myInfo.getCurrentAmount());
        if (!currentAmount.equals(myInfo.getCurrentAmount())) {
            showRechargeDialog();
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    RechargeActivity.this.finish();
                }
            }, 3000);
        }
    }
}
