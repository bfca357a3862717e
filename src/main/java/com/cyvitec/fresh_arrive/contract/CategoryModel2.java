/*
 * Model contract with four independent Observable queries: categories for a user id, a ThTipsBean
 * for an isHome string, a DeliveryTime list, and second categories built from a parameter map.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.CategoryBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTime;
import com.cyvitec.fresh_arrive.mvp.model.entity.SecondCategory;
import com.cyvitec.fresh_arrive.mvp.model.entity.ThTipsBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CategoryModel2 extends IModel {

    Observable<List<CategoryBean>> queryCategories(String userId);
    Observable<ThTipsBean> queryThTips(String isHome);
    Observable<List<DeliveryTime>> queryDeliveryTimes();
    /**
     * Only this query keeps the BaseResponse wrapper, while the other three emit their payload
     * directly.
     */
    Observable<BaseResponse<List<SecondCategory>>> querySecondCategories(Map<String, Object> params);

}
