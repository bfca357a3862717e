/*
 * Shows a title and a message with a single OK button that closes the dialog, sized to a fraction
 * of the screen width. A Builder collects the title and message and passes them to the public
 * constructor. onCreate then finds the views, sets the window width, wires the button and fills in
 * the text, with findViews first because every later step uses its fields. A null or empty string
 * leaves the layout's own text in place.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.cyvitec.fresh_arrive.R;

public class MessageDialog2 extends Dialog
        implements View.OnClickListener
{
    private String title;
    private String message;
    private TextView titleView;
    private TextView messageView;
    private Button confirmButton;

    public MessageDialog2(Context context, String title, String message)
    {
        // Reuses the ImageDialogStyle theme rather than a theme of its own.
        super(context, R.style.ImageDialogStyle);
        this.title = title;
        this.message = message;
    }

    private void bindListeners()
    {
        confirmButton.setOnClickListener(this);
    }

    private void bindData()
    {
        if (!TextUtils.isEmpty(this.title)) {
            titleView.setText(this.title);
        }
        if (!TextUtils.isEmpty(this.message)) {
            messageView.setText(this.message);
        }
    }

    /**
     * Width is 35% of the display in landscape and 80% in portrait, e.g. 864 px on a 1080 px wide
     * portrait screen; other orientation values keep the style's width. Height is left to the
     * layout.
     */
    private void adjustSize()
    {
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels;

        WindowManager.LayoutParams lp = window.getAttributes();
        int orientation = getContext().getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            lp.width = (int)(w * 0.35D);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            lp.width = (int)(w * 0.8D);
        }
        window.setAttributes(lp);
    }

    private void findViews()
    {
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
        confirmButton = findViewById(R.id.ok);
    }

    @Override
    public void onClick(View v)
    {
        // Only the OK button is registered with this listener. A click on it dismisses the dialog
        // and notifies no callback.
        if (v.getId() == R.id.ok) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message2);

        findViews();

        adjustSize();

        bindListeners();

        bindData();
    }

    public static class Builder
    {
        private Context context;
        private String title;
        private String message;
        public Builder(Context context)
        {
            this.context = context;
        }

        public MessageDialog2 build()
        {
            return new MessageDialog2(this.context, this.title, this.message);
        }

        public Builder setMessage(String message)
        {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
