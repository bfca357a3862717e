/*
 * Wraps an AlertDialog that slides in at the bottom of the screen and holds the pay-password
 * layout. The constructor shows it at once; callers reach the PayPassView through getPayPassView
 * and close the dialog with dismissDialog.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import com.cyvitec.fresh_arrive.R;

public class PayPasswordDialog {

    private AlertDialog dialog;
    private View contentView;
    private Window window;
    private Context context;
    private int themeResId;

    public PayPasswordDialog(Context context) {
        this.context = context;
        themeResId = R.style.commonDialogStyle3;
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_pay_password,
                null);
        dialog = new AlertDialog.Builder(PayPasswordDialog.this.context, themeResId)
                .create();
        dialog.setCancelable(true);
        // The window content is set after show(), because AlertDialog installs its own layout when
        // first shown and would replace a view set earlier.
        dialog.show();
        dialog.getWindow().setDimAmount(0.4f);
        window = dialog.getWindow();
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        window.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.sin_bottom_in_anim);//添加动画
        window.setGravity(Gravity.BOTTOM);
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // With the fields cleared, later calls do nothing. A dialog that was not showing is
            // left as it is.
            dialog = null;
            window = null;
        }
    }

    public PayPassView getPayPassView() {
        // Looks the view up in the kept content view, so it still works after the dialog is
        // dismissed.
        PayPassView payPassView = contentView.findViewById(R.id.pay_password);
        return payPassView;
    }
}
