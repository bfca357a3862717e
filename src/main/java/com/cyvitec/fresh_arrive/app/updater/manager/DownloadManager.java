package com.cyvitec.fresh_arrive.app.updater.manager;

import com.cyvitec.fresh_arrive.app.update.config.UpdateConfiguration;

/**
 * The app-update download, one per process. getInstance() is null while no download exists;
 * nothing in this app starts one.
 */
public class DownloadManager {
    private static DownloadManager instance;
    private final UpdateConfiguration configuration = new UpdateConfiguration();

    public static DownloadManager getInstance() {
        return instance;
    }

    /** The update notification's settings, kept for as long as the download lasts. */
    public UpdateConfiguration getConfiguration() {
        return configuration;
    }
}
