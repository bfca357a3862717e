/*
 * View contract for the category screen: callbacks bracket each request with start and end. They
 * show first-level categories, show second-level categories for a given position, select a
 * position, and show delivery times or a tip message.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.CategoryBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTime;
import com.cyvitec.fresh_arrive.mvp.model.entity.SecondCategory;

import java.util.List;

/**
 * @Describe 分类View
 */
public interface CategoryView extends IView {

    void onRequestStart();

    void onRequestEnd();

    void selectCategory(int position);


    void showCategories(List<CategoryBean> lists);

    void showSecondCategories(BaseResponse<List<SecondCategory>> response, int position);

    void showDeliveryTimes(boolean flag,List<DeliveryTime> deliveryTimes);
    void showTip(String msg);


}
