/*
 * Robolectric tests for returns and complaints. Each test logs a store in, walks the after-sale
 * screens by tapping rows and filling dialogs, and then checks the toasts shown, the JSON the app
 * posted to the test server and the records screen. The helpers build each next activity from the
 * intent it started and search lists only among their laid-out rows, which is why tests scroll a
 * RecyclerView before looking for a row that is off screen. Returns use goods delivered two days
 * earlier and complaints use goods delivered today; record codes carry a per-day sequence number.
 */
package com.cyvitec.fresh_arrive;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.fresh_arrive.mvp.ui.activity.ApplyActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.ApplyEditActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.ApplyTypeActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.CanApplyActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.ReturnReasonActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.TouSuApplyActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.TouSuEditActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;

import static com.cyvitec.fresh_arrive.AccountTest.toastText;
import static com.cyvitec.fresh_arrive.AccountTest.waitForStart;
import static com.cyvitec.fresh_arrive.RegisterTest.dialogRoot;
import static com.cyvitec.fresh_arrive.RegisterTest.find;
import static com.cyvitec.fresh_arrive.RegisterTest.tapRow;
import static com.cyvitec.fresh_arrive.StubBackendApp.findText;
import static com.cyvitec.fresh_arrive.StubBackendApp.loginWithSmsCode;
import static com.cyvitec.fresh_arrive.StubBackendApp.server;
import static com.cyvitec.fresh_arrive.StubBackendApp.tap;
import static com.cyvitec.fresh_arrive.StubBackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * After-sale: a return and a quality complaint about delivered goods, and the records that list
 * them. Nothing in the app opens ApplyTypeActivity or the records screen, so they are started by
 * their explicit intents, as Android starts any declared activity.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {
    /**
     * Every test uses this account; logIn changes it on the server before logging in.
     */
    private static final String PHONE = "13800000001";

    @Before
    public void logIn() {
        // Granting these up front means runtime checks for camera and storage find them granted,
        // so no permission dialog interrupts the photo steps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        server.account(PHONE).addProperty("businessType", 10); // a special-business store names a pickup slot
        loginWithSmsCode(PHONE);
        // Waits until login has finished and the main screen was started, so every test begins
        // logged in.
        waitForStart(MainActivity.class);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, so its views exist and its
        // first loads begin.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row of list that shows text, or null. */
    static View row(RecyclerView list, String text) {
        // Only the children currently laid out are searched, so a row scrolled out of view is not
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the first matching child, which can be a header that contains the text
            // inside a nested list.
            if (findText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    static View waitForRow(RecyclerView list, String text) {
        waitFor(() -> row(list, text) != null);
        // Looks the row up again after the wait instead of keeping the match from inside the
        // condition.
        return row(list, text);
    }

    static void enterInDialog(String text) {
        // The dialog's input view can appear later than the dialog itself, so the wait covers
        // both.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogRoot().findViewById(R.id.input) != null);
        ((EditText) dialogRoot().findViewById(R.id.input)).setText(text);
        tap(dialogRoot().findViewById(R.id.confirm));
    }

    static String lastToast() {
        // Null when no toast has been shown yet.
        if (ShadowToast.getLatestToast() == null) return null;
        // Toasts with a custom view are read through toastText; plain toasts are read through
        // their text.
        return ShadowToast.getLatestToast().getView() != null ? toastText() : ShadowToast.getTextOfLatestToast();
    }

    static void waitForToast(String text) {
        try {
            waitFor(() -> text.equals(lastToast()));
        } catch (AssertionError e) {
            // The failure message names the last toast seen and keeps the timeout as its cause.
            throw new AssertionError("toast " + lastToast(), e);
        }
    }

    /** From the type screen to the delivered goods of the return ("1") or complaint ("0"). */
    static CanApplyActivity canApply(String type) {
        ApplyTypeActivity types = open(ApplyTypeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ApplyTypeActivity.class));
        // Any value other than "1" takes the complaint entry.
        tap(types.findViewById("1".equals(type) ? R.id.rl_complaint_type1 : R.id.rl_complaint_type0));
        // The goods screen is built from the intent that the type screen started.
        return open(CanApplyActivity.class, waitForStart(CanApplyActivity.class));
    }

    /** Picks one of today's delivered goods for a complaint and reports the quantity received. */
    static void complain(String goods, String received) {
        CanApplyActivity can = canApply("0");
        // Ticks the select icon in the goods' row, then moves on with that selection.
        tap(waitForRow(can.findViewById(R.id.mRecyclerView), goods).findViewById(R.id.item_select_icon));
        tap(can.findViewById(R.id.tv_btn_next));
        TouSuEditActivity edit = open(TouSuEditActivity.class, waitForStart(TouSuEditActivity.class));
        // Opens the quantity dialog; the number entered is the quantity received.
        tap(edit.findViewById(R.id.tv_return_num));
        enterInDialog(received);
        // This step starts TouSuApplyActivity, which callers build themselves to read or confirm
        // it.
        tap(edit.findViewById(R.id.tv_btn_next));
    }

    static ApplyEditActivity returnScreen(String goods) {
        CanApplyActivity can = canApply("1");
        RecyclerView list = can.findViewById(R.id.mRecyclerView);
        // A row from today's list shows that the first load has finished before the date is
        // changed.
        waitForRow(list, "上海青  500g");
        tap(can.findViewById(R.id.r_tv_top)); // another delivery date
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(dialogRoot(), RecyclerView.class) != null);
        // The date dialog labels its rows by ISO date, so the day two back matches the text of
        // LocalDate.
        tapRow(find(dialogRoot(), RecyclerView.class), LocalDate.now().minusDays(2).toString());
        // Waits for the goods of the picked day to load, then selects one.
        tap(waitForRow(list, goods).findViewById(R.id.item_select_icon));
        tap(can.findViewById(R.id.tv_btn_next));
        return open(ApplyEditActivity.class, waitForStart(ApplyEditActivity.class));
    }

    static void pickPhoto(View line) throws IOException {
        // The upload count taken before the pick tells when this photo's upload has arrived.
        int before = server.uploads.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the picker's double-tap guard
        tap(line.findViewById(R.id.iv_image)); // the photo grid's add cell
        // A small temporary file with a .jpg name is the picked image; its path is used as both
        // the media path and the real path.
        File photo = File.createTempFile("goods", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        }
        LocalMedia media = LocalMedia.generateLocalMedia(photo.getPath(), "image/jpeg");
        media.setRealPath(photo.getPath());
        // Calls the selector's result listener directly with this one file, as the picker would
        // after a choice.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));
        // The upload is done once the server has recorded one more upload than before.
        waitFor(() -> server.uploads.size() > before);
        waitFor(() -> true);
    }

    static void pickReason(ApplyEditActivity edit, View line) {
        tap(line.findViewById(R.id.rlReturnReason));
        // The intent is kept because the result must be delivered against it.
        Intent asked = waitForStart(ReturnReasonActivity.class);
        ReturnReasonActivity reasons = open(ReturnReasonActivity.class, asked);
        // Picks the reason row by its text.
        tap(waitForRow(reasons.findViewById(R.id.rv_reason), "质量问题").findViewById(R.id.rl_item));
        // The two screens are built separately, so the reason screen's result code and intent are
        // handed to the edit screen by hand.
        shadowOf(edit).receiveResult(asked, shadowOf(reasons).getResultCode(), shadowOf(reasons).getResultIntent());
        waitFor(() -> true);
    }

    @Test
    public void storeReturnsAndComplainsThenCancelsFromTheRecords() throws IOException {
        // a return of goods delivered two days ago: quantity, photo, reason and pickup slot
        ApplyEditActivity edit = returnScreen("西红柿  1kg");
        RecyclerView lines = edit.findViewById(R.id.recyclerView);
        View line = waitForRow(lines, "西红柿  1kg");
        // Opens this line's quantity dialog; 2 of the delivered goods go back.
        tap(line.findViewById(R.id.tvReturnNum));
        enterInDialog("2");
        pickPhoto(line);
        pickReason(edit, line);
        // The reason text showing in the line means the result was applied before the footer is
        // needed.
        waitForRow(lines, "质量问题");
        lines.scrollToPosition(lines.getAdapter().getItemCount() - 1); // the footer: the pickup slot
        String slot = pickTomorrowsFirstSlot(edit);
        tap(edit.findViewById(R.id.tvBtnNext));
        waitForToast("申请提交成功");
        // The last request to the complaint save endpoint holds what the app submitted.
        JsonObject sent = server.lastRequest("/gateXdaApi/order/xda/complaint/saveComplaintCommodity").obj();
        // The slot string picked in the dialog is sent unchanged.
        assertEquals(slot, sent.get("pickUpTimeRange").getAsString());
        JsonObject item = sent.getAsJsonArray("complaintItemList").get(0).getAsJsonObject();
        // getAsString reads both a JSON number and a string, so this holds whichever the app
        // sends.
        assertEquals("2", item.get("realReturnQuantity").getAsString());
        assertEquals("1", item.get("questionType").getAsString());
        // The photo's path is the one the server gave to the first upload of the test.
        assertEquals("/upload/0.jpg", item.getAsJsonArray("complaintPicList").get(0).getAsString());

        // a complaint about today's greens: 9 bags received of 10 delivered is one short
        complain("上海青  500g", "9");
        TouSuApplyActivity confirm = open(TouSuApplyActivity.class, waitForStart(TouSuApplyActivity.class));
        assertEquals("少货 :", ((TextView) confirm.findViewById(R.id.tv_duo_shao_name)).getText().toString());
        assertEquals("10袋", ((TextView) confirm.findViewById(R.id.tv_shop_num)).getText().toString());
        // Shortfall: 10 delivered minus 9 received is 1, shown with two decimals.
        assertEquals("1.00袋", ((TextView) confirm.findViewById(R.id.tv_return_num)).getText().toString());
        tap(confirm.findViewById(R.id.tv_btn_next));
        waitForToast("申请提交成功");

        // the records list the complaint first (newest first); cancelling it finishes it
        ApplyActivity records = open(ApplyActivity.class, new Intent(RuntimeEnvironment.getApplication(), ApplyActivity.class));
        RecyclerView all = records.findViewById(R.id.mRecyclerView);
        // Record codes are SH, then today's ISO date without dashes, then a three-digit number;
        // the return took 001, so the complaint is 002.
        String code = "SH" + LocalDate.now().toString().replace("-", "") + "002";
        View complaint = waitForRow(all, code);
        assertEquals("投诉", ((TextView) complaint.findViewById(R.id.tv_apply_type)).getText().toString());
        assertEquals("待审核", ((TextView) complaint.findViewById(R.id.tv_apply_status)).getText().toString());
        // Cancel is offered on this pending record.
        tap(complaint.findViewById(R.id.rt_tv_cancel));
        waitForToast("取消成功！");
        // The same row updates its status in place after the cancel.
        waitFor(() -> "已取消".equals(((TextView) row(all, code).findViewById(R.id.tv_apply_status)).getText().toString()));
    }

    /** Picks tomorrow's first pickup slot from the return screen's footer (scrolled into view); returns it. */
    static String pickTomorrowsFirstSlot(ApplyEditActivity edit) {
        // The footer view exists only once it has been bound after scrolling, hence the wait.
        waitFor(() -> edit.findViewById(R.id.layout_timeRange) != null);
        tap(edit.findViewById(R.id.layout_timeRange));
        // The slot text is tomorrow's ISO date followed by the first time range, as the dialog
        // labels it.
        String slot = LocalDate.now().plusDays(1) + " 06:00-07:00";
        // Waits for the dialog, its list and the slot row, since the slots load after the dialog
        // opens.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(dialogRoot(), RecyclerView.class) != null && row(find(dialogRoot(), RecyclerView.class), slot) != null);
        tapRow(find(dialogRoot(), RecyclerView.class), slot);
        // Returned so the caller can compare it with what was sent.
        return slot;
    }

    @Test
    public void aReturnNeedsSlotPhotoReasonAndAQuantityWithinTheDelivery() throws IOException {
        ApplyEditActivity edit = returnScreen("西红柿  1kg"); // 6 boxes delivered
        RecyclerView lines = edit.findViewById(R.id.recyclerView);
        View line = waitForRow(lines, "西红柿  1kg");
        // Submitting with nothing filled in: the checks fail in the order slot, photo, reason,
        // quantity, each with its own toast.
        tap(edit.findViewById(R.id.tvBtnNext));
        waitForToast("请选择取货时间");
        // Scrolls to the footer so the slot view is laid out.
        lines.scrollToPosition(lines.getAdapter().getItemCount() - 1);
        pickTomorrowsFirstSlot(edit);
        tap(edit.findViewById(R.id.tvBtnNext));
        waitForToast("请完善商品‘西红柿’的图片上传。");
        lines.scrollToPosition(0);
        // The line is looked up again because scrolling can rebind its view to another position.
        line = waitForRow(lines, "西红柿  1kg");
        pickPhoto(line);
        tap(edit.findViewById(R.id.tvBtnNext));
        waitForToast("请选择商品‘西红柿’的退货原因。");
        pickReason(edit, line);

        // the screen takes no quantity of 0; the stand-in takes none above the 6 delivered
        tap(line.findViewById(R.id.tvReturnNum));
        enterInDialog("0");
        tap(edit.findViewById(R.id.tvBtnNext));
        waitForToast("请填写商品‘西红柿’的退货数量。");
        tap(line.findViewById(R.id.tvReturnNum));
        // 7 is one more than the 6 delivered, so the server refuses it.
        enterInDialog("7");
        tap(edit.findViewById(R.id.tvBtnNext));
        waitForToast("退货数量不能超过实发数量");
        tap(line.findViewById(R.id.tvReturnNum));
        // The full delivered quantity is accepted.
        enterInDialog("6");
        tap(edit.findViewById(R.id.tvBtnNext));
        waitForToast("申请提交成功");

        // returned goods of that day are no longer offered for a return
        CanApplyActivity again = canApply("1");
        // Today's list loads first, as in returnScreen.
        waitForRow(again.findViewById(R.id.mRecyclerView), "上海青  500g");
        tap(again.findViewById(R.id.r_tv_top));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(dialogRoot(), RecyclerView.class) != null);
        tapRow(find(dialogRoot(), RecyclerView.class), LocalDate.now().minusDays(2).toString());
        // A row of another of that day's goods shows the list for two days back has loaded.
        waitForRow(again.findViewById(R.id.mRecyclerView), "黄瓜  500g");
        // The returned goods move to the header's list of goods that can no longer be returned.
        assertNotNull(findText(again.findViewById(R.id.cannotRecyclerView), "西红柿  1kg"));
        RecyclerView offered = again.findViewById(R.id.mRecyclerView);
        assertEquals(offered.getChildAt(0), row(offered, "西红柿  1kg")); // only in the header's list
    }

    @Test
    public void recordsAreListedByStatusAndOnlyPendingOnesCanBeCancelled() {
        // The shortfall complaint about the greens comes first and takes 001.
        complain("上海青  500g", "9");
        tap(open(TouSuApplyActivity.class, waitForStart(TouSuApplyActivity.class)).findViewById(R.id.tv_btn_next));
        waitForToast("申请提交成功");
        // The second complaint, about the apples, takes 002; its confirm screen shows a different
        // label from the shortfall one.
        complain("红富士苹果  2.5kg", "3");
        TouSuApplyActivity more = open(TouSuApplyActivity.class, waitForStart(TouSuApplyActivity.class));
        assertEquals("多货 :", ((TextView) more.findViewById(R.id.tv_duo_shao_name)).getText().toString());
        tap(more.findViewById(R.id.tv_btn_next));
        waitForToast("申请提交成功");

        // The records screen is opened by explicit intent, and its all tab loads first.
        ApplyActivity records = open(ApplyActivity.class, new Intent(RuntimeEnvironment.getApplication(), ApplyActivity.class));
        String today = "SH" + LocalDate.now().toString().replace("-", "");
        waitForRow(records.findViewById(R.id.mRecyclerView), today + "002");
        // Switches to the pending tab by its title; that tab's list is a separate RecyclerView.
        tap(findText(records.findViewById(R.id.indicator), "待处理"));
        RecyclerView pending = records.findViewById(R.id.recycler);
        View apples = waitForRow(pending, today + "002");
        assertEquals("多货:", ((TextView) apples.findViewById(R.id.type_text)).getText().toString());
        tap(apples.findViewById(R.id.cancel_button)); // "取消投诉" on the complaint's only commodity
        waitForToast("取消成功！");
        // A cancelled record leaves the pending list.
        waitFor(() -> row(pending, today + "002") == null);

        tap(findText(records.findViewById(R.id.indicator), "已结束"));
        View finished = waitForRow(records.findViewById(R.id.recycler_view), today + "002");
        assertEquals("已取消", ((TextView) finished.findViewById(R.id.tv_apply_status)).getText().toString());
        // A finished record has no cancel button.
        assertEquals(View.GONE, finished.findViewById(R.id.rl_cancel).getVisibility());
        // The greens complaint is still pending, so the finished tab does not list 001.
        assertNull(row(records.findViewById(R.id.recycler_view), today + "001"));

        // the all tab, loaded before the cancel, follows it
        tap(findText(records.findViewById(R.id.indicator), "全部"));
        waitFor(() -> "已取消".equals(((TextView) row(records.findViewById(R.id.mRecyclerView), today + "002").findViewById(R.id.tv_apply_status)).getText().toString()));
    }
}
