package com.cyvitec.fresh_arrive.mvp.ui.widget;

/**
 * Start and finish callbacks that bracket one WheelView scroll.
 */
public interface WheelScrollListener {

    /**
     * 滚动开始监听
     *
     * @param wheel:WheelView
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 滚动结束时监听
     *
     * @param wheel:WheelView
     */
    void onScrollingFinished(WheelView wheel);
}
