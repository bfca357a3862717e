// Stand-in for the app's customised AppUpdate helper (com.azhon.appupdate): asks the update URL for the newest version and offers its download.
package com.azhon.appupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.pm.PackageInfoCompat;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateChecker {

    /**
     * GETs url with the headers token, storeCode and appKey; the answer's data holds versionCode,
     * versionName, logMsg, isMustUpdate and the apk url. A newer versionCode than the app's is offered
     * in a dialog; showLatest also tells the user when there is none.
     */
    public static void check(Activity activity, String url, String storeCode, String token, String appKey,
                             int iconRes, String apkName, boolean showLatest) {
        new Thread(() -> {
            JSONObject version;
            try {
                Request request = new Request.Builder().url(url).header("token", token)
                        .header("storeCode", storeCode).header("appKey", appKey).build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    version = new JSONObject(response.body().string()).optJSONObject("data");
                }
            } catch (IOException | JSONException | IllegalArgumentException e) {
                Log.w("UpdateChecker", "update check failed", e);
                return;
            }
            activity.runOnUiThread(() -> offer(activity, version, iconRes, apkName, showLatest));
        }).start();
    }

    private static void offer(Activity activity, JSONObject version, int iconRes, String apkName, boolean showLatest) {
        if (activity.isFinishing()) {
            return;
        }
        long current;
        try {
            current = PackageInfoCompat.getLongVersionCode(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        String apkUrl = version == null ? null : version.optString("url", null);
        if (version == null || version.optLong("versionCode") <= current || TextUtils.isEmpty(apkUrl)) {
            if (showLatest) {
                Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        String must = version.optString("isMustUpdate");
        boolean mustUpdate = "1".equals(must) || Boolean.parseBoolean(must);
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity).setIcon(iconRes)
                .setTitle(version.optString("versionName")).setMessage(version.optString("logMsg"))
                .setCancelable(!mustUpdate)
                .setPositiveButton(android.R.string.ok, (d, which) -> download(activity, apkUrl, apkName));
        if (!mustUpdate) {
            dialog.setNegativeButton(android.R.string.cancel, null);
        }
        dialog.show();
    }

    /** Hands the apk to the system download manager, into the app's download folder. */
    private static void download(Context context, String apkUrl, String apkName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl))
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, apkName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
