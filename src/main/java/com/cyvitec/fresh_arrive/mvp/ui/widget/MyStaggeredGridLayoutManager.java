package com.cyvitec.fresh_arrive.mvp.ui.widget;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Staggered grid of the home commodity list.
 */
public class MyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    /**
     * Only passes span count and orientation on; it adds no behaviour of its own.
     */
    public MyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
