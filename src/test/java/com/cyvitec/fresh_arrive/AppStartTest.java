/*
 * Drives the app's start under Robolectric. The manifest's launcher intent is resolved to the
 * splash screen, and the consent dialog's buttons are clicked by their text. Each outcome is read
 * from the stored consent flag and from the next activity the splash asked to start. The flag
 * under "string.agree_agreement" in BooleanPrefs is the state the splash and these checks share:
 * writing it before launch takes the path without a dialog. The later tests build or follow
 * MainActivity and use the StubBackendApp helpers to tap, wait on the looper and log in.
 */
package com.cyvitec.fresh_arrive;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.cache.BooleanPrefs;
import com.cyvitec.fresh_arrive.mvp.ui.activity.LoginActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.SplashActivity;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.CategoryFragment;
import com.cyvitec.fresh_arrive.mvp.ui.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.cyvitec.fresh_arrive.StubBackendApp.findText;
import static com.cyvitec.fresh_arrive.StubBackendApp.start;
import static com.cyvitec.fresh_arrive.StubBackendApp.tap;
import static com.cyvitec.fresh_arrive.StubBackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: privacy consent on the splash, then the main shell and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * The Robolectric application, used only to read and write the consent flag.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the launcher activity the way Android does, from the manifest's launcher intent. */
    static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // If the manifest's launcher changes, the assertion below fails here, before any dialog is
        // looked at.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs the lifecycle through resume, so anything the splash shows on start is
        // already showing when this returns.
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    static Intent nextStarted(Activity activity) {
        // The shadow hands each started intent out once: a second call returns the following start
        // or null, so each test reads it once per expected start.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksConsentAndAgreeingOpensMain() {
        Activity splash = launch();
        // The latest dialog is the one shown during setup, which on a first start is the consent
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        findText(dialog.getWindow().getDecorView(), "同意").performClick();
        // The default false means an absent key reads as no consent, so only the click can make
        // this true.
        assertTrue(BooleanPrefs.getBoolean(app, "string.agree_agreement", false));
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingThenExitingFinishesWithoutConsent() {
        Activity splash = launch();
        // Refusing does not finish the splash; it shows a second dialog, which becomes the latest
        // one.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意").performClick();
        Dialog reconsider = ShadowDialog.getLatestDialog();
        assertTrue(reconsider.isShowing());
        findText(reconsider.getWindow().getDecorView(), "退出应用").performClick();
        assertTrue(splash.isFinishing());
        // Exiting must leave the flag unset and start nothing, so the next launch asks again.
        assertFalse(BooleanPrefs.getBoolean(app, "string.agree_agreement", false));
        assertNull(nextStarted(splash));
    }

    @Test
    public void laterStartWithConsentGoesStraightToMain() {
        // Stored before launch, so the splash sees consent already given and skips the dialog.
        BooleanPrefs.putBoolean(app, "string.agree_agreement", true);
        Activity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        Intent[] next = new Intent[1];
        // The start to main comes after setup, so it is polled; the one-element array keeps the
        // intent from the call that returned it, because a second call would find the queue empty.
        waitFor(() -> (next[0] = nextStarted(splash)) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void tabBarSwitchesTabsAndLoginTabsAskForLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab fragments are added by tag after setup, so the home tab is awaited before any
        // tab is clicked.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("home") instanceof HomeFragment);
        main.findViewById(R.id.rl_category).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("category") instanceof CategoryFragment);
        // its goods are in: the category's replies land in this test, not in the next one's app
        waitFor(() -> CategoryTest.shown(main, "上海青 500g") != null);
        // Switching tabs hides the previous fragment instead of removing it, so "home" is still
        // found by its tag.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("home").isHidden());
        // With nobody logged in, each of these three tabs sends the user to LoginActivity instead
        // of showing itself.
        for (int tab : new int[]{R.id.rl_ordering, R.id.rl_shoppingcart, R.id.rl_my}) {
            waitFor(() -> true); // ButterKnife takes the next click only after the looper ran
            main.findViewById(tab).performClick();
            Intent next = nextStarted(main);
            assertNotNull(next);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
        // None of these clicks added the user tab's fragment.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("user"));
    }

    @Test
    public void loginFromTheUserTabBringsBackTheSameMainWithItsHomeTabAndSlot() {
        Activity splash = launch();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意").performClick();
        MainActivity main = (MainActivity) start(nextStarted(splash));
        tap(main.findViewById(R.id.rl_my));
        LoginActivity login = (LoginActivity) start(nextStarted(main));
        // The SMS login runs against the stub server; being logged in is then polled on the App
        // singleton.
        StubBackendApp.loginWithSmsCode(login, "13800000001");
        waitFor(() -> App.getInstance().isLoggedIn());
        // The login brings back the very MainActivity instance built above, not a new one.
        assertSame(main, start(AccountTest.waitForStart(MainActivity.class)));
        waitFor(() -> App.getInstance().getOrderTime2() != null); // App.login cleared the slot; the home tab's refresh loads it
        assertEquals("home", MainActivity.currentTag);
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("home").isHidden());

        // a reorder from the orders tab brings this main screen to its cart tab
        tap(main.findViewById(R.id.rl_ordering));
        // The orders list has loaded once this order number appears in the window.
        waitFor(() -> findText(main.getWindow().getDecorView(), "XD9001") != null);
        tap(OrdersTest.row(main, 8).findViewById(R.id.item_commodity_foot_tag));
        // Confirming the reorder prompt is what moves the main screen to its cart tab, checked
        // through the static currentTag.
        tap(findText(OrdersTest.dialog(), "确定"));
        waitFor(() -> "shoppingcart".equals(MainActivity.currentTag));
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("shoppingcart").isHidden());
    }
}
