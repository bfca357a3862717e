/*
 * Drives the category tab of a logged-in main screen and checks what it shows against the CATEGORY
 * requests the stub server logged. Views are found by their text with shown. tapItem climbs from a
 * text view to the view that handles clicks, so a category or a list row can be tapped by its
 * label. The CartTest helpers tie category adds to the server's cart. The tests cover first and
 * second categories, the special-price threshold, and a changed delivery slot carried in later
 * requests.
 */
package com.cyvitec.fresh_arrive;

import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.mvp.ui.activity.CommodityActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.CategoryFragment;
import com.cyvitec.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static com.cyvitec.fresh_arrive.AccountTest.waitForStart;
import static com.cyvitec.fresh_arrive.CartTest.cart;
import static com.cyvitec.fresh_arrive.CartTest.loggedInMain;
import static com.cyvitec.fresh_arrive.StubBackendApp.findText;
import static com.cyvitec.fresh_arrive.StubBackendApp.server;
import static com.cyvitec.fresh_arrive.StubBackendApp.tap;
import static com.cyvitec.fresh_arrive.StubBackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The category tab on the backend stand-in: first and second categories, their commodities, the special-price tips. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    /**
     * The search request each category's commodity list is loaded with.
     */
    static final String CATEGORY = "/gateXdaApi/xdaSearch/xda/search/categoryV2";


    /** Taps the nearest view at or above v that takes clicks (a list row, a tab). */
    static void tapItem(View v) {
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        tap(v);
    }

    static View shown(MainActivity main, String text) {
        // Searches the whole window, dialogs excluded, and gives null when the text is not shown.
        return findText(main.getWindow().getDecorView(), text);
    }

    static MainActivity openCategoryTab() {
        MainActivity main = loggedInMain();
        tap(main.findViewById(R.id.rl_category));
        // The first category's first commodity marks the tab as loaded.
        waitFor(() -> shown(main, "上海青 500g") != null);
        return main;
    }

    @Test
    public void pickingCategoriesListsTheServersCommodities() {
        MainActivity main = openCategoryTab();
        // Opening the tab asks for second category c11 by default.
        assertEquals("c11", server.lastRequest(CATEGORY).str("xdaSecondCategoryId"));
        tapItem(shown(main, "水果"));
        waitFor(() -> shown(main, "红富士苹果 2.5kg") != null);
        // The new category's list replaces the old one instead of adding to it.
        assertNull(shown(main, "上海青 500g"));
        tapItem(shown(main, "柑橘葡萄"));
        waitFor(() -> shown(main, "橙子 2kg") != null);
        StubServer.Call last = server.lastRequest(CATEGORY);
        assertEquals("c2", last.str("xdaFirstCategoryId"));
        assertEquals("c22", last.str("xdaSecondCategoryId"));
        // Each category request carries the App's current delivery slot as orderTime.
        assertEquals(App.getInstance().getOrderTime2(), last.str("orderTime"));
        // a commodity's add button goes to the server's cart; its picture opens the detail
        tapItem(((View) shown(main, "橙子 2kg").getParent()).findViewById(R.id.add));
        waitFor(() -> cart().containsKey("1008"));
        tap(((View) shown(main, "橙子 2kg").getParent()).findViewById(R.id.icon));
        assertEquals("1008", waitForStart(CommodityActivity.class).getStringExtra("commodityId"));
    }

    @Test
    public void specialPriceCategoryLoadsItsTipsFirstAndAnEmptyCategoryShowsTheEmptyState() {
        MainActivity main = openCategoryTab();
        tapItem(shown(main, "特惠"));
        waitFor(() -> shown(main, "西红柿 1kg") != null);
        assertNotNull(server.lastRequest("/gateXdaApi/xdaProduct/xdaCategoryFrontV4/getXdaThTips"));
        // The special-price group is asked for under first category id "-2", after its tips were
        // fetched.
        assertEquals("-2", server.lastRequest(CATEGORY).str("xdaFirstCategoryId"));
        // the cart holds only special-price items: 20.00 of other commodities are still to order
        assertNotNull(shown(main, "再订20.00元非特惠商品，即可订特惠商品"));
        assertTrue(!App.getInstance().isReady());

        tapItem(shown(main, "蛋奶豆制品"));
        waitFor(() -> shown(main, "土鸡蛋 30枚") != null);
        tapItem(shown(main, "冷饮"));
        // A category with no commodities shows the empty-state text instead of a list.
        waitFor(() -> shown(main, "暂无商品数据") != null);
    }

    @Test
    public void specialPriceItemsOpenOnceTheCartsOtherGoodsReachTheThreshold() {
        MainActivity main = openCategoryTab();
        tapItem(shown(main, "特惠"));
        waitFor(() -> shown(main, "西红柿 1kg") != null);
        // under the threshold: the server's hint, and the special-price item cannot be added
        assertNotNull(shown(main, "再订20.00元非特惠商品，即可订特惠商品"));
        View tomato = (View) shown(main, "西红柿 1kg").getParent();
        assertNotNull(findText(tomato, "特惠价：¥"));
        // Below the threshold the special-price item's add button is disabled.
        assertFalse(tomato.findViewById(R.id.add).isEnabled());

        // one box of apples from the list reaches the 20.00 of other goods
        tapItem(shown(main, "水果"));
        waitFor(() -> shown(main, "红富士苹果 2.5kg") != null);
        View apples = (View) shown(main, "红富士苹果 2.5kg").getParent();
        tapItem(apples.findViewById(R.id.add));
        // The quantity control appears on the item once the server's cart holds it.
        waitFor(() -> cart().containsKey("1003") && apples.findViewById(R.id.quantity).isShown());
        // the 特惠 hint is met and the item can be added
        tapItem(shown(main, "特惠"));
        waitFor(() -> shown(main, "已满20.00元，可订特惠商品") != null && shown(main, "西红柿 1kg") != null);
        tapItem(((View) shown(main, "西红柿 1kg").getParent()).findViewById(R.id.add));
        // The cart already held 2 boxes of 1002, so one add makes 3.
        waitFor(() -> cart().get("1002") == 3);

        // the cart holds it at its special price and answers the same rule and tips
        tap(main.findViewById(R.id.rl_shoppingcart));
        RecyclerView list = main.findViewById(R.id.mRecyclerView);
        waitFor(() -> CartTest.text(main, R.id.tvSumPrice).equals("¥60.60"));
        list.scrollToPosition(1); // after the ordinary goods, the 特惠 group
        waitFor(() -> CartTest.row(list, "西红柿    1kg") != null);
        assertNotNull(findText(CartTest.row(list, "西红柿    1kg"), "特惠价:¥6.90"));
        assertNotNull(shown(main, "已满20.00元，可订特惠商品"));
        // so, back on the category tab, the item is still open
        tap(main.findViewById(R.id.rl_category));
        // No wait is needed: the tab was hidden, not rebuilt, and its item keeps the state it had.
        assertTrue(((View) shown(main, "西红柿 1kg").getParent()).findViewById(R.id.add).isEnabled());
    }

    @Test
    public void anotherDeliverySlotDrivesTheNextRequestsAndTheCart() {
        MainActivity main = openCategoryTab();
        tap(main.findViewById(R.id.time));
        // The slot sheet is a dialog, so it is searched through the latest dialog's window.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> findText(sheet, "后天") != null);
        tapItem(findText(sheet, "后天"));
        tapItem(findText(sheet, "14:00-15:00"));
        // The day after tomorrow, as an ISO date, which is what the requests carry.
        String dayAfter = LocalDate.now().plusDays(2).toString();
        // Picking a slot reloads the category, and its orderTime turns to the new day.
        waitFor(() -> dayAfter.equals(server.lastRequest(CATEGORY).str("orderTime")));
        StubServer.Call call = server.lastRequest(CATEGORY);
        // The slot also travels in the headers: day, time range, batch and logistics center.
        assertEquals(dayAfter, call.headers.get("orderdate"));
        assertEquals("14:00-15:00", call.headers.get("deliverytimerange"));
        assertEquals("3", call.headers.get("deliverybatch"));
        assertEquals("LC02", call.headers.get("logisticscenterid"));
        String label = ((TextView) main.findViewById(R.id.time)).getText().toString();
        // The label is passed as the message, so a failure shows what the screen said.
        assertTrue(label, label.contains("后天") && label.contains("14:00-15:00"));
        tap(main.findViewById(R.id.rl_shoppingcart));
        // The cart's refresh afterwards asks for the new day as orderDate.
        waitFor(() -> server.lastRequest("/gateXdaApi/order/xda/shoppingCartV4/refreshV4") != null
                && dayAfter.equals(server.lastRequest("/gateXdaApi/order/xda/shoppingCartV4/refreshV4").str("orderDate")));
    }
}
