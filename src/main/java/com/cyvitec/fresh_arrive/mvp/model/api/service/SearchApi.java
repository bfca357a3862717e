/*
 * Declares Retrofit calls for search: hot keywords fetched by GET, and commodity searches, general
 * or limited to coupon-usable items, posted as JSON bodies.
 */
package com.cyvitec.fresh_arrive.mvp.model.api.service;

import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;
import com.cyvitec.fresh_arrive.mvp.model.entity.HotBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Both search calls take Map<String, String>, so any number must be put in as a string and goes
 * out as a JSON string.
 */
public interface SearchApi {
    //获取关键词
    @GET("/gateXdaApi/xdaCms/hotWordFront/list")
    @Headers({"Domain-Name: search"})
    Observable<BaseResponse<List<HotBean>>> getHotWords();

    //查询可用红包商品
    @Headers({"Domain-Name: search"})
    @POST("/gateXdaApi/xdaSearch/xda/search/couponToUse")
    Observable<BaseResponse<List<Commodity>>> searchCouponCommodities(@Body Map<String, String> params);

    //查询商品
    @POST("/gateXdaApi/xdaSearch/xda/search/commodity")
    @Headers({"Domain-Name: search"})
    Observable<BaseResponse<List<Commodity>>> searchCommodities(@Body Map<String, String> params);
}
