/*
 * Checks which of the given permissions are not yet granted and, if any are missing, shows a
 * non-cancellable dialog that names them. Agreeing hands the missing list and the callback to a
 * view-less RequestFragment added to the activity, which makes the system request and reports the
 * combined result. Refusing reports false directly. When nothing is missing, true is reported at
 * once and no dialog is shown.
 */
package com.example.permissionutils;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions after explaining why, and reports true only when all are
 * granted. Already granted permissions are reported at once without a dialog.
 */
public class ExplainPermissionsUtil {

    public static class Companion {
        public static void requestPermissions(FragmentActivity activity, Intercept intercept,
                                              ResultCallback<Boolean> callback, String... permissions) {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                // Only missing permissions go on to the dialog and the system request; the ones
                // already granted are dropped here.
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                callback.onCallback(true);
                return;
            }
            StringBuilder names = new StringBuilder();
            for (String permission : missing) {
                // Keeps the part after the last dot, one name per line: android.permission.CAMERA
                // gives CAMERA. A name with no dot is kept whole, because lastIndexOf returns -1
                // and the substring then starts at 0.
                names.append("\n").append(permission.substring(permission.lastIndexOf('.') + 1));
            }
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.permission_explain_title)
                    .setMessage(activity.getString(R.string.permission_explain_message) + names)
                    .setCancelable(false)
                    .setPositiveButton(R.string.permission_explain_agree, (dialog, which) -> {
                        RequestFragment fragment = new RequestFragment();
                        // The fields are set before the fragment is added because its onCreate
                        // reads them to make the request.
                        fragment.permissions = missing.toArray(new String[0]);
                        fragment.callback = callback;
                        // commitNow runs the add synchronously instead of queuing the transaction.
                        activity.getSupportFragmentManager().beginTransaction().add(fragment, "ExplainPermissionsUtil").commitNow();
                    })
                    .setNegativeButton(R.string.permission_explain_refuse, (dialog, which) -> callback.onCallback(false))
                    .show();
        }
    }

    /** A view-less fragment that makes the system request and receives its result. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        ResultCallback<Boolean> callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Re-created by the system without its request: nothing to ask.
                getParentFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            // The result handler below does not check this request code.
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Starts false for an empty result, which the system gives when the request is
            // interrupted, so only a non-empty, all-granted result yields true; granted followed
            // by denied ends false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // The fragment removes itself before reporting, so each request adds a fresh one.
            getParentFragmentManager().beginTransaction().remove(this).commit();
            callback.onCallback(granted);
        }
    }
}
