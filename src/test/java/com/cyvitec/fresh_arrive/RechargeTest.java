/*
 * Drives the recharge flow end to end under Robolectric against the test server: each test logs in
 * with a balance set on the server account, opens the order confirm screen by an explicit intent,
 * and, when the balance is short, follows its link to the recharge screen. openRecharge chains
 * confirmWithBalance and the link tap, then waits until the recharge screen has enabled its button
 * and loaded its payment types. The UnionPay test pays through a bill code that it reads back from
 * the recorded request and marks paid on the server. The refusal test checks the minimum amount, a
 * missing wallet app and a credit store in turn on one screen.
 */
package com.cyvitec.fresh_arrive;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.fresh_arrive.mvp.ui.activity.CreateOrderActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.PayResultActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.RechargeActivity;
import com.cyvitec.stubserver.PayRoutes;
import com.unionpay.UPPayAssistEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

import static com.cyvitec.fresh_arrive.AccountTest.waitForStart;
import static com.cyvitec.fresh_arrive.OrdersTest.toast;
import static com.cyvitec.fresh_arrive.StubBackendApp.loginWithSmsCode;
import static com.cyvitec.fresh_arrive.StubBackendApp.server;
import static com.cyvitec.fresh_arrive.StubBackendApp.tap;
import static com.cyvitec.fresh_arrive.StubBackendApp.waitFor;
import static com.cyvitec.fresh_arrive.UserTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Recharging the store's balance online (billing: unpaid until the test pays the bill) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    /**
     * Endpoint paths that the tests look up through server.lastRequest to read what the app sent.
     */
    static final String PRE_PAY = "/gateXdaApi/order/recharge/getPrePay";
    static final String RECHARGE = "/gateXdaApi/order/recharge/xdaAppRecharge";

    /** A wallet app on the device (the payment checks look for it). */
    static void install(String packageName) {
        // Registers the package with Robolectric's shadow package manager, so a lookup of this
        // package name finds an installed app.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The row at an adapter position of a list, scrolled into view. */
    static android.view.View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // findViewHolderForAdapterPosition stays null until layout has placed the row, so the
        // scroll alone is not enough before reading it.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Logs in with the given balance and opens the older confirm screen (CreateOrderActivity, which nothing
     * starts: by its explicit intent) for the cart's 13.80 to pay.
     */
    static CreateOrderActivity confirmWithBalance(String balance) {
        // The balance is written to the server's account record before login, so the app reads it
        // as the account's current amount.
        server.account("13800000001").addProperty("currentAmount", balance);
        loginWithSmsCode("13800000001");
        waitForStart(MainActivity.class);
        // The delivery date is tomorrow in LocalDate's ISO form; amount 13.80 and one variety
        // describe the cart being paid.
        Intent confirm = new Intent(RuntimeEnvironment.getApplication(), CreateOrderActivity.class)
                .putExtra("orderAmount", "13.80").putExtra("orderTime", LocalDate.now().plusDays(1).toString()).putExtra("varietySum", "1");
        return Robolectric.buildActivity(CreateOrderActivity.class, confirm).setup().get();
    }

    /** With 5.00 left, follows the confirm screen's low-balance link to the recharge screen. */
    static ActivityController<RechargeActivity> openRecharge() {
        CreateOrderActivity order = confirmWithBalance("5.00");
        // With 5.00 against 13.80 the balance is short, so the button carries the recharge link
        // rather than the submit label.
        waitFor(() -> "立即充值".equals(text(order, R.id.tv_btnNext)));
        tap(order.findViewById(R.id.tv_btnNext));
        Intent intent = waitForStart(RechargeActivity.class);
        assertEquals("5.00", intent.getStringExtra("currentAmount"));
        ActivityController<RechargeActivity> recharge = Robolectric.buildActivity(RechargeActivity.class, intent).setup();
        RecyclerView types = recharge.get().findViewById(R.id.recyclerViewPay);
        // Both the button state and the three payment types arrive asynchronously; tapping earlier
        // could act on an empty list.
        waitFor(() -> recharge.get().findViewById(R.id.tv_btn_recharge).isEnabled() && types.getAdapter().getItemCount() == 3);
        return recharge;
    }

    @Test
    public void aBalanceEqualToThePaymentIsEnoughToSubmit() {
        // Equal to the order amount of 13.80, so no shortfall remains and the button must show the
        // submit label.
        CreateOrderActivity order = confirmWithBalance("13.80");
        waitFor(() -> "提交订单".equals(text(order, R.id.tv_btnNext)));
    }

    @Test
    public void unionPayRechargeStaysUnpaidUntilTheBillIsPaidThenRaisesTheBalance() {
        // Only the UnionPay package is installed, so its payment check passes while WeChat's would
        // not.
        install("com.unionpay");
        // The static is cleared so the later wait for a transaction number passes only once this
        // recharge sets one.
        UPPayAssistEx.lastTn = null;
        ActivityController<RechargeActivity> controller = openRecharge();
        RechargeActivity recharge = controller.get();
        EditText money = recharge.findViewById(R.id.edt_money);
        // the shortfall (8.80) is under the server's minimum: the minimum is suggested
        assertEquals("100", money.getText().toString());
        assertEquals("充值说明", text(recharge, R.id.tv_title));
        money.setText("200");
        tap(recharge.findViewById(R.id.tv_btn_recharge));
        waitFor(() -> UPPayAssistEx.lastTn != null);
        String bill = server.lastRequest(RECHARGE).str("billCode");
        // The number handed to the UnionPay SDK is "TN" followed by the same bill code the app
        // sent to the recharge endpoint.
        assertEquals("TN" + bill, UPPayAssistEx.lastTn);
        // The pay type can come back in number form such as "5.0", so ".0" is stripped before
        // comparing with "5".
        assertEquals("5", server.lastRequest(RECHARGE).str("payType").replace(".0", ""));

        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, waitForStart(PayResultActivity.class)).setup().get();
        String status = "/gateXdaApi/order/recharge/queryBillStatus/" + bill;
        waitFor(() -> server.lastRequest(status) != null);
        waitFor(() -> true);
        assertEquals("等待支付结果", text(result, R.id.tv_pay_status));
        // Before the bill is paid the server balance must still be the starting 5.00.
        assertEquals("5.00", server.account("13800000001").get("currentAmount").getAsString());

        // Flips the bill's status on the server; the refresh tap makes the result screen query the
        // status again.
        PayRoutes.markBillPaid(server, bill);
        tap(result.findViewById(R.id.tv_btn_refresh));
        waitFor(() -> "支付成功".equals(text(result, R.id.tv_pay_status)));
        // back on the recharge screen the raised balance shows
        controller.pause().stop().restart().start().resume();
        waitFor(() -> "205.00".equals(text(recharge, R.id.tv_current_amount)));
    }

    @Test
    public void rechargeIsRefusedBelowTheMinimumWithoutWeChatAndForACreditStore() {
        ActivityController<RechargeActivity> controller = openRecharge();
        RechargeActivity recharge = controller.get();
        EditText money = recharge.findViewById(R.id.edt_money);
        money.setText("50");
        tap(recharge.findViewById(R.id.tv_btn_recharge));
        // 50 is below the 100 minimum, so the recharge is refused with a toast and no request goes
        // out.
        assertEquals("充值金额最少100元，且必须是整数", toast());
        // After the refusal the field is set back to the minimum.
        assertEquals("100", money.getText().toString());

        // WeChat is not installed: the payment check stops before any bill
        tap(row(recharge.findViewById(R.id.recyclerViewPay), 1).findViewById(R.id.select_radio));
        tap(recharge.findViewById(R.id.tv_btn_recharge));
        assertEquals("请到设置页面开启“读取已安装应用列表”权限", toast());
        // No pre-pay request was recorded, so the check stopped before any bill was created.
        assertNull(server.lastRequest(PRE_PAY));

        // a credit store is told it need not recharge, and the button is off
        server.account("13800000001").addProperty("storeType", "2");
        // Pausing and resuming makes the screen fetch the account again and see store type 2.
        controller.pause().resume();
        waitFor(() -> "授信门店无需充值".equals(text(recharge, R.id.tv_can_not_recharge_msg)));
        assertFalse(recharge.findViewById(R.id.tv_btn_recharge).isEnabled());
    }
}
