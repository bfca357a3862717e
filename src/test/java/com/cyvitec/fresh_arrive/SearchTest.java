/*
 * Tests the search screen opened from the category tab against the stub server. The tests cover
 * the hot words, the keyword request, the sort parameters each tab sends, and the saved history
 * with its cap and clearing. They also check the empty state for a keyword with no match.
 * openSearch, shown and search drive the screen. first reads what a result tab lists once its
 * refresh has ended, and history exposes the preferences file the tests seed and inspect. The test
 * cases read the request parameters back from server.lastRequest(SEARCH).
 */
package com.cyvitec.fresh_arrive;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.SearchShopNewActivity;
import com.cyvitec.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.cyvitec.fresh_arrive.AccountTest.waitForStart;
import static com.cyvitec.fresh_arrive.CategoryTest.openCategoryTab;
import static com.cyvitec.fresh_arrive.CategoryTest.tapItem;
import static com.cyvitec.fresh_arrive.StubBackendApp.findText;
import static com.cyvitec.fresh_arrive.StubBackendApp.server;
import static com.cyvitec.fresh_arrive.StubBackendApp.tap;
import static com.cyvitec.fresh_arrive.StubBackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Search from the category tab on the backend stand-in: hot words, the three tabs' sorts, the history, no match. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SearchTest {
    /**
     * The search request path. Tests read its last call's parameters to check the keyword and the
     * priceSort and saleSort values.
     */
    static final String SEARCH = "/gateXdaApi/xdaSearch/xda/search/commodity";


    static SearchShopNewActivity openSearch() {
        MainActivity main = openCategoryTab();
        tap(main.findViewById(R.id.iv_search));
        // Builds the search activity from the intent that the tap on iv_search started.
        SearchShopNewActivity search = Robolectric.buildActivity(SearchShopNewActivity.class, waitForStart(SearchShopNewActivity.class)).setup().get();
        // A hot word appearing shows the hot-word request has been answered, so tests start from a
        // loaded screen.
        waitFor(() -> shown(search, "牛奶") != null);
        return search;
    }

    static View shown(SearchShopNewActivity search, String text) {
        return findText(search.getWindow().getDecorView(), text);
    }

    static void search(SearchShopNewActivity search, String keyword) {
        EditText edit = search.findViewById(R.id.edt_search);
        edit.setText(keyword);
        // Simulates the keyboard's search key, which is what triggers the search once the text is
        // set.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The first commodity a search tab lists once its refresh has ended, or null. */
    static String first(SearchShopNewActivity search, int tab) {
        // Pager fragments are found by the tag "android:switcher:<pager id>:<position>". In these
        // tests, tab 1 is the sales sort and tab 2 is the price sort.
        View page = search.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mViewPager + ":" + tab).getView();
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = findType(page, com.scwang.smart.refresh.layout.SmartRefreshLayout.class);
        androidx.recyclerview.widget.RecyclerView list = findType(page, androidx.recyclerview.widget.RecyclerView.class);
        // Returns null while the list is refreshing or empty. Callers poll through waitFor until
        // the new sort's results are in place.
        if (refresh.getState() != com.scwang.smart.refresh.layout.constant.RefreshState.None || list.getChildCount() == 0) return null;
        // Child 0 is the first row currently laid out, which is the top item of the list.
        return ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString();
    }

    /**
     * A depth-first search that checks v itself before its children and returns the first match in
     * tree order. It returns null when nothing matches.
     */
    static <T> T findType(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T found = findType(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static SharedPreferences history() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    @Test
    public void keywordListsMatchesInEachTabsSortAndGoesIntoTheHistory() {
        SearchShopNewActivity search = openSearch();
        // the hot words are the best sellers
        assertNotNull(shown(search, "西红柿"));
        search(search, "土");
        waitFor(() -> shown(search, "土鸡蛋 30枚") != null);
        assertEquals("土", server.lastRequest(SEARCH).str("keyword"));
        // The history is checked by value because its entries are stored under keys, not under the
        // word itself.
        assertTrue(history().getAll().containsValue("土"));

        // by price: cheapest first, then dearest first on the second tap
        tapItem(shown(search, "价格"));
        // The first tap on price sends priceSort 1 and lists the cheapest item first. The second
        // tap sends priceSort 2 and reverses the order.
        waitFor(() -> "1".equals(server.lastRequest(SEARCH).str("priceSort")) && "土豆 2kg".equals(first(search, 2)));
        tapItem(shown(search, "价格"));
        waitFor(() -> "2".equals(server.lastRequest(SEARCH).str("priceSort")) && "土鸡蛋 30枚".equals(first(search, 2)));
        tapItem(shown(search, "销量"));
        waitFor(() -> "1".equals(server.lastRequest(SEARCH).str("saleSort")) && "土鸡蛋 30枚".equals(first(search, 1)));
        StubServer.Call bySales = server.lastRequest(SEARCH);
        // Switching to the sales sort sends priceSort back as 0, so only one sort is active in a
        // request.
        assertEquals("0", bySales.str("priceSort"));
    }

    @Test
    public void historyKeepsFifteenClearsAndAKeywordWithoutMatchShowsTheEmptyState() {
        SharedPreferences.Editor seeded = history().edit();
        // Seeds fifteen entries whose keys share one prefix and end in 10 through 24, so they sort
        // in the order written. With the next search added there are sixteen entries.
        for (int i = 10; i < 25; i++) seeded.putString("202601011200" + i, "旧词" + i);
        seeded.commit();
        SearchShopNewActivity search = openSearch();
        search(search, "榴莲");
        // llNull can be absent until the empty layout is inflated, so it is null-checked before
        // isShown.
        waitFor(() -> search.findViewById(R.id.llNull) != null && search.findViewById(R.id.llNull).isShown());
        // Going back returns to the history view, which now includes the keyword just searched.
        tap(search.findViewById(R.id.iv_back));
        waitFor(() -> shown(search, "榴莲") != null);
        // the newest fifteen are listed: the oldest seeded word drops out
        assertEquals(15, ((android.view.ViewGroup) search.findViewById(R.id.flow_layout)).getChildCount());
        assertTrue(findText(search.findViewById(R.id.flow_layout), "旧词10") == null);

        // Clearing empties the preferences file and hides the whole history section.
        tap(search.findViewById(R.id.tv_delete));
        assertTrue(history().getAll().isEmpty());
        assertFalse(search.findViewById(R.id.ll_history).isShown());
    }
}
