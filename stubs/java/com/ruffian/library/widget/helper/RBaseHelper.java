// Stand-in for RWidgetHelper's RBaseHelper (com.ruffian.library): sets the background of the view it serves.
package com.ruffian.library.widget.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RBaseHelper {

    private final View view;

    public RBaseHelper(View view) {
        this.view = view;
    }

    /** Colours the normal-state background, keeping a shape background's corners. */
    public void setBackgroundColorNormal(int color) {
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            view.setBackgroundColor(color);
        }
    }
}
