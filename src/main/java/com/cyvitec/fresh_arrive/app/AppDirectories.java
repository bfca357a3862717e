/*
 * Builds the app's folder path under the external storage root and creates it, along with its
 * online_store subfolders for images and crash files.
 */
package com.cyvitec.fresh_arrive.app;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class AppDirectories {
    private static final String APP_DIR_NAME = "cyvitec";

    public static final String getAppDir(Context context){
        return Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+APP_DIR_NAME;
    }

    public static final void createDirs(Context context){
        // mkdirs also creates missing parents and its result is ignored, so calling this when the
        // folders already exist changes nothing.
        new File(getAppDir(context)).mkdirs();
        new File(getAppDir(context)+"/online_store").mkdirs();
        new File(getAppDir(context)+"/online_store/image").mkdirs();
        new File(getAppDir(context)+"/online_store/crash").mkdirs();
    }

}
