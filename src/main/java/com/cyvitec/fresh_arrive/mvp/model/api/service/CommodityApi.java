/*
 * Retrofit calls for a commodity: the detail lookup posts its params as a JSON body, while the
 * collect update sends its params as query parameters.
 */
package com.cyvitec.fresh_arrive.mvp.model.api.service;

import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface CommodityApi {
    /**
     * A leading slash makes Retrofit resolve this path from the host root; the collect path,
     * without one, is appended to the base URL's own path.
     */
    @Headers({"Domain-Name: search"})
    @POST("/gateXdaApi/xdaProduct/xdaCommodityFrontV4/queryXdaCommodityDetailForApp")
    Observable<BaseResponse<Commodity>> getCommodityDetail(@Body Map<String, Object> params);

    //收藏商品
    @Headers({"Domain-Name: search"})
    @POST("gateXdaApi/xdaProduct/xdaCommodityFront/updateXdaCommodityCollect")
    Observable<BaseResponse<Integer>> updateCommodityCollect(@QueryMap Map<String,Object> params);
}
