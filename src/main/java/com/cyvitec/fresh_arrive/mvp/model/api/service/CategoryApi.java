/*
 * Declares Retrofit calls for category browsing and order-time tips; each returns an RxJava
 * Observable of a BaseResponse wrapper, and every method carries the Domain-Name: search header.
 */
package com.cyvitec.fresh_arrive.mvp.model.api.service;

import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.CategoryBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.SecondCategory;
import com.cyvitec.fresh_arrive.mvp.model.entity.ThTipsBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * searchCategories and searchSecondCategories post to the same URL and differ only in the type the
 * response is parsed into, so the request map alone decides which shape comes back; getThTips
 * sends orderTime as a query value.
 */
public interface CategoryApi {
    //查询分类
    @Headers({"Domain-Name: search"})
    @POST("/gateXdaApi/xdaSearch/xda/search/categoryV2")
    Observable<BaseResponse<List<CategoryBean>>> searchCategories(@Body Map<String, Object> params);

    //查询二级分类
    @Headers({"Domain-Name: search"})
    @POST("/gateXdaApi/xdaSearch/xda/search/categoryV2")
    Observable<BaseResponse<List<SecondCategory>>> searchSecondCategories(@Body Map<String, Object> params);

    //获取提示信息
    @GET("/gateXdaApi/xdaProduct/xdaCategoryFrontV4/getXdaThTips")
    @Headers({"Domain-Name: search"})
    Observable<BaseResponse<ThTipsBean>> getThTips(@Query("orderTime") String orderTime);
}
