/*
 * Exercises the cart against the stub server, logged in as one phone number whose server-side cart
 * cart() reads directly through ShopRoutes. Each change is a request and the screen follows the
 * server's answer. So each step taps the app, then waits until the server's cart map and the
 * on-screen totals agree. ShopRoutes setters change stock or the pending pre-order state between
 * taps, which sends the add and checkout paths down their refusal branches. CategoryTest reuses
 * loggedInMain, cart, row and text.
 */
package com.cyvitec.fresh_arrive;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.PlaceOrderActivity;
import com.cyvitec.fresh_arrive.mvp.ui.widget.GiveawayNoStockDialog;
import com.cyvitec.stubserver.StubServer;
import com.cyvitec.stubserver.ShopRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static com.cyvitec.fresh_arrive.AccountTest.waitForStart;
import static com.cyvitec.fresh_arrive.StubBackendApp.findText;
import static com.cyvitec.fresh_arrive.StubBackendApp.loginWithSmsCode;
import static com.cyvitec.fresh_arrive.StubBackendApp.server;
import static com.cyvitec.fresh_arrive.StubBackendApp.tap;
import static com.cyvitec.fresh_arrive.StubBackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The cart tab on the backend stand-in: add, minus, set, delete, and the totals that follow the server's cart. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {


    /**
     * Logs in by SMS code, then builds the main screen from the intent the login started.
     */
    static MainActivity loggedInMain() {
        loginWithSmsCode("13800000001");
        return Robolectric.buildActivity(MainActivity.class, waitForStart(MainActivity.class)).setup().get();
    }

    static Map<String, Double> cart() {
        // Maps commodity id to quantity for this phone's cart. Writing into it changes what the
        // server answers next, which the changed-elsewhere test relies on.
        return ShopRoutes.cartOf(server, "13800000001");
    }

    /** The list row showing text. */
    static View row(RecyclerView list, String text) {
        // Only the children currently laid out are searched, so a row off screen gives null;
        // callers scroll first and wait on that null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    static MainActivity openCart() {
        MainActivity main = loggedInMain();
        tap(main.findViewById(R.id.rl_shoppingcart));
        RecyclerView list = main.findViewById(R.id.mRecyclerView);
        // A child exists only once the server's cart has come back and been bound.
        waitFor(() -> list.getChildCount() > 0); // the server's cart, its first row shown
        return main;
    }

    /** The text of the latest toast, plain or with the app's own view. */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        // A toast with its own view has no text through ShadowToast, so its text is read through
        // AccountTest's helper instead.
        return toast.getView() == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : AccountTest.toastText();
    }

    static String text(android.app.Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void cartTabAddsMinusesSetsAndDeletesWithTheServersTotals() {
        MainActivity main = openCart();
        RecyclerView list = main.findViewById(R.id.mRecyclerView);
        // seeded cart: two boxes of 西红柿 at the special price 6.90
        assertEquals("¥13.80", text(main, R.id.tvSumPrice));
        // two boxes bring the 满赠 gift: its row follows them, one 豆腐 marked 赠品
        list.scrollToPosition(1);
        // After scrolling, the gift row is awaited because its holder binds on the next layout
        // pass.
        waitFor(() -> row(list, "豆腐    400g") != null);
        assertNotNull(findText(row(list, "豆腐    400g"), "赠品"));
        assertNotNull(findText(row(list, "豆腐    400g"), "x1"));
        list.scrollToPosition(0);
        waitFor(() -> row(list, "西红柿    1kg") != null);
        tap(row(list, "西红柿    1kg").findViewById(R.id.iv_add));
        // One more box makes 3 × 6.90 = 20.70, checked both on the server and on screen.
        waitFor(() -> cart().get("1002") == 3 && text(main, R.id.tvSumPrice).equals("¥20.70"));
        assertEquals("1", text(main, R.id.tv_total));
        tap(row(list, "西红柿    1kg").findViewById(R.id.iv_subtract));
        waitFor(() -> cart().get("1002") == 2 && text(main, R.id.tvSumPrice).equals("¥13.80"));

        tap(row(list, "西红柿    1kg").findViewById(R.id.tv_commodity_number));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etQuantity)).setText("5");
        tap(dialog.findViewById(R.id.btnSubmit));
        // Setting the quantity to 5 gives 5 × 6.90 = 34.50.
        waitFor(() -> cart().get("1002") == 5 && text(main, R.id.tvSumPrice).equals("¥34.50"));
        // The quantity may go out as "5.0", so the fraction is cut before comparing.
        assertEquals("5", server.lastRequest("/gateXdaApi/order/xda/shoppingCartV4/setNumV4").str("quantity").replace(".0", ""));

        // Edit mode swaps the checkout bar for delete; the row is selected, then deleted.
        tap(main.findViewById(R.id.tvBtnEdit));
        tap(row(list, "西红柿    1kg").findViewById(R.id.iv_select));
        tap(main.findViewById(R.id.rTvDelete));
        // With the last item gone the server's cart is empty and the empty state shows.
        waitFor(() -> cart().isEmpty() && main.findViewById(R.id.ll_null).getVisibility() == View.VISIBLE);
        assertNull(row(list, "西红柿    1kg"));
    }

    @Test
    public void addingFromTheHomeListFollowsTheServersCartAndPastStockShowsItsMessage() {
        MainActivity main = loggedInMain();
        // The home list names the item with one space, the cart list with four, so each list is
        // searched with its own text.
        waitFor(() -> main.findViewById(R.id.recyclerView) != null && row(main.findViewById(R.id.recyclerView), "牛奶 1L") != null);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        tap(row(list, "牛奶 1L").findViewById(R.id.iv_add_cart));
        // The new commodity makes tv_total "2" once the server has accepted it.
        waitFor(() -> cart().containsKey("1009") && text(main, R.id.tv_total).equals("2"));
        StubServer.Call add = server.lastRequest("/gateXdaApi/order/xda/shoppingCartV4/addV4");
        assertEquals("8001", add.str("shopId"));
        assertEquals("1", add.str("appendQuantity").replace(".0", ""));
        // The body's orderTime must equal the orderdate header, so both carry the same delivery
        // day.
        assertEquals(add.headers.get("orderdate"), add.str("orderTime"));
        // the warehouse holds only two more: the server refuses and the app shows its message
        ShopRoutes.setStock(server, "1002", 2);
        tap(row(list, "西红柿 1kg").findViewById(R.id.iv_add_cart));
        waitFor(() -> "库存不足，西红柿最多可订2盒".equals(toast()));
        // The refused add left the cart's 2 boxes as they were.
        assertEquals(2.0, cart().get("1002"), 0);
    }

    @Test
    public void checkoutSendsThePreOrderAndOpensPlaceOrderWithTheServersTotals() {
        MainActivity main = openCart();
        tap(main.findViewById(R.id.tvBtnOk));
        android.content.Intent intent = waitForStart(PlaceOrderActivity.class);
        StubServer.Call pre = server.lastRequest("/gateXdaApi/order/xda/orderV4/preOrderV4");
        // The pre-order carries the cart's 13.80 and its 2 boxes, and the same amount travels on
        // in the intent.
        assertEquals("13.80", pre.str("orderAmount"));
        assertEquals("2", pre.str("commodityNum"));
        assertEquals("13.80", intent.getStringExtra("orderAmount"));
        PlaceOrderActivity order = Robolectric.buildActivity(PlaceOrderActivity.class, intent).setup().get();
        assertEquals("¥13.80", text(order, R.id.tv_pay_money));
        assertEquals("¥17.60", text(order, R.id.tv_sum_money));
    }

    @Test
    public void checkoutBranchesOnGiftsPendingPreOrderAndChangedStock() {
        MainActivity main = openCart();
        RecyclerView list = main.findViewById(R.id.mRecyclerView);
        // an unpaid pre-order: the app says so and opens the ordering tab
        ShopRoutes.setPendingPreOrder(server, "13800000001", true);
        tap(main.findViewById(R.id.tvBtnOk));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已有1个待支付订单,可到订单列表继续支付.") != null);
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The ordering tab's fragment appearing shows the prompt's confirm switched tabs.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("ordering") != null);
        ShopRoutes.setPendingPreOrder(server, "13800000001", false);
        // The last refresh is kept by identity, so the next wait can tell a newer one apart.
        StubServer.Call refresh = server.lastRequest("/gateXdaApi/order/xda/shoppingCartV4/refreshV4");
        tap(main.findViewById(R.id.rl_shoppingcart));
        // the tab's own refresh answers first, or it would overwrite the add's answer on screen
        waitFor(() -> server.lastRequest("/gateXdaApi/order/xda/shoppingCartV4/refreshV4") != refresh);
        // Half a second of wall time lets the refresh's answer land before the cart is changed.
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
        // four boxes earn two gifts, the gift stock holds one: the app asks, then resends with forceStatus=1
        tap(row(list, "西红柿    1kg").findViewById(R.id.iv_add));
        waitFor(() -> cart().get("1002") == 3 && text(main, R.id.tvSumPrice).equals("¥20.70"));
        tap(row(list, "西红柿    1kg").findViewById(R.id.iv_add));
        // Four boxes: 4 × 6.90 = 27.60.
        waitFor(() -> cart().get("1002") == 4 && text(main, R.id.tvSumPrice).equals("¥27.60"));
        tap(main.findViewById(R.id.tvBtnOk));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GiveawayNoStockDialog && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        android.content.Intent intent = waitForStart(PlaceOrderActivity.class);
        // Confirming the gift dialog resends the pre-order with forceStatus 1, and the app passes
        // it on to PlaceOrderActivity.
        assertEquals(1, intent.getIntExtra("forceStatus", 0));
        // startsWith covers a number sent as "1.0".
        assertTrue(server.lastRequest("/gateXdaApi/order/xda/orderV4/preOrderV4").str("forceStatus").startsWith("1"));

        // stock fell under the cart's quantity since it was added: the stock-changed dialog
        ShopRoutes.setStock(server, "1002", 3);
        tap(main.findViewById(R.id.tvBtnOk));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "商品信息有变化，请重新核对购物车再结算。") != null);
    }

    @Test
    public void aCartChangedElsewhereIsRefusedAtCheckoutAndRefreshedOnRequest() {
        MainActivity main = openCart();
        // another device of the store adds 上海青: the totals the app sends are no longer the server's
        cart().put("1001", 2.0);
        tap(main.findViewById(R.id.tvBtnOk));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "购物车金额已变化，请刷新购物车后再结算") != null);
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "刷新购物车"));
        // The refresh loads the server's cart with the added item, and the total shows its sum.
        waitFor(() -> text(main, R.id.tvSumPrice).equals("¥20.80"));
    }

    @Test
    public void soldOutItemsShowAsInvalidAndAreClearedTogether() {
        MainActivity main = openCart();
        RecyclerView list = main.findViewById(R.id.mRecyclerView);
        // Stock 0 makes the item sold out, but the cart screen shows it only after a refresh.
        ShopRoutes.setStock(server, "1002", 0);
        // Leaving the cart tab and coming back makes the tab refresh from the server.
        tap(main.findViewById(R.id.rl_home));
        tap(main.findViewById(R.id.rl_shoppingcart));
        waitFor(() -> row(list, "西红柿    1kg") != null && row(list, "西红柿    1kg").findViewById(R.id.tv_delete).isShown());
        // A sold-out item counts for nothing in the total.
        assertEquals("¥0.00", text(main, R.id.tvSumPrice));
        tap(row(list, "西红柿    1kg").findViewById(R.id.tv_delete));
        waitFor(() -> cart().isEmpty() && main.findViewById(R.id.ll_null).isShown());
        // The ids to clear go out as a JSON array in the body.
        assertEquals("[\"1002\"]", server.lastRequest("/gateXdaApi/order/xda/shoppingCartV4/clearV4").obj().get("thCommodityIds").toString());
    }
}
