package com.cyvitec.fresh_arrive;

import com.cyvitec.stubserver.StubServer;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * The test side's host setting for the fixed outside host that the app's code names and no server
 * setting changes: the device clock check's time host. Its requests go to the backend stand-in of the
 * running test; every other https address keeps the JVM's own handler. Installed once per JVM (the
 * URL handler factory can be set only once), so the stand-in's address is read at each request.
 */
final class FixedHosts {
    /**
     * Only this host is redirected; every other https host goes out through the JVM's handler.
     */
    static final String CLOCK_HOST = "openapi.checktime.example";
    private static final String ADDRESS = "stubserver.address";

    private FixedHosts() {
    }

    static void pointAt(StubServer server) {
        // The property is set only here, so its presence means the factory was installed by an
        // earlier call. It is updated even then, so each test's server gets the requests.
        boolean installed = System.getProperty(ADDRESS) != null;
        System.setProperty(ADDRESS, server.url());
        if (installed) return;
        URL https;
        try {
            // Built before the factory exists, so this URL keeps the built-in handler. Used as the
            // context below, it lends that handler without going through the factory again.
            https = new URL("https://localhost/"); // carries the JVM's own https handler
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
        // Returning null for other protocols leaves them to the JVM's default handlers.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                if (CLOCK_HOST.equals(u.getHost())) return new URL(System.getProperty(ADDRESS) + u.getFile()).openConnection();
                // With a context of the same protocol, the new URL takes the context's handler, so
                // this does not call back into this handler.
                return new URL(https, u.toString()).openConnection();
            }
        });
    }
}
