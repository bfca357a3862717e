/*
 * Loading dialog that neither the back key nor an outside touch can close, so code must call
 * dismiss() to remove it. Its layout is set in onCreate.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.cyvitec.fresh_arrive.R;

/**
 * @Description 加载框
 */
public class LoadingDialog extends Dialog {


    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.commonDialogStyle4);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_ui);
    }

}
