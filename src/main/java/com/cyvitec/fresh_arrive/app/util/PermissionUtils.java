/*
 * Requests runtime permissions through a headless fragment: request() drops those already held and
 * attaches a RequestFragment carrying the rest. The fragment asks the system in onCreate; when the
 * result arrives, it detaches itself and calls onGranted or onDenied. showSettingsDialog is a
 * separate step for callers that got a refusal.
 */
package com.cyvitec.fresh_arrive.app.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests that report which permissions were refused.
 */
public class PermissionUtils {

    public interface PermissionListener {
        void onGranted();

        void onDenied(List<Permission> deniedPermissions);
    }

    /**
     * Asks for the permissions not yet granted; onGranted when all are granted (at once if they
     * already are), else onDenied with the refused ones.
     */
    public static void request(FragmentActivity activity, PermissionListener listener, String... permissions) {
        // Only permissions not yet held are asked for, so a partly granted set prompts just for
        // the rest.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // Runs synchronously, before request returns, when nothing is missing.
            listener.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.listener = listener;
        // commitNow runs the transaction immediately instead of on a later main-thread pass; every
        // call uses the same tag.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "PermissionUtils").commitNow();
    }

    /**
     * Tells the user the permission is off and offers the app's settings page; with finishOnCancel
     * the activity closes when the user declines.
     */
    public static void showSettingsDialog(Activity activity, Permission permission, boolean finishOnCancel) {
        // Shows only the text after the last dot of the permission name, so
        // "android.permission.CAMERA" gives "CAMERA"; the positive button opens this app's details
        // page in settings.
        new AlertDialog.Builder(activity)
                .setTitle("权限未开启")
                .setMessage("请在设置中开启权限：" + permission.name.substring(permission.name.lastIndexOf('.') + 1))
                .setPositiveButton("去设置", (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()))))
                .setNegativeButton("取消", (dialog, which) -> {
                    if (finishOnCancel) {
                        activity.finish();
                    }
                })
                .show();
    }

    /** A view-less fragment that makes the system request and receives its result. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // An instance not filled in by request(), such as one the framework recreates, has no
            // permissions; it removes itself without asking.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            // The request code 1 is not checked in onRequestPermissionsResult.
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
            List<Permission> denied = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(new Permission(names[i], false));
                }
            }
            // The removal is committed before the listener runs, so the listener sees the fragment
            // already scheduled to leave.
            getParentFragmentManager().beginTransaction().remove(this).commit();
            // An empty result with no names at all goes to onDenied with an empty list, not to
            // onGranted.
            if (denied.isEmpty() && names.length > 0) {
                listener.onGranted();
            } else {
                listener.onDenied(denied);
            }
        }
    }
}
