package com.cyvitec.fresh_arrive.mvp.ui.widget;

/**
 * Supplies items for a WheelView; valid indices run from 0 to getCount() - 1.
 */
public interface WheelAdapter {

    /**
     * @return WheelView 可以展示的项数.
     */
    int getCount();

    /**
     *
     * @param index:获取索引的项
     *            范围(0...number of items)
     * @return WheelView下的项目
     */
    String getItem(int index);

    /**
     * @return 控件最大项目的最大宽度(估计字符为单位)
     */
    int getMaxLength();
}
