/*
 * Supplies the category screen with four requests. Second-level categories go through an rx_cache2
 * provider, and the result status is checked inline. Categories for an order time, delivery times
 * and per-commodity tips are plain Retrofit calls mapped through BaseResponseDataFunction. Only
 * querySecondCategories touches the cache, and it also differs in error handling because it throws
 * ApiResultException itself.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.ApiResultException;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.cache.SecondCategoryCache;
import com.cyvitec.fresh_arrive.contract.CategoryModel2;
import com.cyvitec.fresh_arrive.mvp.model.api.service.CategoryApi;
import com.cyvitec.fresh_arrive.mvp.model.api.service.HomeApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.CategoryBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTime;
import com.cyvitec.fresh_arrive.mvp.model.entity.SecondCategory;
import com.cyvitec.fresh_arrive.mvp.model.entity.ThTipsBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@FragmentScope
public class CategoryModel extends BaseModel implements CategoryModel2 {

    com.google.gson.Gson subscription;
    Application application;

    public CategoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * params must not be null, because its toString() forms the dynamic key. For example, a map
     * holding only id=5 gives the group key "{id=5}" under "getSecondCategories".
     * EvictDynamicKeyGroup(true) evicts that entry, so the network call supplies fresh data for
     * each call.
     */
    @Override
    public Observable<BaseResponse<List<SecondCategory>>> querySecondCategories(Map<String, Object> params) {
        return mRepositoryManager.obtainCacheService(SecondCategoryCache.class)
                .cacheSecondCategories(mRepositoryManager
                                .obtainRetrofitService(CategoryApi.class)
                                .searchSecondCategories(params),
                        new io.rx_cache2.DynamicKeyGroup("getSecondCategories", params.toString()),
                        new io.rx_cache2.EvictDynamicKeyGroup(true))
                .map(response -> {
                    // The cache emits a wrapper whose getData() is the BaseResponse. A result
                    // without success makes the map throw ApiResultException carrying that
                    // response, which ends the stream with an error instead of emitting.
                    if (!response.getData().getResult().success) {
                        throw new ApiResultException(response.getData());
                    } else {
                        return response.getData();
                    }
                });
    }

    /**
     * Wraps the single value in a new map under the key "orderTime" before calling
     * searchCategories.
     */
    @Override
    public Observable<List<CategoryBean>> queryCategories(String orderTime) {
        Map<String, Object> param = new HashMap<>();
        param.put("orderTime",orderTime);
        return mRepositoryManager.obtainRetrofitService(CategoryApi.class)
                .searchCategories(param).map(new BaseResponseDataFunction<>());
    }

    /**
     * Delivery times come from HomeApi rather than CategoryApi and take no arguments.
     */
    @Override
    public Observable<List<DeliveryTime>> queryDeliveryTimes() {
        return mRepositoryManager.obtainRetrofitService(HomeApi.class)
                .getOrderTimes()
                .map(new BaseResponseDataFunction<>());
    }

    /**
     * The commodity id is the sole argument to getThTips, and the mapped ThTipsBean is emitted.
     */
    @Override
    public Observable<ThTipsBean> queryThTips(String commodityId) {
        return mRepositoryManager.obtainRetrofitService(CategoryApi.class)
                .getThTips(commodityId)
                .map(new BaseResponseDataFunction<>());
    }


    /**
     * Calls the superclass teardown first, then clears the references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.subscription = null;
        this.application = null;
    }


}
