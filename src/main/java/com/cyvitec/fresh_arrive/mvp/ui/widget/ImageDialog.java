/*
 * Shows a single image, loaded from a URL string, with a close button, sized to a fraction of the
 * screen width in a 3:4 width-to-height frame. onCreate inflates the layout, finds the views,
 * sizes the window and image, attaches click handling and starts the image load, in that order
 * because each later step uses the views found first. A tap on the image reports to the optional
 * ClickCallback and closes the dialog. The close button only closes it.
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
import android.widget.ImageButton;
import android.widget.ImageView;

import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.ui.imageload.GlideImageHelper;

public class ImageDialog extends Dialog
        implements View.OnClickListener
{
    public interface ClickCallback
    {
        void onClick(View v);
    }

    private ClickCallback clickCallback;
    /**
     * Image URL handed to GlideImageHelper. If it is null or empty, no load is started and the
     * image view keeps its layout content.
     */
    private String content;
    private ImageView image;
    private ImageButton close;

    public ImageDialog(Context context, ClickCallback clickCallback, String content)
    {
        super(context, R.style.ImageDialogStyle);
        this.clickCallback = clickCallback;
        this.content = content;
    }

    private void bindListeners()
    {
        image.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    private void loadImage()
    {
        if (!TextUtils.isEmpty(content)) {
            GlideImageHelper.loadImage(getContext(), image, content);
        }
    }

    /**
     * Window width is 35% of the display in landscape and 80% in portrait; other orientation
     * values keep the style's width. The image height is then set to four thirds of that width: a
     * 1080 px portrait screen gives 864 px wide and 1152 px tall.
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
            lp.width = (int)(w * 0.35);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            lp.width = (int)(w * 0.8);
        }
        window.setAttributes(lp);
        int h = lp.width;
        // h * 4 is computed as an int before the float division, and the result is truncated back
        // to int.
        image.getLayoutParams().height = (int)(h * 4 / 3F);
    }

    private void findViews()
    {
        image = (ImageView)findViewById(R.id.image);
        close = (ImageButton)findViewById(R.id.close);
    }

    @Override
    public void onClick(View v)
    {
        // Any clicked view other than close reaches the callback, if one was set. Every click,
        // including close, ends in dismiss.
        if (v.getId() != R.id.close) {
            if (this.clickCallback != null) {
                this.clickCallback.onClick(v);
            }
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image);

        findViews();

        adjustSize();

        bindListeners();

        loadImage();
    }

    public static class Builder
    {
        private Context context;
        private ImageDialog.ClickCallback clickCallback;
        private String content;

        public Builder(Context context)
        {
            this.context = context;
        }

        public ImageDialog build()
        {
            return new ImageDialog(this.context, this.clickCallback, this.content);
        }

        public ImageDialog.Builder setContent(String content)
        {
            this.content = content;
            return this;
        }

        public Builder setClickCallback(ImageDialog.ClickCallback clickCallback) {
            this.clickCallback = clickCallback;
            return this;
        }
    }
}
