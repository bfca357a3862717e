/*
 * Runs the app the way a user would and prints the visible text of each screen it reaches. It
 * launches the splash screen and accepts the privacy dialog. It opens login from the user tab,
 * logs in with an SMS code, and then visits the category and user tabs. print and collect flatten
 * a view tree into one line of text. follow turns the intent the app last started into a running
 * activity through StubBackendApp.start. The steps must run in this order, because each follow
 * takes the next started intent that Robolectric has recorded.
 */
package com.cyvitec.fresh_arrive;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.mvp.ui.activity.LoginActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.cyvitec.fresh_arrive.StubBackendApp.findText;
import static com.cyvitec.fresh_arrive.StubBackendApp.waitFor;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's run command (not part of `mvn test`): starts the app from its launcher intent against
 * the backend stand-in, as a user would, and prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    /**
     * Prints a header line and then the collected texts joined by " | ". For example, two visible
     * labels A and B print as "== title" followed by "   A | B".
     */
    static void print(String title, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + title + "\n   " + String.join(" | ", texts));
    }

    static void collect(View view, List<String> texts) {
        // A hidden view ends the walk for its whole subtree, so labels inside a gone or invisible
        // container are left out even if they are set visible themselves.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines are flattened so each screen's texts stay on one printed line.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next one. It
     * returns null when the app started nothing, and then no activity is built.
     */
    static Activity follow(Activity from) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : StubBackendApp.start(next);
    }

    @Test
    public void run() {
        System.out.println("backend stand-in at " + StubBackendApp.server.url());
        Activity splash = AppStartTest.launch();
        print(splash.getClass().getSimpleName(), splash.getWindow().getDecorView());
        Dialog consent = ShadowDialog.getLatestDialog();
        print("privacy dialog", consent.getWindow().getDecorView());
        findText(consent.getWindow().getDecorView(), "同意").performClick();
        // Accepting the consent makes the splash start MainActivity. follow builds it, or reuses
        // the running one.
        MainActivity main = (MainActivity) follow(splash);
        // The home tab fills from this request's reply. The extra looper turn on the next line
        // lets the posted UI updates run before printing.
        waitFor(() -> StubBackendApp.server.lastRequest("/gateXdaApi/xdaCms/homeInfo/favorYPositionV4") != null);
        waitFor(() -> true);
        print("MainActivity / home tab", main.getWindow().getDecorView());
        StubBackendApp.tap(main.findViewById(R.id.rl_my));
        LoginActivity login = (LoginActivity) follow(main);
        print("LoginActivity", login.getWindow().getDecorView());
        StubBackendApp.loginWithSmsCode(login, "13800000001");
        waitFor(() -> App.getInstance().isLoggedIn());
        MainActivity again = (MainActivity) follow(login); // the same MainActivity, brought back
        // Waits until the app has its order time and that placeholder text has left the decor
        // view, so the print shows the refreshed home.
        waitFor(() -> App.getInstance().getOrderTime2() != null && findText(again.getWindow().getDecorView(), "价格登录可见") == null);
        // again == main prints true when StubBackendApp.start delivered the intent to the existing
        // MainActivity through newIntent.
        print("MainActivity / tab " + MainActivity.currentTag + " (after login, same one: " + (again == main) + ")", again.getWindow().getDecorView());
        StubBackendApp.tap(again.findViewById(R.id.rl_category));
        waitFor(() -> findText(again.getWindow().getDecorView(), "暂无商品数据") == null);
        print("MainActivity / tab " + MainActivity.currentTag, again.getWindow().getDecorView());
        StubBackendApp.tap(again.findViewById(R.id.rl_my));
        waitFor(() -> StubBackendApp.server.lastRequest("/gateXdaApi/store/user/queryUserInfo") != null);
        waitFor(() -> true);
        print("MainActivity / tab " + MainActivity.currentTag + " (logged in)", again.getWindow().getDecorView());
    }
}
