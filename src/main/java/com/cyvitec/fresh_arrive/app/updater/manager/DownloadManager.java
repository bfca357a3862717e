package com.cyvitec.fresh_arrive.app.updater.manager;

/**
 * The app-update download, one per process. getInstance() is null while no download exists;
 * nothing in this app starts one.
 */
public class DownloadManager {
    private static DownloadManager instance;

    /**
     * May return null, so callers must check before use.
     */
    public static DownloadManager getInstance() {
        return instance;
    }
}
