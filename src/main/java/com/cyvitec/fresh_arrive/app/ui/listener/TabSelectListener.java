package com.cyvitec.fresh_arrive.app.ui.listener;

/**
 * Told which tab was selected: its index and the resource the tab shows.
 */
public interface TabSelectListener {
    /**
     * res is an int resource reference, not the loaded resource itself.
     */
    void onTabSelect(int index, int res);
}
