/*
 * Tests the app's work outside the order and shop screens under Robolectric, with the stub server
 * as backend. Covered: the H5 page and the object its script calls, the device-clock check, the
 * update prompt and its system download, the ipchange server-address screen, and the WeChat entry
 * activities. Starts are read from Robolectric's started-activity queue, which empties as it is
 * read: started() drains it and nextStarted() drains it until the wanted class shows up. Bridge
 * calls run on a thread of their own, and request counts are taken while holding the server's
 * monitor.
 */
package com.cyvitec.fresh_arrive;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.HtmlJsBridge;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.CommodityActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.HtmlActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.LoginActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.RegisterActivity;
import com.cyvitec.fresh_arrive.wxapi.WXEntryActivity;
import com.cyvitec.fresh_arrive.wxapi.WXPayEntryActivity;
import com.cyvitec.ipchange.activity.IpChangeActivity;
import com.cyvitec.ipchange.cache.IpManager;
import com.cyvitec.stubserver.PlatformRoutes;
import com.cyvitec.stubserver.StubServer;
import com.example.checktimeutil.TimeErrorActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.cyvitec.fresh_arrive.StubBackendApp.loginWithSmsCode;
import static com.cyvitec.fresh_arrive.StubBackendApp.server;
import static com.cyvitec.fresh_arrive.StubBackendApp.tap;
import static com.cyvitec.fresh_arrive.StubBackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs beside the screens: H5 pages and their bridge, the device clock check, app update, the server-address screen, WeChat entry. */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    /**
     * The update-check endpoint; the update test reads the token header and the order in which
     * requests arrive.
     */
    private static final String UPDATE = "/gateXdaApi/common/appVersion/xda/full/update";
    private final Application app = RuntimeEnvironment.getApplication();

    /** The activities started since the last look, by class name. */
    private List<String> started() {
        List<String> names = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) names.add(i.getComponent().getClassName());
        return names;
    }

    private Intent nextStarted(Class<?> activity) {
        // The array lets the lambda hand back a result, since a lambda cannot assign a local.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Every poll drains the whole queue, so starts of other classes are dropped, and the
            // last matching one wins.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().equals(activity.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Runs a bridge call on a thread of its own, as WebView calls the page's script objects, and rethrows its failure. */
    private static void fromWebView(Runnable call) {
        // The failure crosses from the worker thread through this array and is rethrown as an
        // AssertionError on the test thread after join, so it fails the test.
        Throwable[] failure = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                call.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            // An interrupt while joining is turned into an unchecked exception.
            throw new IllegalStateException(e);
        }
        if (failure[0] != null) throw new AssertionError(failure[0]);
    }

    /** Lets replies already on their way arrive (about half a second of looper time and real time). */
    private static void settle() {
        // end is fixed before the wait, so the condition turns true once 500 ms of wall time have
        // passed while waitFor keeps running queued work.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static int count(String path) {
        synchronized (server) {
            // Counts requests whose path matches exactly, holding the server's monitor while the
            // request list is streamed.
            return (int) server.requests.stream().filter(c -> c.path.equals(path)).count();
        }
    }

    @Test
    public void agreementAndAdOpenTheirPagesAndThePagesBridgeCallsReachTheApp() throws Exception {
        // without login: the agreement link of the login screen
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen's agreement link; no login is needed for it.
        tap(login.findViewById(R.id.tv_xie_yi_one));
        HtmlActivity agreement = Robolectric.buildActivity(HtmlActivity.class, nextStarted(HtmlActivity.class)).setup().get();
        WebView agreementView = agreement.findViewById(R.id.webView);
        assertEquals("http://static.shop.example/docs/serviceAgreement.html", shadowOf(agreementView).getLastLoadedUrl());
        // The agreement page hides the cart icon.
        assertEquals(View.GONE, agreement.iv_cart.getVisibility());

        // logged in, the ad leading the home feed opens its page on the stand-in with the signed token
        loginWithSmsCode(login, "13800000001");
        waitFor(() -> App.getInstance().isLoggedIn());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView[] shown = new RecyclerView[1];
        waitFor(() -> { // the feed of the page now shown (a home reload replaces the pages)
            // The feed is read again on every poll, because a home reload replaces the pages;
            // isAdded makes sure the list kept belongs to a live fragment.
            RecyclerView list = shown[0] = main.findViewById(R.id.recyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 1
                    && list.findViewHolderForAdapterPosition(0) != null && FragmentManager.findFragment(list).isAdded();
        });
        RecyclerView feed = shown[0];
        // Position 0 must be the ad (isAd 1) before it is clicked.
        assertEquals(1, ((Commodity) ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getItem(0)).getIsAd());
        started();
        feed.findViewHolderForAdapterPosition(0).itemView.performClick();
        HtmlActivity html = Robolectric.buildActivity(HtmlActivity.class, nextStarted(HtmlActivity.class)).setup().get();
        WebView webView = html.findViewById(R.id.webView);
        String url = shadowOf(webView).getLastLoadedUrl();
        // The URL carries the current token, then a timestamp and a signature.
        assertTrue(url, url.startsWith(server.url() + "/h5/promotion?token=" + App.getInstance().getToken() + "&timestamp="));
        assertTrue(url.contains("&signature="));
        String page;
        try (InputStream in = new URL(url).openStream()) { // what the WebView would load
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page.contains("鲜到便利店"));
        // The page's data-item attribute supplies the JSON that the script would pass to
        // addShoppingCart.
        Matcher item = Pattern.compile("data-item='([^']*)'").matcher(page);
        assertTrue(item.find());

        // the page's script, played by the test, calls the object registered as "mobile" on WebView's own thread
        HtmlJsBridge mobile = (HtmlJsBridge) shadowOf(webView).getJavascriptInterface("mobile");
        assertEquals(App.getInstance().getToken(), mobile.getToken());
        assertEquals("1", mobile.isLogin());
        assertTrue(mobile.getUser().contains("鲜到便利店"));
        fromWebView(() -> mobile.setNavigationTitle("特价专场"));
        waitFor(() -> "特价专场".contentEquals(((CommonTitleBar) html.findViewById(R.id.titleView)).getCenterTextView().getText()));
        fromWebView(() -> mobile.changeShopCartBtnStatus(true));
        // An always-true wait just lets the UI work posted by the bridge call run.
        waitFor(() -> true);
        assertEquals(View.GONE, html.iv_cart.getVisibility());
        fromWebView(() -> mobile.changeShopCartBtnStatus(false));
        waitFor(() -> true);
        assertEquals(View.VISIBLE, html.iv_cart.getVisibility());
        // With control-back set to "1", the back key loads javascript:nhback() into the page
        // instead of closing it.
        fromWebView(() -> mobile.setControlBack("1"));
        html.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("javascript:nhback()", shadowOf(webView).getLastLoadedUrl());
        assertFalse(html.isFinishing());

        fromWebView(() -> mobile.addShoppingCart(item.group(1)));
        waitFor(() -> server.lastRequest("/gateXdaApi/order/xda/shoppingCartV4/addV4") != null);
        // The item from the page's data-item becomes an add-to-cart request for commodity 1002.
        assertEquals("1002", server.lastRequest("/gateXdaApi/order/xda/shoppingCartV4/addV4").str("commodityId"));
        fromWebView(() -> mobile.toCommodityPage("1002"));
        assertEquals("1002", nextStarted(CommodityActivity.class).getStringExtra("commodityId"));
        fromWebView(() -> mobile.toLogin());
        nextStarted(LoginActivity.class);
        fromWebView(() -> mobile.toRegister());
        nextStarted(RegisterActivity.class);
        fromWebView(() -> mobile.finish());
        assertTrue(html.isFinishing());

        // tab switches bring the main screen to that tab
        String[] tabs = {"category", "shoppingcart", "user", "home"};
        // The calls pair with tabs by index; toDiscovery leads to the "category" tab.
        Runnable[] calls = {mobile::toDiscovery, mobile::toShoppingcart, mobile::toUser, mobile::toHome};
        for (int i = 0; i < tabs.length; i++) {
            fromWebView(calls[i]);
            waitFor(() -> true);
            assertEquals(tabs[i], MainActivity.currentTag);
        }
        // After the tab switches, the main screen still holds its home fragment.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("home"));
    }

    @Test
    public void mainAsksTheClockHostAndAClockOffByMoreThanThreeMinutesOpensTheTimeErrorPage() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the first clock request and for a token, so the check has run with a logged-in
        // app.
        waitFor(() -> count("/serverInfo") == 1 && !App.getInstance().getToken().isEmpty());
        settle();
        // When the clocks agree, the time-error page is not opened.
        assertFalse(started().contains(TimeErrorActivity.class.getName()));
        // Records the live thread pools before the second check, for the comparison at the end.
        List<String> pools = threadPools();

        // back from the background with a device clock ten minutes behind the server's
        server.clockAheadMillis = Duration.ofMinutes(10).toMillis();
        main.pause().stop();
        // Coming back to the foreground runs the clock check again, as the second serverInfo
        // request shows.
        main.start().resume();
        waitFor(() -> count("/serverInfo") == 2);
        nextStarted(TimeErrorActivity.class);
        // the second ask ran on the first one's pool: no new pool keeps its threads
        assertEquals(pools, threadPools());
    }

    /** The thread pools that have live threads, by the default thread names (pool-N-thread-M). */
    static List<String> threadPools() {
        // The JDK's default executor thread factory names threads pool-N-thread-M; each distinct
        // pool-N prefix is kept once.
        List<String> pools = new ArrayList<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            Matcher name = Pattern.compile("(pool-\\d+)-thread-\\d+").matcher(thread.getName());
            if (name.matches() && !pools.contains(name.group(1))) pools.add(name.group(1));
        }
        // Sorted so that two snapshots compare equal whatever order the thread map gives.
        pools.sort(null);
        return pools;
    }

    @Test
    public void mainOffersANewerVersionAndATapDownloadsIt() {
        // the version the device runs: nothing shows
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> server.lastRequest(UPDATE) != null);
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The update check sends the login token as a header.
        assertEquals(App.getInstance().getToken(), server.lastRequest(UPDATE).headers.get("token"));

        // Publishes version code 2 as "1.1.0" with its release note, which the dialog shows as its
        // message.
        PlatformRoutes.publishVersion(server, 2, "1.1.0", "修复已知问题");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复已知问题", shadowOf(dialog).getMessage().toString());
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        DownloadManager downloads = (DownloadManager) app.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // The positive button queues exactly one request with the system DownloadManager, for the
        // APK URL on the server.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(server.url() + "/apk/android_fresh_arrive.apk",
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void versionLabelOpensTheServerScreenWhoseAddressTheNextStartUses() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> android.os.SystemClock.uptimeMillis() > 2000);
        View version = login.findViewById(R.id.version);
        // Four taps on the version label start nothing; the fifth opens the server-address screen.
        for (int i = 0; i < 4; i++) version.performClick();
        assertTrue(started().isEmpty());
        version.performClick();
        Intent open = nextStarted(IpChangeActivity.class);
        // The screen gets the current server's URL as its default.
        assertEquals(server.url(), open.getStringExtra("defaultUrl"));

        IpChangeActivity screen = Robolectric.buildActivity(IpChangeActivity.class, open).setup().get();
        // A wrong password leaves the bottom panel hidden; "9527" reveals it.
        unlock(screen, "1234");
        assertEquals(View.GONE, screen.findViewById(com.cyvitec.ipchange.R.id.llBottom).getVisibility());
        unlock(screen, "9527");
        assertEquals(View.VISIBLE, screen.findViewById(com.cyvitec.ipchange.R.id.llBottom).getVisibility());
        EditText port = screen.findViewById(com.cyvitec.ipchange.R.id.etIpPort);
        // The port field is prefilled from the current server's URL.
        assertEquals(String.valueOf(server.port()), port.getText().toString());

        // another server: its address, 启动; the app exits as its code says (stopped here)
        StubServer other = new StubServer().start();
        try {
            EditText ip = screen.findViewById(com.cyvitec.ipchange.R.id.etIp);
            // An address with junk after it is rejected with a toast and no exit.
            ip.setText("127.0.0.1 bad");
            assertFalse(exitStopped(() -> screen.findViewById(com.cyvitec.ipchange.R.id.btLaunch).performClick()));
            assertEquals("Api地址输入有误，请检查", ShadowToast.getTextOfLatestToast());
            ip.setText("127.0.0.1");
            port.setText(String.valueOf(other.port()));
            // A valid address leads to System.exit, blocked here; the screen finishes and the
            // checked address is stored.
            assertTrue(exitStopped(() -> screen.findViewById(com.cyvitec.ipchange.R.id.btLaunch).performClick()));
            assertTrue(screen.isFinishing());
            assertEquals(other.url(), IpManager.getCheckedAddress(app));

            // the next start reads the stored address, and the app talks to that server
            java.lang.reflect.Method configureUrls = App.class.getDeclaredMethod("configureUrls");
            configureUrls.setAccessible(true);
            configureUrls.invoke(App.getInstance());
            Robolectric.buildActivity(MainActivity.class).setup();
            // The home request now reaches the other server, proving the switch.
            waitFor(() -> other.lastRequest("/gateXdaApi/xdaCms/homeInfo/queryHomeInfoV4") != null);
        } finally {
            // The second server is stopped even when an assertion fails.
            other.stop();
        }

        // the picker recalls the earlier address; 清空 removes them all
        IpChangeActivity again = Robolectric.buildActivity(IpChangeActivity.class, open).setup().get();
        unlock(again, "9527");
        again.findViewById(com.cyvitec.ipchange.R.id.btSelectIp).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView list = findRecycler(picker.getWindow().getDecorView());
        // Picker position 1 holds the earlier address; choosing it closes the picker and fills in
        // the current server's port.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertFalse(picker.isShowing());
        EditText againPort = again.findViewById(com.cyvitec.ipchange.R.id.etIpPort);
        assertEquals(String.valueOf(server.port()), againPort.getText().toString());
        again.findViewById(com.cyvitec.ipchange.R.id.btClearAll).performClick();
        tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // After the confirmed clear-all, no entries are stored and the port field is empty.
        assertNull(IpManager.loadEntries(app));
        assertEquals("", againPort.getText().toString());
    }

    private static void unlock(IpChangeActivity screen, String password) {
        ((EditText) screen.findViewById(com.cyvitec.ipchange.R.id.etPwd)).setText(password);
        screen.findViewById(com.cyvitec.ipchange.R.id.btPwd).performClick();
    }

    private static RecyclerView findRecycler(View root) {
        // Depth-first search returning the first RecyclerView found, or null if there is none.
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = findRecycler(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs action with System.exit refused; true if it tried to exit. */
    @SuppressWarnings("removal")
    private static boolean exitStopped(Runnable action) {
        // Allows every permission check but throws on checkExit, so a System.exit call shows up as
        // a SecurityException, which is reported as true.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            return false;
        } catch (SecurityException exit) {
            return true;
        } finally {
            // The manager is removed again whatever happens, so later code runs without it.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void weChatEntriesAreDeclaredAndTheirResponsesReachTheirHandlers() throws Exception {
        for (Class<?> entry : new Class<?>[]{WXEntryActivity.class, WXPayEntryActivity.class}) {
            ActivityInfo info = app.getPackageManager().getActivityInfo(new ComponentName(app, entry), 0);
            // Each entry must be exported and sit in the app package's .wxapi subpackage, which is
            // where the WeChat SDK looks for them.
            assertTrue(info.exported);
            assertEquals(app.getPackageName() + ".wxapi", entry.getPackage().getName());
        }
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP").setPackage(app.getPackageName());
        // One receiver is registered for the WeChat refresh broadcast.
        assertEquals(1, app.getPackageManager().queryBroadcastReceivers(refresh, 0).size());

        WXLaunchMiniProgram.Resp paid = new WXLaunchMiniProgram.Resp();
        paid.errCode = 0;
        paid.extMsg = "billCode=B1";
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent(app, WXEntryActivity.class)).setup().get();
        entry.onResp(new SendAuth.Resp());
        // A login response leaves the entry open; the mini-program response closes it.
        assertFalse(entry.isFinishing());
        entry.onResp(paid);
        assertTrue(entry.isFinishing());

        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent(app, WXPayEntryActivity.class)).setup().get();
        pay.onResp(paid);
        String shown = ((TextView) pay.findViewById(R.id.result)).getText().toString();
        // The pay result screen shows the response's errCode and extMsg, and the same text is
        // shown as a toast.
        assertTrue(shown, shown.contains("errCode： 0") && shown.contains("extMsg：billCode=B1"));
        assertEquals(shown, ShadowToast.getTextOfLatestToast());
    }
}
