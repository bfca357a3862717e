/*
 * Tests order confirmation and payment for store 13800000001 against the test server, reading its
 * orders, carts and account. checkout moves from the cart tab to the confirm screen. payPassView
 * and passwordField find the password entry in the pay dialog. orderRow finds an order's header
 * row in the ordering tab. placeOnline sets up a pre-order that is partly paid from the balance
 * and partly online through UPPayAssistEx, whose lastTn shows that a payment was started. The
 * tests then cover coupons, remarks, a wrong password, bill status, the countdown dialog and
 * cancelling.
 */
package com.cyvitec.fresh_arrive;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.OrderDetailPageActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.OrderGoodsListActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.PayPwdActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.PayResultActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.PlaceOrderActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.RemarkActivity;
import com.cyvitec.fresh_arrive.mvp.ui.widget.PayPassView;
import com.cyvitec.stubserver.PayRoutes;
import com.google.gson.JsonObject;
import com.unionpay.UPPayAssistEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.cyvitec.fresh_arrive.AccountTest.waitForStart;
import static com.cyvitec.fresh_arrive.CartTest.text;
import static com.cyvitec.fresh_arrive.StubBackendApp.findText;
import static com.cyvitec.fresh_arrive.StubBackendApp.server;
import static com.cyvitec.fresh_arrive.StubBackendApp.tap;
import static com.cyvitec.fresh_arrive.StubBackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Confirming an order and paying it from the balance or online (billing), and paying a pending pre-order. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Common path prefix of the order endpoints that the tests look up.
     */
    static final String ORDER = "/gateXdaApi/order/xda/orderV4/";
    /**
     * The store's phone number, which is also the key for its orders, cart and account on the
     * server.
     */
    static final String STORE = "13800000001";


    /**
     * The server's order list for the store, in creation order.
     */
    static List<JsonObject> orders() {
        return server.orders.get(STORE);
    }

    /**
     * The last order in the list is the one just placed; on an empty list, get(-1) throws.
     */
    static JsonObject newest() {
        return orders().get(orders().size() - 1);
    }

    /** Checks out the server's cart from the cart tab and opens the confirm screen it starts. */
    static PlaceOrderActivity checkout(MainActivity main) {
        // Expects main to be on the cart tab with a non-empty cart, so the OK button starts the
        // confirm screen.
        tap(main.findViewById(R.id.tvBtnOk));
        PlaceOrderActivity order = Robolectric.buildActivity(PlaceOrderActivity.class, waitForStart(PlaceOrderActivity.class)).setup().get();
        // The button text starts with "提交订单" only once the confirm data has loaded.
        waitFor(() -> text(order, R.id.tv_btn_next).startsWith("提交订单"));
        return order;
    }

    static PayPassView payPassView() {
        // The dialog is accepted only when it holds the password view; another dialog shown
        // earlier would not match.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pay_password) != null);
        return ShadowDialog.getLatestDialog().findViewById(R.id.pay_password);
    }

    static EditText passwordField(ViewGroup pass) {
        // The password is typed into the first EditText child; null if the view has none.
        for (int i = 0; i < pass.getChildCount(); i++) if (pass.getChildAt(i) instanceof EditText) return (EditText) pass.getChildAt(i);
        return null;
    }

    /** The list position of the ordering tab's header row of an order (the server sorts by creation time). */
    static int orderRow(MainActivity main, String code) {
        // The lambda can only change effectively final variables, so a one-element array holds the
        // result.
        int[] found = {-1};
        waitFor(() -> {
            // Each order takes three rows (header, items, foot), so only rows 0, 3 and 6 are
            // searched. For example, if the code is found in row 3, the order's items row is 4 and
            // its foot row is 5.
            for (int i = 0; i < 9 && found[0] < 0; i += 3) if (findText(OrdersTest.row(main, i), code) != null) found[0] = i;
            return found[0] >= 0;
        });
        return found[0];
    }

    static PayResultActivity payResult() {
        // The result screen is built from the intent the payment started.
        return Robolectric.buildActivity(PayResultActivity.class, waitForStart(PayResultActivity.class)).setup().get();
    }

    /** A cash store with 5.00 left pays the cart's 13.80 online through UnionPay: a pre-order waits for the bill. */
    static MainActivity placeOnline() {
        // The UPPayAssistEx route is only taken when its app looks installed, and lastTn is
        // cleared so the wait below sees only this payment.
        RechargeTest.install("com.unionpay");
        UPPayAssistEx.lastTn = null;
        server.account(STORE).addProperty("currentAmount", "5.00");
        MainActivity main = CartTest.openCart();
        PlaceOrderActivity order = checkout(main);
        // 13.80 − 5.00 balance = 8.80 left to pay online.
        assertEquals("提交订单（剩余应付¥8.80）", text(order, R.id.tv_btn_next));
        tap(order.findViewById(R.id.tv_btn_next));
        // A set lastTn means the app handed a bill to UPPayAssistEx.
        waitFor(() -> UPPayAssistEx.lastTn != null);
        return main;
    }

    @Test
    public void confirmingRepricesWithAChosenCouponSendsTheRemarkAndListsTheItems() {
        Map<String, Double> cart = new LinkedHashMap<>();
        // 2 of 1002 and 1 of 1003 make the ¥53.70 checked below.
        cart.put("1002", 2.0);
        cart.put("1003", 1.0);
        server.carts.put(STORE, cart);
        PlaceOrderActivity order = checkout(CartTest.openCart());
        assertEquals("¥53.70", text(order, R.id.tv_pay_money));

        // the fruit coupon is usable, the vegetable one is not reached; choosing it re-prices on the server
        tap(order.findViewById(R.id.rl_coupons));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View coupons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView list = coupons.findViewById(R.id.rl_juan);
        // the tabs switch by their words
        CommodityTest.touch(findText(coupons, "不可用优惠券(1)"));
        waitFor(() -> findText(list, "蔬菜满50减8") != null);
        // The fruit coupon must not be in the unusable tab.
        assertNull(findText(list, "水果满30减5"));
        CommodityTest.touch(findText(coupons, "可用优惠券(1)"));
        // The wait covers both the coupon text and the first row being laid out, because the next
        // line reads that row.
        waitFor(() -> findText(list, "水果满30减5") != null && list.findViewHolderForAdapterPosition(0) != null);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_click_area));
        CommodityTest.touch(findText(coupons, "确定"));
        // 53.70 − 5.00 = 48.70, repriced by the server.
        waitFor(() -> "¥48.70".equals(text(order, R.id.tv_pay_money)));
        assertEquals("- ¥5.00", text(order, R.id.tv_coupons));

        tap(order.findViewById(R.id.tv_remark));
        Intent remarkIntent = waitForStart(RemarkActivity.class);
        RemarkActivity remark = Robolectric.buildActivity(RemarkActivity.class, remarkIntent).setup().get();
        ((EditText) remark.findViewById(R.id.edt_remark)).setText("放后门");
        tap(remark.findViewById(R.id.tv_btn_ok));
        // Robolectric does not pass results between activities, so the remark screen's result is
        // delivered to the confirm screen by hand.
        org.robolectric.Shadows.shadowOf(order).receiveResult(remarkIntent, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(remark).getResultIntent());
        assertEquals("放后门", text(order, R.id.tv_remark));

        RecyclerView icons = order.findViewById(R.id.recycler_h);
        waitFor(() -> icons.findViewHolderForAdapterPosition(0) != null);
        // Tapping the first item icon opens the full item list.
        tap(icons.findViewHolderForAdapterPosition(0).itemView);
        OrderGoodsListActivity goods = Robolectric.buildActivity(OrderGoodsListActivity.class, waitForStart(OrderGoodsListActivity.class)).setup().get();
        // 西红柿 and its gift come first, as one 满赠 group; the other goods after them
        waitFor(() -> findText(goods.getWindow().getDecorView(), "豆腐  400g") != null);
        View gift = itemRow(findText(goods.getWindow().getDecorView(), "豆腐  400g"));
        assertNotNull(findText(gift, "赠品"));
        assertNotNull(findText(gift, "¥0.00"));
        assertNotNull(findText(goods.getWindow().getDecorView(), "满赠"));
        ((RecyclerView) goods.findViewById(R.id.recyclerView)).scrollToPosition(1);
        waitFor(() -> findText(goods.getWindow().getDecorView(), "红富士苹果  2.5kg") != null);
        // The item list is also requested with the chosen coupon cu1.
        assertEquals("cu1", server.lastRequest(ORDER + "preOrderViewCommodityListV4").str("couponUserId"));

        // paying sends the remark and the coupon with the order
        tap(order.findViewById(R.id.tv_btn_next));
        passwordField(payPassView()).setText("123456");
        // The store starts with 11 orders, so the new order makes 12.
        waitFor(() -> orders().size() == 12);
        assertEquals("放后门", newest().get("remark").getAsString());
        // 500.00 − 48.70 = 451.30.
        assertEquals("451.30", server.account(STORE).get("currentAmount").getAsString());
    }

    @Test
    public void payingFromTheBalanceWithThePayPasswordPlacesTheOrderInTheOrderingTab() {
        MainActivity main = CartTest.openCart();
        PlaceOrderActivity order = checkout(main);
        tap(order.findViewById(R.id.tv_btn_next));
        PayPassView pass = payPassView();
        // The dialog shows the full balance of 500.00 before paying.
        assertNotNull(findText(pass, "当前可用余额500.00元"));
        passwordField(pass).setText("123456");
        // Done means both that the confirm screen is closing and that main has switched to the
        // ordering tab.
        waitFor(() -> order.isFinishing() && main.getSupportFragmentManager().findFragmentByTag("ordering") != null);
        // The default cart totals 13.80, so 500.00 − 13.80 = 486.20.
        assertEquals("486.20", server.account(STORE).get("currentAmount").getAsString());
        assertTrue(CartTest.cart().isEmpty());
        String code = newest().get("orderCode").getAsString();
        // the placed order keeps its gift: its item list shows 豆腐 as 赠品, paid 0.00
        tap(OrdersTest.row(main, orderRow(main, code) + 1).findViewById(R.id.item_commodity_container));
        OrderDetailPageActivity detail = OrdersTest.open(OrderDetailPageActivity.class);
        waitFor(() -> code.equals(text(detail, R.id.tv_order_no)));
        tap(detail.findViewById(R.id.product_card_url));
        OrderGoodsListActivity goods = OrdersTest.open(OrderGoodsListActivity.class);
        waitFor(() -> findText(goods.getWindow().getDecorView(), "豆腐  400g") != null);
        View gift = itemRow(findText(goods.getWindow().getDecorView(), "豆腐  400g"));
        assertNotNull(findText(gift, "赠品"));
        assertNotNull(findText(gift, "实付：¥0.00"));
    }

    /** The row of an item list's inner list that holds this view. */
    static View itemRow(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    @Test
    public void aWrongPayPasswordMakesNoOrderAndForgotOpensThePayPasswordScreen() {
        // the stand-in cannot read the RSA-encrypted password: a store with no pay password set refuses any
        server.account(STORE).remove("payPassword");
        PlaceOrderActivity order = checkout(CartTest.openCart());
        tap(order.findViewById(R.id.tv_btn_next));
        PayPassView pass = payPassView();
        passwordField(pass).setText("654321");
        waitFor(() -> findText(pass, "支付密码错误，请重新输入") != null);
        // No order is placed, so the count stays at its starting 11.
        assertEquals(11, orders().size());
        // The balance is untouched after the refusal.
        assertEquals("500.00", server.account(STORE).get("currentAmount").getAsString());
        tap(findText(pass, "忘记密码?"));
        // "忘记密码?" opens PayPwdActivity with page "1".
        assertEquals("1", waitForStart(PayPwdActivity.class).getStringExtra("page"));
    }

    @Test
    public void payingOnlineStaysUnpaidUntilTheBillIsPaid() {
        placeOnline();
        // The bill code comes from the order-creation call, and the app must hand the server's
        // "TN" + code to UPPayAssistEx.
        String bill = server.lastRequest("/gateXdaApi/order/xfOrder/api/createXfOrder").str("billCode");
        assertEquals("TN" + bill, UPPayAssistEx.lastTn);
        // xdaPreOrder 1 marks the order as awaiting its bill.
        assertEquals(1, newest().get("xdaPreOrder").getAsInt());
        // The store's 5.00 is taken for its part of the payment straight away.
        assertEquals("0.00", server.account(STORE).get("currentAmount").getAsString());
        PayResultActivity result = payResult();
        waitFor(() -> server.lastRequest("/gateXdaApi/order/xfOrder/api/selectXfOrderStatus") != null);
        long replied = System.currentTimeMillis() + 1000; // its reply lands before the bill is paid
        // Waits until a second has passed, so the status reply has landed before the screen is
        // read.
        waitFor(() -> System.currentTimeMillis() > replied);
        assertEquals("等待支付结果", text(result, R.id.tv_pay_status));
        // Only after the bill is marked paid can the refresh report success and clear the
        // pre-order flag.
        PayRoutes.markBillPaid(server, bill);
        tap(result.findViewById(R.id.tv_btn_refresh));
        waitFor(() -> "支付成功".equals(text(result, R.id.tv_pay_status)));
        assertEquals(0, newest().get("xdaPreOrder").getAsInt());
    }

    @Test
    public void aPendingPreOrderShowsItsCountdownAndPaysThroughThePayTypeDialog() {
        MainActivity main = placeOnline();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("ordering") != null);
        // placed now, it is the newest order, the one whose countdown the tab runs
        assertEquals(0, orderRow(main, newest().get("orderCode").getAsString()));
        View tag = OrdersTest.row(main, 2).findViewById(R.id.item_commodity_foot_tag);
        String shownFirst = shown(tag);
        // Fifteen minutes to pay: the first reading is 15:00 if no second has passed yet, or 14:xx
        // otherwise.
        assertTrue(shownFirst.startsWith("继续支付 14:") || shownFirst.startsWith("继续支付 15:"));
        // A changed text shows that the countdown is ticking.
        waitFor(() -> !shown(tag).equals(shownFirst));
        // Cleared so the wait after payNow sees only the new payment.
        UPPayAssistEx.lastTn = null;
        tap(tag);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_payNow) != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> "14".equals(shown(dialog.findViewById(R.id.tv_minute))));
        // Only the 8.80 left after the balance part is still due.
        assertEquals("¥8.80", shown(dialog.findViewById(R.id.tv_amount)));
        tap(dialog.findViewById(R.id.btn_payNow));
        waitFor(() -> UPPayAssistEx.lastTn != null);
        String bill = server.lastRequest("/gateXdaApi/order/xfOrder/api/preOrderGoPay").str("billCode");
        // The pay-again call names the newest order by its id.
        assertEquals(newest().get("orderId").getAsString(), server.lastRequest("/gateXdaApi/order/xfOrder/api/preOrderGoPay").str("orderId"));
        PayRoutes.markBillPaid(server, bill);
        PayResultActivity result = payResult();
        waitFor(() -> "支付成功".equals(text(result, R.id.tv_pay_status)));
    }

    @Test
    public void aPendingPreOrderHoldsBackANewCheckoutAndCancellingItReturnsItsBalancePart() {
        MainActivity main = placeOnline();
        // An extra item in the server's cart gives the new checkout something to order.
        server.carts.get(STORE).put("1001", 2.0);
        tap(main.findViewById(R.id.rl_shoppingcart));
        waitFor(() -> CartTest.row(main.findViewById(R.id.mRecyclerView), "上海青    500g") != null);
        tap(main.findViewById(R.id.tvBtnOk));
        // The pending pre-order blocks the checkout with a notice instead of opening the confirm
        // screen.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已有1个待支付订单,可到订单列表继续支付.") != null);
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        String code = newest().get("orderCode").getAsString();
        // Tapping the foot row's name view of that order opens the cancel-reason dialog waited for
        // next.
        tap(OrdersTest.row(main, orderRow(main, code) + 2).findViewById(R.id.item_commodity_foot_name));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.reason_dialog_reason_rc) != null);
        OrdersTest.cancelWithReason(R.id.reason_dialog_reason_rc, R.id.reason_dialog_confirm_btn, "不想要了");
        // processStatus 2 is what the server sets on a cancelled order.
        waitFor(() -> newest().get("processStatus").getAsInt() == 2);
        // The 5.00 taken from the balance is returned.
        assertEquals("5.00", server.account(STORE).get("currentAmount").getAsString());
        assertEquals(newest().get("orderId").getAsString(), server.lastRequest(ORDER + "cancelXdaPreOrder").str("orderId"));
    }

    static String shown(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((android.widget.TextView) view).getText().toString();
    }
}
