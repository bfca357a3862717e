/*
 * Drives the commodity detail screen under Robolectric against the test server. openTomato reaches
 * the detail from the category tab, and the tests then check the detail request, banner paging,
 * adding to the cart, the favourite, the promotion row and the share poster. touch and swipeLeft
 * build raw MotionEvent sequences at a view's on-screen position and send them through the root
 * view, so the app's own touch handling decides which view receives them. PayTest reuses touch.
 * Each step that depends on the app reacting waits through waitFor rather than asserting at once.
 */
package com.cyvitec.fresh_arrive;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvitec.fresh_arrive.mvp.ui.activity.CommodityActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;
import com.cyvitec.fresh_arrive.mvp.ui.widget.PromotionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.cyvitec.fresh_arrive.AccountTest.waitForStart;
import static com.cyvitec.fresh_arrive.CartTest.cart;
import static com.cyvitec.fresh_arrive.CategoryTest.openCategoryTab;
import static com.cyvitec.fresh_arrive.CategoryTest.shown;
import static com.cyvitec.fresh_arrive.CategoryTest.tapItem;
import static com.cyvitec.fresh_arrive.StubBackendApp.findText;
import static com.cyvitec.fresh_arrive.StubBackendApp.server;
import static com.cyvitec.fresh_arrive.StubBackendApp.tap;
import static com.cyvitec.fresh_arrive.StubBackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The commodity detail on the backend stand-in: detail and promotion row, add, favourite, share poster. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CommodityTest {
    /**
     * Path of the detail request; the tests read the commodityId the app sent from its last call.
     */
    static final String DETAIL = "/gateXdaApi/xdaProduct/xdaCommodityFrontV4/queryXdaCommodityDetailForApp";


    /** The detail of 西红柿, opened from the special-price category's list. */
    static CommodityActivity openTomato() {
        // Same as openTomato(MainActivity), but it first opens the category tab itself.
        return openTomato(openCategoryTab());
    }

    /**
     * Expects main to be showing the category tab. Returns only once the detail's promotion text
     * is on screen, so callers can read loaded data straight away.
     */
    static CommodityActivity openTomato(MainActivity main) {
        tapItem(shown(main, "特惠"));
        // The list fills only after the tab tap, so the row is looked up again on each check.
        waitFor(() -> shown(main, "西红柿 1kg") != null);
        // The icon sits in the row that also holds the name text, so the row is found as the name
        // view's parent.
        tap(((View) shown(main, "西红柿 1kg").getParent()).findViewById(R.id.icon));
        // Robolectric records a started activity rather than running it, so the captured intent is
        // built into a live activity on the next line.
        Intent intent = waitForStart(CommodityActivity.class);
        CommodityActivity detail = Robolectric.buildActivity(CommodityActivity.class, intent).setup().get();
        // The promotion text is the last thing to appear, so seeing it means the detail data has
        // arrived.
        waitFor(() -> findText(detail.getWindow().getDecorView(), "每2盒赠豆腐1盒") != null);
        return detail;
    }

    /**
     * Robolectric's shadow gives the resource id the drawable was created from, so the icon state
     * can be compared with R.drawable ids.
     */
    static int favouriteIcon(CommodityActivity detail) {
        return shadowOf(((ImageView) detail.findViewById(R.id.iv_favorite)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailShowsTheServersCommodityAndPromotionAddsToTheCartAndKeepsTheFavourite() {
        CommodityActivity detail = openTomato();
        // 1002 is the id the server uses for 西红柿.
        assertEquals("1002", server.lastRequest(DETAIL).str("commodityId"));
        assertNotNull(findText(detail.getWindow().getDecorView(), "满赠"));
        // its two pictures: the count reads the first, and one swipe shows the second
        TextView count = detail.findViewById(R.id.tv_pagecount);
        // The counter reads as current/total, so the first of two pictures shows "1/2".
        assertEquals("1/2", count.getText().toString());
        swipeLeft(detail.findViewById(R.id.banner_pager));
        assertEquals("2/2", count.getText().toString());
        tap(detail.findViewById(R.id.bt_addShoppingCart));
        // The quantity is read from the server's cart, not from the screen.
        waitFor(() -> cart().get("1002") == 3);

        assertEquals(R.drawable.icon_favorite_unselected, favouriteIcon(detail));
        tap(detail.findViewById(R.id.iv_favorite));
        waitFor(() -> favouriteIcon(detail) == R.drawable.icon_favorite_selected);
        // The favourite tap must reach the server as collectStatus "1".
        assertEquals("1", server.lastRequest("/gateXdaApi/xdaProduct/xdaCommodityFront/updateXdaCommodityCollect").str("collectStatus"));
        // reopened, the server still has it as a favourite
        CommodityActivity again = Robolectric.buildActivity(CommodityActivity.class, detail.getIntent()).setup().get();
        waitFor(() -> favouriteIcon(again) == R.drawable.icon_favorite_selected);
    }

    /** A finger's tap at the middle of v, as the screen delivers it (to v or to the row holding it). */
    static void touch(View v) {
        // Scrolls v into view first, so that getLocationInWindow gives the point the finger
        // actually lands on; true asks for the scroll to happen immediately.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        waitFor(() -> true);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // DOWN then UP, with the same time and point and no movement in between, is what a view
        // treats as a click rather than a drag.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The touch point is the view's centre in window coordinates. For example, a view at x
            // 100 and 200 wide is touched at x 200.
            MotionEvent e = MotionEvent.obtain(t, t, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
            // Dispatching from the root lets each parent intercept as it would for a real finger,
            // so the event may end up with v or with the row that holds it.
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        // The condition is already true, so this call is here only for what waitFor does around
        // its check, before the caller looks at the result.
        waitFor(() -> true);
    }

    /** A finger's swipe from right to left across v. */
    static void swipeLeft(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        waitFor(() -> true);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float y = at[1] + v.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Eleven events: step 0 is DOWN, steps 1 to 9 are MOVE and step 10 is UP, each 10 ms after
        // the last.
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // x falls from 0.9 to 0.1 of the width (0.9 − 0.08 × 10). For a view at 0 that is 1000
            // wide, the points are 900, 820 and so on down to 100, while y stays at the vertical
            // middle.
            MotionEvent e = MotionEvent.obtain(down, down + step * 10, action, at[0] + v.getWidth() * (0.9f - 0.08f * step), y, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        waitFor(() -> true);
    }

    @Test
    public void promotionRowHidesWithItsTextsAndATapOnItsTextOpensThePromotion() {
        MainActivity main = openCategoryTab();
        // 上海青 has no promotion, so its detail is the case where both promotion texts must be
        // hidden.
        tap(((View) shown(main, "上海青 500g").getParent()).findViewById(R.id.icon));
        CommodityActivity plain = Robolectric.buildActivity(CommodityActivity.class, waitForStart(CommodityActivity.class)).setup().get();
        waitFor(() -> findText(plain.getWindow().getDecorView(), "上海青 500g") != null);
        // isShown is false if the view or any ancestor is not visible, so this covers the whole
        // promotion row as well as the texts.
        assertFalse(plain.findViewById(R.id.tv_promotionType).isShown());
        assertFalse(plain.findViewById(R.id.tv_promotionName).isShown());

        // Reuses the same main, so the second detail opens from the tab that is already shown.
        CommodityActivity tomato = openTomato(main);
        // Sent as a real touch rather than a direct tap, so the promotion opens whichever of the
        // text or its row handles the click.
        touch(findText(tomato.getWindow().getDecorView(), "每2盒赠豆腐1盒"));
        Dialog promotion = ShadowDialog.getLatestDialog();
        // The dialog must be a PromotionDialog and actually showing, not just created.
        assertTrue(promotion instanceof PromotionDialog && promotion.isShowing());
        assertNotNull(findText(promotion.getWindow().getDecorView(), "满赠规则:"));
    }

    @Test
    public void shareBuildsThePosterOfTheCommodity() {
        CommodityActivity detail = openTomato();
        // The share button opens a dialog. Choosing moments in it fills the poster layout with the
        // commodity's name and a QR code image.
        tap(detail.findViewById(R.id.iv_share));
        Dialog share = ShadowDialog.getLatestDialog();
        tap(share.findViewById(R.id.moments));
        assertEquals(View.VISIBLE, share.findViewById(R.id.poster_layout).getVisibility());
        assertEquals("西红柿", ((android.widget.TextView) share.findViewById(R.id.name)).getText().toString());
        assertNotNull(((ImageView) share.findViewById(R.id.qr_code)).getDrawable());
        // the seeded commodities have no picture: the poster's image load fails and the app shows Glide's message
        waitFor(() -> "Failed to load resource".equals(CartTest.toast()));
    }
}
