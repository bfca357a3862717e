package com.cyvitec.fresh_arrive.app.util;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/**
 * Common set-up of list views.
 */
public class RecyclerViewHelper {

    /** Rows changed in place (notifyItemChanged) are redrawn without the cross-fade flicker. */
    public static void configure(PullLoadMoreRecyclerView view) {
        // Only a SimpleItemAnimator has this switch; a null or other animator is left as it is.
        if (view.getRecyclerView().getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) view.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        }
    }
}
