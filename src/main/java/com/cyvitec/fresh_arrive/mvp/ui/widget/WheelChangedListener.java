package com.cyvitec.fresh_arrive.mvp.ui.widget;

/**
 * Receives both the old and the new value, so handlers need not track the previous one.
 */
public interface WheelChangedListener {
    /**
     *
     * @param wheel:WheelView
     *            观察滚动完成之后进行的处理
     * @param oldValue:旧的值
     * @param newValue:新的值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
