/*
 * Robolectric tests that drive the login, logout, review-status and password-reset screens by
 * tapping views, then check both the app's state and what the test server recorded. Robolectric
 * only records the intents an activity starts, so each test builds the next screen itself from the
 * intent that waitForStart returns. The static helpers here are also used by other test classes.
 * Phone numbers pick accounts on the server: some log in, one unknown number is refused, and
 * others end on the review status screen.
 */
package com.cyvitec.fresh_arrive;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.cache.UserCache;
import com.cyvitec.fresh_arrive.mvp.ui.activity.FindPasswordActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.FindPwdCodeActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.LoginActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.SettingActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.TrialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.cyvitec.fresh_arrive.StubBackendApp.findText;
import static com.cyvitec.fresh_arrive.StubBackendApp.loginWithSmsCode;
import static com.cyvitec.fresh_arrive.StubBackendApp.server;
import static com.cyvitec.fresh_arrive.StubBackendApp.tap;
import static com.cyvitec.fresh_arrive.StubBackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    static Intent nextStarted() {
        // getNextStartedActivity takes the intent off the application's queue, so each started
        // intent is seen only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Intents for other activities are taken off the queue and dropped while waiting, so callers
     * must wait for screens in the order they are started.
     */
    static Intent waitForStart(Class<? extends Activity> type) {
        // A one-element array lets the lambda store the match, since the locals it captures must
        // be effectively final.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next = nextStarted();
            if (next != null && next.getComponent().getClassName().equals(type.getName())) found[0] = next;
            return found[0] != null;
        });
        return found[0];
    }

    static String toastText() {
        // Reads the toast's custom layout, so it only works for toasts whose view holds an id tv;
        // lastToast in AfterSaleTest falls back to plain toast text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv)).getText().toString();
    }

    static LoginActivity passwordLogin(String phone, boolean tickAgreement) {
        // A fresh login screen on each call, so repeated attempts within one test share no field
        // state; the password is always abc12345.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pass_word)).setText("abc12345");
        // Without this tap the agreement stays unticked.
        if (tickAgreement) tap(login.findViewById(R.id.iv_cb));
        tap(login.findViewById(R.id.tv_btn_login));
        return login;
    }

    @Test
    public void smsCodeLoginKeepsTheUserAndOpensMain() {
        loginWithSmsCode("13800000001");
        waitForStart(MainActivity.class);
        assertTrue(App.getInstance().isLoggedIn());
        assertEquals("8001", App.getInstance().getStoreId2());
        // The first cached user is the one just logged in.
        assertEquals("13800000001", UserCache.getUsers(RuntimeEnvironment.getApplication()).get(0).getLoginId());
    }

    @Test
    public void logOutFromTheSettingsOfTheUserTab() {
        loginWithSmsCode("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, waitForStart(MainActivity.class)).setup().get();
        // The token is read while still logged in, so the server's session for it can be looked up
        // after logout.
        String token = App.getInstance().getToken();
        tap(main.findViewById(R.id.rl_my));
        // The entry appears only after the user tab has loaded, so the test waits before tapping
        // it.
        waitFor(() -> findText(main.getWindow().getDecorView(), "设置") != null);
        tap(findText(main.getWindow().getDecorView(), "设置"));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, waitForStart(SettingActivity.class)).setup().get();
        tap(settings.findViewById(R.id.tv_tui_login));
        // Confirms the logout dialog by the text of its button.
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFor(() -> !App.getInstance().isLoggedIn());
        waitForStart(LoginActivity.class);
        // Logout clears the login from the server-side session too, not only from the app.
        assertEquals(null, server.session(token).loginId);
    }

    @Test
    public void wrongSmsCodeShowsTheServersMessageAndStaysLoggedOut() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_btn_change_login));
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        tap(login.findViewById(R.id.iv_cb));
        tap(login.findViewById(R.id.tv_btn_sms_code));
        waitFor(() -> server.lastSmsCode("13800000001", "XDA_LOGIN_CODE") != null);
        // Types a code that is sure to differ from the issued one: if the server issued 000000 the
        // test enters 111111, otherwise it enters 000000.
        String wrong = server.lastSmsCode("13800000001", "XDA_LOGIN_CODE").equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.et_sms_code)).setText(wrong);
        tap(login.findViewById(R.id.tv_btn_login));
        waitFor(() -> ShadowToast.getLatestToast() != null && "验证码错误".equals(toastText()));
        assertFalse(App.getInstance().isLoggedIn());
    }

    @Test
    public void passwordLoginNeedsTheAgreementAndAKnownAccount() {
        passwordLogin("13800000001", false);
        waitFor(() -> true);
        // No login request reached the server, because the agreement was left unticked.
        assertTrue(server.lastRequest("/gateXdaApi/store/user/login") == null);

        // An unknown number does reach the server and is refused with the server's message.
        passwordLogin("13900000009", true);
        waitFor(() -> ShadowToast.getLatestToast() != null && "账号或密码错误".equals(toastText()));
        assertFalse(App.getInstance().isLoggedIn());

        passwordLogin("13800000001", true);
        waitForStart(MainActivity.class);
        assertTrue(App.getInstance().isLoggedIn());
    }

    @Test
    public void accountsUnderReviewOpenTheReviewStatus() {
        // Each phone number is paired with the status text that its account's trial screen must
        // show.
        String[][] cases = {{"13800000003", "审核中"}, {"13800000002", "审核失败"}, {"13800000004", "审核通过"}};
        for (String[] c : cases) {
            passwordLogin(c[0], true);
            Intent trial = waitForStart(TrialActivity.class);
            TrialActivity screen = Robolectric.buildActivity(TrialActivity.class, trial).setup().get();
            assertEquals(c[1], ((TextView) screen.findViewById(R.id.tv_status)).getText().toString());
            // These accounts are sent to the trial screen and stay logged out.
            assertFalse(App.getInstance().isLoggedIn());
        }
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_btn_find_pass_word));
        FindPwdCodeActivity codeScreen = Robolectric.buildActivity(FindPwdCodeActivity.class, waitForStart(FindPwdCodeActivity.class)).setup().get();
        ((EditText) codeScreen.findViewById(R.id.edt_phone_pwd)).setText("13800000001");
        tap(codeScreen.findViewById(R.id.rtv_btn_send_code_pwd));
        waitFor(() -> server.lastSmsCode("13800000001", "XDA_PASSWORD_CODE") != null);
        ((EditText) codeScreen.findViewById(R.id.edt_sms_code_pwd)).setText(server.lastSmsCode("13800000001", "XDA_PASSWORD_CODE"));
        tap(codeScreen.findViewById(R.id.tv_btn_next));

        FindPasswordActivity pwdScreen = Robolectric.buildActivity(FindPasswordActivity.class, waitForStart(FindPasswordActivity.class)).setup().get();
        ((EditText) pwdScreen.findViewById(R.id.edt_find_pwd_a)).setText("abc12345");
        ((EditText) pwdScreen.findViewById(R.id.edt_find_pwd_b)).setText("abc12345");
        // Both fields hold the same new password; the flow ends by starting the login screen
        // again.
        tap(pwdScreen.findViewById(R.id.tv_btn_ok));
        waitForStart(LoginActivity.class);
        // the code was spent on the new password
        assertEquals(null, server.lastSmsCode("13800000001", "XDA_PASSWORD_CODE"));
    }
}
