/*
 * Checks the coupon notice flow against the test server. The server is told to notify coupons for
 * a store before it logs in. The home screen then pops a notice, and the app marks it read on the
 * server. Its "去使用" button opens the commodity search for that coupon, and a commodity from it is
 * added to the cart.
 */
package com.cyvitec.fresh_arrive;

import android.app.Dialog;
import android.view.View;

import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.SearchCollectOrderActivity;
import com.cyvitec.stubserver.ShopRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.cyvitec.fresh_arrive.AccountTest.waitForStart;
import static com.cyvitec.fresh_arrive.CartTest.cart;
import static com.cyvitec.fresh_arrive.StubBackendApp.findText;
import static com.cyvitec.fresh_arrive.StubBackendApp.loginWithSmsCode;
import static com.cyvitec.fresh_arrive.StubBackendApp.server;
import static com.cyvitec.fresh_arrive.StubBackendApp.tap;
import static com.cyvitec.fresh_arrive.StubBackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Coupon "凑单" from the home tab's coupon notice on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CouponCollectTest {


    @Test
    public void couponNoticeOpensTheCommoditiesItAppliesToAndTheyGoIntoTheCart() {
        // Must run before login, so that the first home data after login carries the coupon.
        ShopRoutes.notifyCoupons(server, "13800000001");
        loginWithSmsCode("13800000001");
        // Logging in starts MainActivity; the captured intent is built and set up here so the home
        // tab loads.
        Robolectric.buildActivity(MainActivity.class, waitForStart(MainActivity.class)).setup();
        // The dialog is only accepted once it holds the "去使用" button; an earlier dialog would not
        // match.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去使用") != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        // The notice shows the amount, the threshold and the validity on three lines joined by \n,
        // and this checks that exact text.
        assertNotNull(findText(notice.getWindow().getDecorView(), "¥5 水果满30减5\n满30元可用\n有效期：2026-01-01至2027-12-31"));
        // the notice is marked read on the server: the next home data carries no coupons
        waitFor(() -> server.lastRequest("/gateXdaApi/xdaCms/homeInfo/markCouponNotifyRead") != null);
        tap(findText(notice.getWindow().getDecorView(), "去使用"));
        SearchCollectOrderActivity collect = Robolectric.buildActivity(SearchCollectOrderActivity.class,
                waitForStart(SearchCollectOrderActivity.class)).setup().get();
        View root = collect.getWindow().getDecorView();
        // Both applicable commodities must be listed before checking what is missing.
        waitFor(() -> findText(root, "红富士苹果 2.5kg") != null && findText(root, "橙子 2kg") != null);
        // The search is asked only for the commodities of coupon cu1.
        assertEquals("cu1", server.lastRequest("/gateXdaApi/xdaSearch/xda/search/couponToUse").str("couponUserId"));
        // 西红柿 is not covered by this coupon, so it must not appear.
        assertNull(findText(root, "西红柿 1kg"));
        // The add button sits in the same row as the name, found through the name view's parent.
        tap(((View) findText(root, "橙子 2kg").getParent()).findViewById(R.id.add));
        // 1008 is the server's id for 橙子 2kg.
        waitFor(() -> cart().containsKey("1008"));
    }
}
