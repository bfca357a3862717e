package com.cyvitec.fresh_arrive;

import android.os.Looper;

import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.ipchange.cache.IpManager;
import com.cyvitec.ipchange.model.AddressConfig;
import com.cyvitec.stubserver.StubServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app on a device whose server setting (the IpManager entry that IpChangeActivity stores)
 * names the backend stand-in, started fresh for each test before the app's own start runs.
 */
public class StubBackendApp extends App {
    public static StubServer server;

    @Override
    public void onCreate() {
        try {
            if (server != null) server.stop();
            server = new StubServer().start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        IpManager.saveEntry(this, new AddressConfig("http://", "127.0.0.1", String.valueOf(server.port()), true));
        super.onCreate();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
