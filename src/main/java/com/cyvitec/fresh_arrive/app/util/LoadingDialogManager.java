/*
 * Manages a single app-wide loading dialog. A lazily created singleton holds the dialog and a weak
 * reference to the activity it was built for, and it creates a DelayTimer on first access. show
 * builds a new non-cancelable dialog only when none is held for a live activity. dismiss drops
 * both the dialog and the activity reference, so the next show starts fresh.
 */
package com.cyvitec.fresh_arrive.app.util;

import android.app.Activity;
import android.app.Dialog;

import com.cyvitec.fresh_arrive.mvp.ui.widget.LoadingDialog;

import java.lang.ref.WeakReference;

/**
 * @desc 加载圈管理类
 */
public class LoadingDialogManager {

    private static LoadingDialogManager instance;
    /**
     * Weak, so a held dialog does not keep a finished activity alive; static, so every caller of
     * the singleton shares it.
     */
    private static WeakReference<Activity> activityRef;
    static DelayTimer loadingHelper;
    LoadingDialog dialog = null;

    private LoadingDialogManager() {
    }

    public static LoadingDialogManager getInstance() {
        if (instance == null) {
            synchronized (LoadingDialogManager.class) {
                if (instance == null) {
                    instance = new LoadingDialogManager();
                }
            }
        }
        // Runs on every call, not just the first, but the null check means the DelayTimer is
        // created only once.
        initHelper();
        return instance;
    }

    private static void initHelper() {
        if (loadingHelper == null) {
            synchronized (DelayTimer.class) {
                if (loadingHelper == null)
                    loadingHelper = new DelayTimer();
            }
        }
    }

    /**
     * desc：关闭加载对话框
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
            // Clearing both fields is what lets the next show call build a new dialog.
            activityRef = null;
        }
    }

    public void createDialog(Activity activity) {
        // Keeps the current dialog while its activity is alive and not finishing; otherwise a new
        // dialog is made for the given activity.
        if (dialog != null && activityRef != null && activityRef.get() != null
                && !activityRef.get().isFinishing()) {
            return;
        }
        activityRef = new WeakReference<>(activity);
        dialog = new LoadingDialog(activityRef.get());
        dialog.setCancelable(false);
    }

    public void show(Activity activity) {
        // Shows only when no dialog is held for a live activity, so repeated calls don't stack dialogs.
        if (dialog == null || activityRef == null || activityRef.get() == null
                || activityRef.get().isFinishing()) {
            createDialog(activity);
            dialog.show();
        }
    }
}
