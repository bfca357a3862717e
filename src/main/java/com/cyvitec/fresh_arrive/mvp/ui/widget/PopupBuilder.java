/*
 * Builds a dialog of two text choices in steps: create, set the two listeners, build, then
 * showPopup. build reads the listeners at that moment and creates the dialog, so listeners set
 * afterwards are not used. showPopup and dismiss need build to have run first. Closing the dialog
 * after a choice is left to the caller through dismiss.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Popup offered when the location is unavailable: one choice opens the location settings, the
 * other the address search. Each choice only calls its listener.
 */
public class PopupBuilder {
    private final Activity activity;
    private View.OnClickListener locationSettingsListener;
    private View.OnClickListener poiSearchListener;
    private Dialog dialog;

    private PopupBuilder(Activity activity) {
        this.activity = activity;
    }

    public static PopupBuilder create(Activity activity) {
        return new PopupBuilder(activity);
    }

    public PopupBuilder setOnLocationSettingsClick(View.OnClickListener listener) {
        this.locationSettingsListener = listener;
        return this;
    }

    public PopupBuilder setOnPoiSearchClick(View.OnClickListener listener) {
        this.poiSearchListener = listener;
        return this;
    }

    public PopupBuilder build() {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        addChoice(content, "定位设置", locationSettingsListener);
        addChoice(content, "搜索地址", poiSearchListener);
        dialog = new Dialog(activity);
        dialog.setContentView(content);
        return this;
    }

    private void addChoice(LinearLayout content, String text, View.OnClickListener listener) {
        TextView choice = new TextView(activity);
        choice.setText(text);
        // A null listener leaves that choice doing nothing when tapped.
        choice.setOnClickListener(listener);
        content.addView(choice);
    }

    public PopupBuilder showPopup() {
        dialog.show();
        return this;
    }

    public boolean isPopupShowing() {
        // Reports false before build, when no dialog exists yet.
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
