package com.example.checktimeutil;

import java.net.HttpURLConnection;

/**
 * Connection defaults for the server-time request: redirects are followed, so a moved endpoint
 * still answers with its time.
 */
public final class ConnectionConfig {
    private ConnectionConfig() {
    }

    public static void setup() {
        // Static setting: it applies to every HttpURLConnection made afterwards in this process,
        // not only the time request.
        HttpURLConnection.setFollowRedirects(true);
    }
}
