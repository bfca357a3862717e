/*
 * Opens the FAQ, detection report and message-centre screens directly through start and checks
 * them against the test server. The FAQ test follows a question into its answer screen. The report
 * test checks that a small file opens in the in-app viewer while a larger one goes to a VIEW
 * intent. The message test reads the unread count on the "my" tab, opens a message, and checks the
 * read-mark request, the list reload and the lower count. The last test checks the login prompt
 * for a user who is not logged in.
 */
package com.cyvitec.fresh_arrive;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.fresh_arrive.mvp.ui.activity.DetectReportActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MsgDetailActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.NewsActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.PDFHtmlActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.ProblemListActivity;
import com.cyvitec.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.cyvitec.fresh_arrive.AccountTest.nextStarted;
import static com.cyvitec.fresh_arrive.AccountTest.waitForStart;
import static com.cyvitec.fresh_arrive.BillsTest.open;
import static com.cyvitec.fresh_arrive.BillsTest.row;
import static com.cyvitec.fresh_arrive.BillsTest.text;
import static com.cyvitec.fresh_arrive.StubBackendApp.findText;
import static com.cyvitec.fresh_arrive.StubBackendApp.loginWithSmsCode;
import static com.cyvitec.fresh_arrive.StubBackendApp.server;
import static com.cyvitec.fresh_arrive.StubBackendApp.tap;
import static com.cyvitec.fresh_arrive.StubBackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** FAQ, detection reports and the message centre, each started by its explicit intent. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Message list request; it is made both when the centre opens and again after a message is
     * marked read.
     */
    private static final String LIST = "/gateXdaApi/msg/queryXdaAppMessageList";
    /**
     * Marks one message read; its msgId names the message.
     */
    private static final String READ = "/gateXdaApi/msg/updateXdaAppMessageReadStatus";

    /**
     * Builds and sets up the activity from an explicit intent, the way each of these screens is
     * started here.
     */
    static <T extends android.app.Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    @Test
    public void faqOpensTheServersAnswer() {
        ProblemListActivity problems = start(ProblemListActivity.class);
        RecyclerView list = problems.findViewById(R.id.rv_list);
        // Row 1 is the question whose answer is checked next.
        assertEquals("商品有问题怎么办?", text(row(list, 1), R.id.tv_name));
        tap(row(list, 1));
        // The tap asks for MsgDetailActivity; open builds it from that intent.
        MsgDetailActivity detail = open(MsgDetailActivity.class);
        assertEquals("商品有问题怎么办?", text(detail.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("收货后可在订单中发起投诉, 客服会在一个工作日内处理。", text(detail.getWindow().getDecorView(), R.id.tv_content));
    }

    @Test
    public void detectionReportsOpenSmallFilesInTheAppAndLargeOnesInTheBrowser() throws Exception {
        loginWithSmsCode("13800000001");
        // Consumes the MainActivity start caused by login, so later waits see only the report
        // screen's starts.
        waitForStart(MainActivity.class);
        RecyclerView list = start(DetectReportActivity.class).findViewById(R.id.rv_list);
        assertEquals("蔬菜农残检测报告", text(row(list, 0), R.id.tv_name));
        tap(row(list, 0));
        // The small report opens in PDFHtmlActivity, with the file's address as the "url" extra.
        assertEquals(server.url() + "/reports/cr1.pdf", waitForStart(PDFHtmlActivity.class).getStringExtra("url"));
        // ISO-8859-1 maps each byte to one char, so the file's first four bytes can be compared
        // with the %PDF header as text.
        assertTrue(new String(new java.net.URL(server.url() + "/reports/cr1.pdf").openStream().readAllBytes(), "ISO-8859-1").startsWith("%PDF"));
        // 12.5 (MB) is over the in-app limit of 10
        tap(row(list, 1));
        waitFor(() -> {
            Intent next = nextStarted();
            // The large report must leave the app as an ACTION_VIEW intent whose data is exactly
            // its URL.
            return next != null && Intent.ACTION_VIEW.equals(next.getAction()) && (server.url() + "/reports/cr2.pdf").equals(next.getDataString());
        });
    }

    @Test
    public void openingAMessageMarksItReadAndLowersTheUnreadCount() {
        loginWithSmsCode("13800000001");
        // The controller is kept so the tab can be paused and resumed around the message screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, waitForStart(MainActivity.class)).setup();
        View tab = controller.get().getWindow().getDecorView();
        tap(controller.get().findViewById(R.id.rl_my));
        // The "my" tab shows two unread messages before any is opened.
        waitFor(() -> findText(tab, "未读消息: 2") != null);
        // Pausing here lets the later resume run the tab's resume path again, where the count is
        // expected to update.
        controller.pause();

        RecyclerView list = start(NewsActivity.class).findViewById(R.id.rv_list);
        // newest first
        assertEquals("新品上市", text(row(list, 0), R.id.item_news_title));
        assertEquals("本周新到丹东草莓", text(row(list, 0), R.id.item_news_content));
        // Three messages in all, two of them unread.
        assertEquals(3, list.getAdapter().getItemCount());
        tap(row(list, 0));
        // marked read on the server, then the list is asked for again
        waitFor(() -> {
            StubServer.Call read = server.lastRequest(READ);
            // requests holds calls in order, so a larger index for the last LIST call than for the
            // READ call means the list was fetched again after marking read.
            return read != null && server.requests.indexOf(server.lastRequest(LIST)) > server.requests.indexOf(read);
        });
        // The newest message, opened from row 0, has msgId "2".
        assertEquals("2", server.lastRequest(READ).str("msgId"));

        controller.resume();
        // After resume, the count has dropped from 2 to 1.
        waitFor(() -> findText(tab, "未读消息: 1") != null);
    }

    @Test
    public void theMessageCentreAsksAUserWhoIsNotLoggedInToLogIn() {
        start(NewsActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否去登录") != null);
        // The list is still requested even though the user is not logged in.
        assertNotNull(server.lastRequest(LIST));
    }
}
