package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list layout of the address search results.
 */
public class OffsetLinearLayoutManager extends LinearLayoutManager {
    /**
     * Only passes the context on, so this lays out like a plain vertical LinearLayoutManager.
     */
    public OffsetLinearLayoutManager(Context context) {
        super(context);
    }
}
