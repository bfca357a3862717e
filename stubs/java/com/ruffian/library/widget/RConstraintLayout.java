// Stand-in for RWidgetHelper's RConstraintLayout (com.ruffian.library): a ConstraintLayout.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Unlike the library's, it ignores background and corner attributes.
 */
public class RConstraintLayout extends ConstraintLayout {

    public RConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
