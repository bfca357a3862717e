/*
 * Walks the bill screens behind the user tab against the stub server. openBills reaches the bill
 * menu, and each following screen is built by open from the intent the previous screen started, so
 * its extras carry over. row waits until the adapter holds a position and its view holder is
 * bound, and text reads a TextView by id. Assertions check both what is on screen and the
 * parameters of the last request the server logged for a path. One test covers recharge and
 * consumption records over a date range; the other covers the three statement levels, the
 * statement file and the store filter.
 */
package com.cyvitec.fresh_arrive;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.activity.BillCustomerSelectActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.BillLevel1Activity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.BillLevel2Activity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.BillLevel3Activity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.BillOrderActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.RechargeConsumeActivity;
import com.cyvitec.fresh_arrive.mvp.ui.widget.WheelView;
import com.cyvitec.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static com.cyvitec.fresh_arrive.AccountTest.nextStarted;
import static com.cyvitec.fresh_arrive.AccountTest.waitForStart;
import static com.cyvitec.fresh_arrive.StubBackendApp.findText;
import static com.cyvitec.fresh_arrive.StubBackendApp.server;
import static com.cyvitec.fresh_arrive.StubBackendApp.tap;
import static com.cyvitec.fresh_arrive.StubBackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account bills reached from the user tab: records with their sum, statements and their file. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {

    /** The bill menu, opened from the user tab of the signed-in store. */
    static BillOrderActivity openBills() {
        // Starts from the user tab of the logged-in store and taps the menu entry by its text.
        MainActivity main = UserTabTest.openUserTab();
        tap(findText(main.getWindow().getDecorView(), "我的账单"));
        // The activity is built from the intent the tap started, so whatever the menu put in it
        // reaches the bill menu.
        return Robolectric.buildActivity(BillOrderActivity.class, waitForStart(BillOrderActivity.class)).setup().get();
    }

    /** The row at position of the list, once it is shown. */
    static View row(RecyclerView list, int position) {
        // Data comes from the server after the screen is up, so the item count is awaited first;
        // position must be below it.
        waitFor(() -> list.getAdapter().getItemCount() > position);
        // A RecyclerView binds only the rows in its viewport, so the row is scrolled in before its
        // holder is asked for.
        list.scrollToPosition(position);
        // The holder stays null until the next layout pass has bound it, hence the second wait.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        // Only for views that are TextViews; any other view fails the cast.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T open(Class<T> type) {
        // waitForStart yields the intent the app started for type, so the screen opens as the app
        // would open it.
        return Robolectric.buildActivity(type, waitForStart(type)).setup().get();
    }

    @Test
    public void rechargeAndConsumptionRecordsForADateRangeWithTheirSum() {
        // Row 0 of the bill menu leads to the recharge and consumption records.
        tap(row(openBills().findViewById(R.id.rv_list), 0));
        RechargeConsumeActivity records = open(RechargeConsumeActivity.class);
        View root = records.getWindow().getDecorView();
        // today: a recharge of 300.00 and an order of 120.50, the balance after each
        RecyclerView list = records.findViewById(R.id.recycler_view);
        // Both the summary text and the adapter's two data items are awaited, so the rows read
        // below are the answer for today.
        waitFor(() -> findText(root, "共2笔交易") != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        assertEquals("¥300.00", text(root, R.id.tv_ar_amount));
        assertEquals("¥120.50", text(root, R.id.tv_pa_amount));
        // Record rows start at position 1, since position 0 carries the count read below through
        // tv_bill_count.
        assertEquals("余额: ¥500.00", text(row(list, 1), R.id.balance));
        assertEquals("余额: ¥200.00", text(row(list, 2), R.id.balance));

        // from the first of the month: the records of the days before join
        tap(records.findViewById(R.id.ll_time));
        // Day index 0 moves the range's start to the first of the month, leaving the end at today.
        ShadowDialog.getLatestDialog().<WheelView>findViewById(R.id.day).setCurrentItem(0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        LocalDate today = LocalDate.now();
        int days = today.getDayOfMonth();
        // The count adds one record when the day of the month is past 3 and one more when it is
        // past 10. On the 15th it gives 2+1+1, "共4笔交易"; on the 2nd it stays at 2.
        String count = "共" + (2 + (days > 3 ? 1 : 0) + (days > 10 ? 1 : 0)) + "笔交易";
        waitFor(() -> count.equals(text(row(list, 0), R.id.tv_bill_count)));
        // The sum request shows the range the app sent: first of the month to today, for store
        // 8001.
        StubServer.Call sum = server.lastRequest("/gateXdaApi/store/orderBill/findOrderBillSumByParams");
        assertEquals(today.withDayOfMonth(1).toString(), sum.str("beginTime"));
        assertEquals(today.toString(), sum.str("endTime"));
        assertEquals("8001", sum.str("storeId"));

        // a range longer than 31 days is refused: the dialog stays and nothing is asked
        tap(records.findViewById(R.id.ll_time));
        WheelView year = ShadowDialog.getLatestDialog().findViewById(R.id.year);
        // One year earlier on the start wheel stretches the range far past 31 days.
        year.setCurrentItem(year.getCurrentItem() - 1);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The same logged call is still the last one, so the refused range sent no new sum
        // request.
        assertEquals(sum, server.lastRequest("/gateXdaApi/store/orderBill/findOrderBillSumByParams"));
    }

    @Test
    public void statementsLevelOneToThreeWithTheStoreFilterAndTheStatementFile() throws Exception {
        tap(row(openBills().findViewById(R.id.rv_list), 1));
        BillLevel1Activity level1 = open(BillLevel1Activity.class);
        RecyclerView bills = level1.findViewById(R.id.recycler_view);
        // last month's statements of both stores settled under this one
        waitFor(() -> bills.getAdapter().getItemCount() == 2);
        View first = row(bills, 0);
        assertEquals("鲜到便利店", text(first, R.id.tv_store_name));
        assertEquals("214.80", text(first, R.id.tv_total_order_amount));
        assertEquals("3.50", text(first, R.id.tv_refund_amount));
        assertEquals("209.30", text(first, R.id.tv_total_received_amount));
        // the other store's statement is not signed yet: no file to download
        assertEquals(View.GONE, row(bills, 1).findViewById(R.id.tv_download_bill).getVisibility());

        // Downloading hands the file's URL to a viewer through an ACTION_VIEW intent, polled
        // because the URL comes from the server first.
        tap(first.findViewById(R.id.tv_download_bill));
        // Built from the running server's own address, so it matches whatever port the stub server
        // took.
        String file = server.url() + "/statements/BL8001.pdf";
        waitFor(() -> {
            Intent next = nextStarted();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction()) && file.equals(next.getDataString());
        });
        // Fetches the file over HTTP and decodes it as ISO-8859-1, so each byte maps to one
        // character and the PDF's plain text can be searched.
        assertTrue(new String(new java.net.URL(file).openStream().readAllBytes(), "ISO-8859-1").contains("Receivable 209.30"));

        // Opening the statement goes to level 2, whose first row opens level 3 with its goods
        // lines.
        tap(first.findViewById(R.id.tv_bill_generate));
        BillLevel2Activity level2 = open(BillLevel2Activity.class);
        View day = row(level2.findViewById(R.id.recycler_view), 0);
        assertEquals("¥114.80", text(day, R.id.tv_total_order_amount));
        tap(day.findViewById(R.id.tv_bill_generate));
        BillLevel3Activity level3 = open(BillLevel3Activity.class);
        RecyclerView lines = level3.findViewById(R.id.recycler_view);
        assertEquals("上海青", text(row(lines, 0), R.id.tv_goods_name));
        assertEquals("投诉数量：1", text(row(lines, 0), R.id.tv_complain_quantity));
        assertEquals("红富士苹果", text(row(lines, 1), R.id.tv_goods_name));

        // only the second store
        tap(level1.findViewById(R.id.rl_customer));
        // The store picker is started for a result; its intent is kept so the result can be handed
        // back with the same request.
        Intent pick = shadowOf(level1).getNextStartedActivityForResult().intent;
        BillCustomerSelectActivity select = Robolectric.buildActivity(BillCustomerSelectActivity.class, pick).setup().get();
        RecyclerView stores = select.findViewById(R.id.recyclerView);
        tap(row(stores, 0));
        tap(row(stores, 2));
        assertEquals("S8101 鲜到便利店二店", text(row(stores, 2), R.id.tv_store_name));
        // Back from the picker sets its result, but Robolectric does not deliver it, so
        // receiveResult passes it to level 1 by hand.
        select.onBackPressed();
        shadowOf(level1).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // After the filter only the second store's statement is left.
        waitFor(() -> bills.getAdapter().getItemCount() == 1 && "鲜到便利店二店".equals(text(row(bills, 0), R.id.tv_store_name)));
        assertEquals("S8101 鲜到便利店二店", ((TextView) level1.findViewById(R.id.tv_customer)).getText().toString());
        // The filter reaches the server as storeIds in the level-1 request.
        assertNotNull(server.lastRequest("/gateXdaApi/settlementTb/settleBillXdBill/findXdAppFindBillFirst").obj().get("storeIds"));
    }
}
