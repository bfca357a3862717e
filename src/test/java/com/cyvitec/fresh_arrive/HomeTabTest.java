/*
 * Tests the home tab against the test server. openMain starts MainActivity with no intent and
 * waits until the best-seller feed has been requested and a commodity is shown. The first test
 * checks that the device token and the first open delivery slot travel as headers on the home
 * request. The second checks the tabs and paging of the feed. The third checks that an expired
 * session sends the user to the login screen.
 */
package com.cyvitec.fresh_arrive;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.cache.StringPrefs;
import com.cyvitec.fresh_arrive.mvp.ui.activity.LoginActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;
import com.cyvitec.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import static com.cyvitec.fresh_arrive.StubBackendApp.findText;
import static com.cyvitec.fresh_arrive.StubBackendApp.loginWithSmsCode;
import static com.cyvitec.fresh_arrive.StubBackendApp.server;
import static com.cyvitec.fresh_arrive.StubBackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab on the backend stand-in: device token, delivery slot, home data and its feed. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Home data request, whose headers and body carry the token and delivery slot.
     */
    private static final String HOME = "/gateXdaApi/xdaCms/homeInfo/queryHomeInfoV4";
    /**
     * Best-seller feed request, paged by pageNo.
     */
    private static final String HOT = "/gateXdaApi/xdaCms/homeInfo/favorYPositionV4";

    static MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both conditions are needed: the feed request shows that loading reached the feed, and
        // the text shows that home content is drawn.
        waitFor(() -> server.lastRequest(HOT) != null && findText(main.getWindow().getDecorView(), "西红柿 1kg") != null);
        return main;
    }

    @Test
    public void firstStartGetsTokenAndRequestsCarryItWithTheFirstEnabledSlot() {
        MainActivity main = openMain();
        // The token the app stored on first start must be the same one the server issued a session
        // for.
        String token = StringPrefs.getString(RuntimeEnvironment.getApplication(), "string.token", null);
        assertNotNull(server.session(token));
        StubServer.Call home = server.lastRequest(HOME);
        assertEquals(token, home.headers.get("token"));
        // tomorrow's 05:00 range is closed, so the first enabled one is 06:00-07:00
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // LocalDate.toString gives yyyy-MM-dd, the form the app sends, for example 2026-03-15 when
        // today is 2026-03-14.
        assertEquals(tomorrow, home.headers.get("orderdate"));
        assertEquals("06:00-07:00", home.headers.get("deliverytimerange"));
        // Batch "2" belongs to the 06:00-07:00 slot picked above.
        assertEquals("2", home.headers.get("deliverybatch"));
        assertEquals("LC01", home.headers.get("logisticscenterid"));
        assertEquals(tomorrow, home.str("orderTime"));
        // The floating time label must show the same slot.
        assertTrue(((TextView) main.findViewById(R.id.float_time)).getText().toString().contains("明天 06:00-07:00"));
    }

    @Test
    public void homeShowsTheServersTabsAndFeedAndScrollingLoadsTheNextPage() {
        MainActivity main = openMain();
        // The three tab titles come from the server's home data.
        for (String tab : new String[]{"热销", "新品", "特价"}) assertNotNull(findText(main.getWindow().getDecorView(), tab));
        // best sellers first, ten a page
        RecyclerView list = main.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() >= 10);
        // pageNo may arrive as "1" or as "1.0", so it is parsed as a double and then cut to an
        // int.
        assertEquals(1, (int) Double.parseDouble(server.lastRequest(HOT).str("pageNo")));
        waitFor(() -> {
            // scrolled to the end again each turn: the list may still be laying out its first page
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            StubServer.Call last = server.lastRequest(HOT);
            // Strips ".0", so that both "2" and "2.0" count as the second page.
            return last != null && "2".equals(last.str("pageNo").replace(".0", ""));
        });
        // The first page gave at least 10 items, and the second must raise the count to at least
        // 12.
        waitFor(() -> list.getAdapter().getItemCount() >= 12);
    }

    @Test
    public void forcedLogoutCodeLogsTheUserOut() {
        loginWithSmsCode("13800000001");
        waitFor(() -> App.getInstance().isLoggedIn());
        MainActivity main = openMain();
        // From here the server rejects the logged-in session, so the next home request comes back
        // with the forced-logout code.
        server.expireSessions();
        // Clears earlier recorded starts, so the next started activity checked below is the one
        // caused by the logout.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((com.cyvitec.fresh_arrive.mvp.ui.fragment.HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home")).refresh();
        waitFor(() -> !App.getInstance().isLoggedIn());
        assertFalse(App.getInstance().isLoggedIn());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
