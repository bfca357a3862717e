/*
 * View callbacks: one receives the HotBean list, and the other signals an empty result.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.HotBean;

import java.util.List;

public interface HotView extends IView {
    void showHotItems(List<HotBean> hotItems);
    void showHotEmpty();
}
