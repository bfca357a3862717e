package com.cyvitec.fresh_arrive;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.mvp.ui.activity.LoginActivity;
import com.cyvitec.fresh_arrive.mvp.ui.activity.MainActivity;
import com.cyvitec.ipchange.cache.IpManager;
import com.cyvitec.ipchange.model.AddressConfig;
import com.cyvitec.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app on a device whose server setting (the IpManager entry that IpChangeActivity stores)
 * names the backend stand-in, started fresh for each test before the app's own start runs.
 */
public class StubBackendApp extends App {
    public static StubServer server;
    /** The MainActivity that start() built, which later intents for MainActivity reach. */
    private static ActivityController<MainActivity> main;

    @Override
    public void onCreate() {
        try {
            if (server != null) server.stop();
            server = new StubServer().start();
            FixedHosts.pointAt(server); // the clock check's fixed time host answers from the stand-in
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // a new process: the static state of the previous test's process is gone
        MainActivity.currentTag = null;
        // Without this, start() would hand a new test's MainActivity intent to the previous test's
        // activity.
        main = null;
        com.cyvitec.fresh_arrive.mvp.ui.fragment.CategoryFragment.presetCategoryIds(null, null);
        try {
            // ButterKnife takes taps again once the looper runs a post that the last test's reset dropped
            setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
            // the last process's activities and fragments no longer hear this one's events
            java.lang.reflect.Field subscriptions = org.simple.eventbus.EventBus.class.getDeclaredField("mSubscriptions");
            subscriptions.setAccessible(true);
            ((java.util.List<?>) subscriptions.get(org.simple.eventbus.EventBus.getDefault())).clear();
            // singletons holding the last process's activity or preferences, and the picker's double-tap clock
            setStatic(com.cyvitec.fresh_arrive.app.util.LoadingDialogManager.class, "instance", null);
            setStatic(com.cyvitec.fresh_arrive.app.SharedPrefsSearchHistory.class, "instance", null);
            // Zero makes the first tap of this test count as a new tap, not as a repeat of the
            // last test's tap.
            setStatic(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        IpManager.saveEntry(this, new AddressConfig("http://", "127.0.0.1", String.valueOf(server.port()), true));
        com.cyvitec.fresh_arrive.mvp.model.api.ApiUrls.testServerUrl = server.url(); // the deregister host too
        super.onCreate();
    }

    /**
     * Only for static fields, since the target object is null. A renamed field throws
     * NoSuchFieldException, which onCreate turns into a failed start.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Starts the activity of an intent the app started, as Android does: MainActivity is singleTask, so an
     * intent for it goes to the one running (onNewIntent) and no second one is built.
     */
    public static Activity start(Intent next) {
        try {
            // The intent must be explicit: getComponent() is null for an implicit intent. A class
            // that is not an Activity throws ClassCastException.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Other activities are built anew on every call, already set up and resumed.
            if (type != MainActivity.class) return Robolectric.buildActivity(type, next).setup().get();
            // A finishing MainActivity is replaced, as Android would start a new one.
            if (main == null || main.get().isFinishing()) main = Robolectric.buildActivity(MainActivity.class, next).setup();
            else main.newIntent(next);
            return main.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps a view once the looper has run (ButterKnife takes one tap per looper turn). */
    public static void tap(View view) {
        // Idling first runs the debouncer's re-enable post. Idling after runs whatever the click
        // posted.
        waitFor(() -> true);
        view.performClick();
        waitFor(() -> true);
    }

    /** Logs in on the login screen with the SMS code the stand-in sends, as a user does. */
    public static LoginActivity loginWithSmsCode(String phone) {
        return loginWithSmsCode(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone);
    }

    public static LoginActivity loginWithSmsCode(LoginActivity login, String phone) {
        tap(login.findViewById(R.id.tv_btn_change_login));
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        tap(login.findViewById(R.id.iv_cb));
        tap(login.findViewById(R.id.tv_btn_sms_code));
        waitFor(() -> server.lastSmsCode(phone, "XDA_LOGIN_CODE") != null);
        ((EditText) login.findViewById(R.id.et_sms_code)).setText(server.lastSmsCode(phone, "XDA_LOGIN_CODE"));
        tap(login.findViewById(R.id.tv_btn_login));
        return login;
    }

    /** The view showing text in the tree under root, or null. */
    public static View findText(View root, String text) {
        // Only shown views match, so hidden screens with the same text are skipped. The search is
        // depth-first, and the first match wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, because replies come from other threads, not from the
        // looper's virtual time.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Runs the looper before testing the condition, so () -> true still runs one turn. tap
            // depends on that.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            // Each turn takes about 20 ms of looper time plus 20 ms of sleep, so 20 s allows
            // roughly 500 turns.
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 20 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
