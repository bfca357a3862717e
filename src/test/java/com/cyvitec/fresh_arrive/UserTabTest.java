/*
 * Tests the user tab after logging in with an SMS code against the stub server. The tests cover
 * the profile, unread count and service line, the store information screen, the settings screen's
 * cache size and clearing, and the privacy agreement link. They also check that an account fails
 * to log in after it has been deregistered. openUserTab does the login and waits until the
 * server's store name shows. Each later screen is built from the intent that the previous tap
 * started, read through waitForStart.
 */
package com.cyvitec.fresh_arrive;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyvitec.fresh_arrive.mvp.ui.activity.AccountSecurityActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.AgreementPrivacyActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.HtmlActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.SettingActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.UserInfoActivity;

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

import static com.cyvitec.fresh_arrive.AccountTest.toastText;
import static com.cyvitec.fresh_arrive.AccountTest.waitForStart;
import static com.cyvitec.fresh_arrive.StubBackendApp.findText;
import static com.cyvitec.fresh_arrive.StubBackendApp.loginWithSmsCode;
import static com.cyvitec.fresh_arrive.StubBackendApp.tap;
import static com.cyvitec.fresh_arrive.StubBackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** The user tab, its store info and settings, and deregistration, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserTabTest {

    /** Logs in and opens the user tab once the server's profile shows. */
    static MainActivity openUserTab() {
        // This overload builds a new LoginActivity and completes the whole SMS login before
        // returning.
        loginWithSmsCode("13800000001");
        // MainActivity is built directly from the started intent here, not through
        // StubBackendApp.start.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, waitForStart(MainActivity.class)).setup().get();
        tap(main.findViewById(R.id.rl_my));
        // The store name comes from the server's profile reply, so its appearance means the tab
        // has loaded.
        waitFor(() -> findText(main.getWindow().getDecorView(), "鲜到便利店") != null);
        return main;
    }

    /**
     * Reads a label's text. A view id that is not a TextView fails the cast.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void userTabShowsTheServersProfileUnreadCountAndServiceLineAndOpensStoreInfo() {
        MainActivity main = openUserTab();
        View root = main.getWindow().getDecorView();
        // The unread count and the service line arrive in separate replies, so the test waits for
        // both before asserting.
        waitFor(() -> findText(root, "未读消息: 2") != null && findText(root, "客服电话: 400-820-0000 08:00-20:00") != null);
        assertNotNull(findText(root, "可用余额: 500.00"));

        tap(findText(root, "门店信息"));
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, waitForStart(UserInfoActivity.class)).setup().get();
        assertEquals("鲜到便利店", text(info, R.id.tv_shop_name));
        assertEquals("上海市浦东新区张江镇", text(info, R.id.tv_shop_address));
        assertEquals("上海市浦东新区张江路100号", text(info, R.id.tv_address_detail));
        assertEquals("王店长", text(info, R.id.tv_user_name));
        assertEquals("06:00-07:00", text(info, R.id.arrival_time));
        // no photos uploaded
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_un_uploaded1).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.iv_license).getVisibility());
    }

    @Test
    public void settingsClearTheCacheAndOpenTheAgreements() throws IOException {
        // Writes a 2048-byte file into the cache so the settings screen has something to measure.
        // 2048 / 1024 gives the expected "2.00KB".
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/a.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        MainActivity main = openUserTab();
        tap(findText(main.getWindow().getDecorView(), "设置"));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, waitForStart(SettingActivity.class)).setup().get();
        assertEquals("2.00KB", text(settings, R.id.tv_cache_size));
        tap(settings.findViewById(R.id.rl_huancun));
        // Clearing only happens after the confirmation dialog is accepted. The dialog is found as
        // the latest one shown.
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // After clearing, the size is shown in the zero-size format "0.00M", and the seeded file
        // is gone from disk.
        assertEquals("0.00M", text(settings, R.id.tv_cache_size));
        assertFalse(cached.exists());

        tap(settings.findViewById(R.id.agreement));
        AgreementPrivacyActivity agreements = Robolectric.buildActivity(AgreementPrivacyActivity.class, waitForStart(AgreementPrivacyActivity.class)).setup().get();
        tap(agreements.findViewById(R.id.tv_privacy_agreement));
        // The agreement opens as an HtmlActivity whose url extra carries the document address.
        assertEquals("http://static.shop.example/docs/privacyAgreement.html", waitForStart(HtmlActivity.class).getStringExtra("url"));
    }

    @Test
    public void deregisterShowsTheServersTipsAndTheAccountCanNoLongerLogIn() {
        loginWithSmsCode("13800000001");
        waitForStart(MainActivity.class);
        // The security screen is built from an explicit intent instead of being reached through
        // the tabs.
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountSecurityActivity.class)).setup().get();
        tap(security.findViewById(R.id.tv_deregister));
        // The tips text comes from the server's deregistration reply, so the test waits for it to
        // arrive.
        waitFor(() -> text(security, R.id.tv_tips).equals("账户已注销, 相关数据将在30天后删除"));

        loginWithSmsCode("13800000001");
        // Logging in again with the same phone now ends with a toast carrying the server's reply
        // text, not with the main screen.
        waitFor(() -> ShadowToast.getLatestToast() != null && "该手机号未注册".equals(toastText()));
    }
}
