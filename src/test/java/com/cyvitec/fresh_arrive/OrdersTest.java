/*
 * Drives the order screens under Robolectric against the stub server, checking both what the
 * screens show and what the server then holds. Most tests start from ordersTab, which logs in as
 * one fixed user, opens the orders tab and waits until the first page is rendered. The helpers
 * find list rows by adapter position, read that user's orders back from server.orders, and build
 * each next activity from the intent the app last started. Order and cart checks read the server's
 * live objects, so tests poll them with waitFor rather than reading once.
 */
package com.cyvitec.fresh_arrive;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyvitec.fresh_arrive.mvp.ui.activity.DeliveryProgressActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.LoginActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.OrderDetailActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.OrderDetailPageActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.OrderGoodsListActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.PDFHtmlActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.SeeReceiveActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Map;

import static com.cyvitec.fresh_arrive.AccountTest.toastText;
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
import static org.robolectric.Shadows.shadowOf;

/** The orders tab, the order detail screens, tracking and delivery photos against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * The order-list endpoint: the paging test reads its last request, and the logged-out test
     * checks that it was never requested.
     */
    private static final String LIST = "/gateXdaApi/order/xda/orderV4/listV4";

    /** Logs in and opens the orders tab; waits for the first page of the server's orders. */
    static MainActivity ordersTab() {
        // The same number keys server.orders and server.carts, which order() and the cart checks
        // read.
        loginWithSmsCode("13800000001");
        // waitForStart hands back the intent that the login started, so the main screen is built
        // with the extras the app gave it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, waitForStart(MainActivity.class)).setup().get();
        // Waiting for XD9001's text means the first page has been rendered, not just requested,
        // before any row is read.
        tap(main.findViewById(R.id.rl_ordering));
        waitFor(() -> findText(main.getWindow().getDecorView(), "XD9001") != null);
        return main;
    }

    static View tab(MainActivity main) {
        // The fragment tagged "ordering" scopes the lookups, because other tabs in the same window
        // have views with the same ids.
        return main.getSupportFragmentManager().findFragmentByTag("ordering").getView();
    }

    /** The row view at an adapter position of the order list (section i: header 3i, items 3i+1, footer 3i+2). */
    static View row(MainActivity main, int position) {
        // Position example: row 6 is section 2's header, row 7 its items, row 8 its footer; with
        // XD9001 first, section 2 is XD9003.
        RecyclerView list = tab(main).findViewById(R.id.tempRecyclerView);
        // A holder exists only for bound positions, so the list is scrolled there first and the
        // wait covers the layout pass.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static JsonObject order(String orderId) {
        // Linear search over the user's orders as the server holds them now; an unknown id gives
        // null.
        for (JsonObject o : server.orders.get("13800000001")) if (o.get("orderId").getAsString().equals(orderId)) return o;
        return null;
    }

    static <T extends Activity> T open(Class<T> type) {
        // Called right after a tap that starts type; setup() runs the activity through create,
        // start and resume.
        return Robolectric.buildActivity(type, waitForStart(type)).setup().get();
    }

    static View dialog() {
        // Only the most recent dialog is returned, so callers first wait for it to be showing.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Picks a reason in the open reason dialog and confirms it. */
    static void cancelWithReason(int reasonList, int confirm, String reason) {
        RecyclerView reasons = dialog().findViewById(reasonList);
        // The wait lets the dialog's reasons arrive and bind; the test expects exactly three.
        waitFor(() -> reasons.getChildCount() == 3);
        View item = findText(reasons, reason);
        // The check icon sits beside the label in the same row, so it is reached through the
        // label's parent rather than the label itself.
        tap(((View) item.getParent()).findViewById(R.id.iv_check));
        // The dialog is looked up again because the confirm button belongs to the same latest
        // dialog.
        tap(dialog().findViewById(confirm));
    }

    /** The text of the latest toast, plain or with the app's own toast view. */
    static String toast() {
        // Returns null when no toast has been shown yet, so callers polling with waitFor just keep
        // waiting.
        if (ShadowToast.getLatestToast() == null) return null;
        View view = ShadowToast.getLatestToast().getView();
        // A toast with the app's own view keeps its text in R.id.tv, which toastText reads; plain
        // toasts use the shadow's text.
        return view != null && view.findViewById(R.id.tv) != null ? toastText() : ShadowToast.getTextOfLatestToast();
    }

    static Intent detailIntent(Class<?> type, String orderCode, String orderId) {
        // Detail screens read both extras, the code (e.g. "XD9001") and the id ("9001"), so tests
        // can open them without the list.
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("orderCode", orderCode).putExtra("orderId", orderId);
    }

    @Test
    public void ordersTabShowsTheServersOrdersNewestFirstAndPagesOn() {
        MainActivity main = ordersTab();
        View root = main.getWindow().getDecorView();
        assertNotNull(findText(root, "待出库"));
        // 1001: 3.50 x 5, 1002 at its special price 6.90 x 3
        assertNotNull(findText(row(main, 2), "¥38.20"));
        RecyclerView list = tab(main).findViewById(R.id.tempRecyclerView);
        // Ten sections of three rows each, plus one row past them.
        assertEquals(10 * 3 + 1, list.getAdapter().getItemCount());
        // pulling up past the last order (the home tab's refresh layout is in the window too)
        ((SmartRefreshLayout) tab(main).findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 11 * 3 + 1);
        // The page number can come back in its numeric form "2.0", so ".0" is stripped before
        // comparing.
        assertEquals("2", server.lastRequest(LIST).str("pageNo").replace(".0", ""));
        // Row 30 is section 10's header (3 × 10), the eleventh order, which arrived on page 2.
        assertNotNull(findText(row(main, 30), "XD9011"));
    }

    @Test
    public void cancellingWithAReasonChangesTheOrdersStatus() {
        MainActivity main = ordersTab();
        // Row 2 is XD9001's footer, which holds its cancel button.
        tap(findText(row(main, 2), "取消订单"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        cancelWithReason(R.id.reason_dialog_reason_rc, R.id.reason_dialog_confirm_btn, "送货时间选错了");
        // Polls the server's copy of order 9001 until its processStatus becomes 2.
        waitFor(() -> order("9001").get("processStatus").getAsInt() == 2);
        assertEquals("送货时间选错了", order("9001").get("cancelReason").getAsString());
        // Row 0 is the same order's header, which shows the new status once the list is refreshed.
        waitFor(() -> findText(row(main, 0), "已取消") != null);
    }

    @Test
    public void reorderRefillsTheCartAndOpensTheCartTab() {
        MainActivity main = ordersTab();
        // Row 8 is XD9003's footer; its foot tag asks for the reorder, and the dialog's confirm
        // sends it.
        tap(row(main, 8).findViewById(R.id.item_commodity_foot_tag));
        tap(findText(dialog(), "确定"));
        waitFor(() -> "shoppingcart".equals(MainActivity.currentTag));
        Map<String, Double> cart = server.carts.get("13800000001");
        // Map equality means the cart holds exactly that order's two items with their quantities,
        // and nothing else.
        assertEquals(Map.of("1006", 4.0, "1009", 6.0), cart);
    }

    @Test
    public void detailFromARowShowsTheOrderCopiesItsNumberListsItsItemsAndTracksIt() {
        MainActivity main = ordersTab();
        // Row 7 holds XD9003's items; tapping its container opens the newer detail page.
        tap(row(main, 7).findViewById(R.id.item_commodity_container));
        OrderDetailPageActivity detail = open(OrderDetailPageActivity.class);
        waitFor(() -> "XD9003".contentEquals(((TextView) detail.findViewById(R.id.tv_order_no)).getText()));
        // 1006: 7.20 x 4, 1009: 12.50 x 6
        assertEquals("¥103.80", ((TextView) detail.findViewById(R.id.tv_real_amount)).getText().toString());
        assertEquals("已送达", ((TextView) detail.findViewById(R.id.delivery_status)).getText().toString());
        // Counts the order's distinct items: two.
        assertEquals("共2件", ((TextView) detail.findViewById(R.id.tv_shop_num)).getText().toString());

        tap(detail.findViewById(R.id.tv_txt_copy));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("XD9003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(detail.findViewById(R.id.product_card_url));
        OrderGoodsListActivity goods = open(OrderGoodsListActivity.class);
        waitFor(() -> findText(goods.getWindow().getDecorView(), "牛奶  1L") != null);
        // The goods list shows the quantity actually shipped for each item.
        assertNotNull(findText(goods.getWindow().getDecorView(), "实发数量：5盒"));

        tap(detail.findViewById(R.id.traceCardView));
        DeliveryProgressActivity tracking = open(DeliveryProgressActivity.class);
        waitFor(() -> "SF1002003005".contentEquals(((TextView) tracking.findViewById(R.id.orderNo)).getText()));
        assertEquals("鲜到物流", ((TextView) tracking.findViewById(R.id.expressDeliveryName)).getText().toString());
        assertEquals("已送达", ((CommonTitleBar) tracking.findViewById(R.id.common_title_bar)).getCenterTextView().getText().toString());
        // The tracking list has two entries for this order.
        assertEquals(2, ((RecyclerView) tracking.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void detailCancelsWithAReasonAndReorders() {
        loginWithSmsCode("13800000001");
        // The login must have finished before the detail page asks the server for the order.
        waitForStart(MainActivity.class);
        OrderDetailPageActivity detail = Robolectric.buildActivity(OrderDetailPageActivity.class,
                detailIntent(OrderDetailPageActivity.class, "XD9001", "9001")).setup().get();
        waitFor(() -> "XD9001".contentEquals(((TextView) detail.findViewById(R.id.tv_order_no)).getText()));
        tap(detail.findViewById(R.id.tv_cancel));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // This page's reason dialog uses its own ids, not the ones the list's dialog uses.
        cancelWithReason(R.id.reason_recycler, R.id.confirm, "商品选错了");
        waitFor(() -> "已取消".contentEquals(((TextView) detail.findViewById(R.id.delivery_status)).getText()));
        // A cancelled order no longer offers cancel.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals("取消原因：商品选错了", ((TextView) detail.findViewById(R.id.delivery_desc)).getText().toString());

        tap(detail.findViewById(R.id.tv_copy));
        tap(findText(dialog(), "确定"));
        // Waiting for the copy request first ties the cart change below to this reorder.
        waitFor(() -> server.lastRequest("/gateXdaApi/order/xda/orderV4/copyOrderByIdXdaAppV4") != null);
        // The cart becomes XD9001's items: 1001 × 5 and 1002 × 3.
        waitFor(() -> Map.of("1001", 5.0, "1002", 3.0).equals(server.carts.get("13800000001")));
    }

    @Test
    public void theInvoicePdfOpensInThePdfPage() throws Exception {
        MainActivity main = ordersTab();
        tap(row(main, 7).findViewById(R.id.item_commodity_container));
        OrderDetailPageActivity detail = open(OrderDetailPageActivity.class);
        // the title's 发票 does nothing until the server's answer is in
        View pdfButton = findText(detail.getWindow().getDecorView(), "发票");
        // The click is retried inside the wait until it actually starts an activity, because the
        // button is inert until the invoice answer has arrived.
        waitFor(() -> pdfButton.performClick() && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent start = waitForStart(PDFHtmlActivity.class);
        String url = start.getStringExtra("url");
        PDFHtmlActivity pdf = Robolectric.buildActivity(PDFHtmlActivity.class, start).setup().get();
        WebView web = pdf.findViewById(R.id.pdf_web_view);
        // The page is a bundled asset that gets the PDF's URL as its query string.
        assertEquals("file:///android_asset/show_pdf.html?" + url, shadowOf(web).getLastLoadedUrl());
        try (InputStream page = pdf.getAssets().open("show_pdf.html"); InputStream file = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("location.search"));
            // ISO-8859-1 maps each byte to one char, so the binary PDF decodes without loss for
            // the text checks.
            String body = new String(file.readAllBytes(), StandardCharsets.ISO_8859_1);
            assertTrue(body.startsWith("%PDF") && body.contains("Invoice XD9003") && body.contains("Total 103.80"));
        }
        // the page is left by its back button
        ImageView back = (ImageView) ((ViewGroup) pdf.findViewById(R.id.tvToolBar)).getChildAt(0);
        // Checks that the first child of the toolbar is the back icon before touching it.
        assertEquals(R.drawable.icon_back, shadowOf(back.getDrawable()).getCreatedFromResId());
        CommodityTest.touch(back);
        assertTrue(pdf.isFinishing());
    }

    @Test
    public void deliveredOrdersTagShowsTheServersArrivalPhotos() throws Exception {
        MainActivity main = ordersTab();
        View header = row(main, 6);
        // Only a delivered order's header shows the photo tag; XD9001's header at row 0 hides it.
        assertEquals(View.GONE, row(main, 0).findViewById(R.id.order_header_tag).getVisibility());
        // Row 6 is XD9003's header.
        tap(header.findViewById(R.id.order_header_tag));
        ActivityController<SeeReceiveActivity> shown = Robolectric.buildActivity(SeeReceiveActivity.class, waitForStart(SeeReceiveActivity.class)).setup();
        SeeReceiveActivity photos = shown.get();
        // The title reads "current/total", so "1/2" means the first of two photos is shown.
        waitFor(() -> "1/2".contentEquals(((TextView) photos.findViewById(R.id.tv_title)).getText()));
        assertEquals("已放在店门口左侧", ((TextView) photos.findViewById(R.id.tv_remark)).getText().toString());
        // The delivery date is computed at run time, one day before today.
        String yesterday = LocalDate.now().minusDays(1).toString();
        assertEquals("送货日期：" + yesterday, ((TextView) photos.findViewById(R.id.tv_send_time)).getText().toString());
        // The photo request is keyed by the order's store code.
        assertEquals("S8001", server.lastRequest("/gateXdaApi/common/appOrderPic/selectAppArrivalPic").str("storeCode"));
        ViewPager pager = photos.findViewById(R.id.vp);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        waitFor(() -> "2/2".contentEquals(((TextView) photos.findViewById(R.id.tv_title)).getText()));
        String photo = server.url() + "/gateXdaApi/arrivalPic/XD9003-2.png";
        try (InputStream in = new URL(photo).openStream()) {
            // Bytes 1 to 3 of the PNG signature spell "PNG" (byte 0 is 0x89).
            assertEquals("PNG", new String(in.readAllBytes(), 1, 3, StandardCharsets.US_ASCII));
        }
        // recreated by the system, as after a configuration change, each page still loads its photo
        shown.recreate();
        ViewPager pages = shown.get().findViewById(R.id.vp);
        // The recreated activity's pager is new, so it is looked up again and waited for until
        // both pages are laid out.
        waitFor(() -> pages.getAdapter() != null && pages.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            ImageView image = pages.getChildAt(i).findViewById(R.id.image_view);
            // A Glide target tag on the ImageView shows that a load was started for that page.
            assertNotNull(image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        }
    }

    @Test
    public void olderOrderDetailStartedByItsIntentShowsTheServersOrder() {
        loginWithSmsCode("13800000001");
        waitForStart(MainActivity.class);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                detailIntent(OrderDetailActivity.class, "XD9003", "9003")).setup().get();
        View root = detail.getWindow().getDecorView();
        waitFor(() -> findText(root, "XD9003") != null);
        assertNotNull(findText(root, "送货日期：" + LocalDate.now().minusDays(1)));
        // its item rows, the first: potatoes at 7.20 a bag
        waitFor(() -> findText(root, "土豆    2kg") != null);
        assertNotNull(findText(root, "¥7.20"));
        // the footer, below the rows
        RecyclerView list = detail.findViewById(R.id.mRecyclerView);
        // The footer is bound only once the list is scrolled to its last position.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> findText(root, "¥103.80") != null);
        // what was delivered: 1006: 7.20 x 4, 1009: 12.50 x 5
        assertNotNull(findText(root, "¥91.30"));
        // This screen also asks for the order's PDF file, by order id.
        assertEquals("9003", server.lastRequest("/gateXdaApi/order/xda/order/queryOrderPdfFile").str("orderId"));
    }

    @Test
    public void cancelNeedsAReasonAndOnlyPendingOrdersOffersIt() {
        MainActivity main = ordersTab();
        // a delivered order offers no cancel
        assertEquals(View.GONE, row(main, 8).findViewById(R.id.item_commodity_foot_name).getVisibility());
        tap(row(main, 2).findViewById(R.id.item_commodity_foot_name));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Confirms without picking a reason.
        tap(dialog().findViewById(R.id.reason_dialog_confirm_btn));
        waitFor(() -> "请选择取消原因".equals(toast()));
        // The toast alone is not enough: the order's status must still be unchanged at 7 on the
        // server.
        assertEquals(7, order("9001").get("processStatus").getAsInt());
    }

    @Test
    public void pendingOrderHasNoInvoiceYetAndNoTracking() {
        loginWithSmsCode("13800000001");
        waitForStart(MainActivity.class);
        OrderDetailPageActivity detail = Robolectric.buildActivity(OrderDetailPageActivity.class,
                detailIntent(OrderDetailPageActivity.class, "XD9001", "9001")).setup().get();
        waitFor(() -> "XD9001".contentEquals(((TextView) detail.findViewById(R.id.tv_order_no)).getText()));
        // Clears earlier starts so the final assertNull sees only what the tracking tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        View pdfButton = ((CommonTitleBar) detail.findViewById(R.id.common_title_bar)).getRightTextView();
        // The click is retried until the server's answer has arrived and the toast reports that no
        // invoice exists yet.
        waitFor(() -> pdfButton.performClick() && "发票尚未生成".equals(toast()));
        tap(detail.findViewById(R.id.traceCardView));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void ordersTabAsksALoggedOutUserToLogIn() {
        // openMain does not log in, so the tab tap must lead to the login screen.
        MainActivity main = HomeTabTest.openMain();
        tap(main.findViewById(R.id.rl_ordering));
        waitForStart(LoginActivity.class);
        // No order-list request reached the server.
        assertNull(server.lastRequest(LIST));
    }
}
