/*
 * Declares Retrofit calls feeding the home screen: home info, commodities for X and Y positions,
 * delivery times, the unread message count and marking coupon notices read. Each returns an
 * Observable of a BaseResponse, and markCouponNotifyRead sends its string list as a JSON array
 * body.
 */
package com.cyvitec.fresh_arrive.mvp.model.api.service;

import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTime;
import com.cyvitec.fresh_arrive.mvp.model.entity.Home;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Most paths here lack a leading slash and are appended to the base URL's path, while
 * markCouponNotifyRead's starts with one and resolves from the host root; the two forms reach the
 * same URL only when the base URL's path is just the root.
 */
public interface HomeApi {
    //X位置的商品
    @Headers({"Domain-Name: search"})
    @POST("gateXdaApi/xdaCms/homeInfo/queryFavorXPositionCommodityV4")
    Observable<BaseResponse<List<Commodity>>> queryFavorCommodities(@Body Map<String,Object> params);

    //标记已读
    @Headers({"Domain-Name: search"})
    @POST("/gateXdaApi/xdaCms/homeInfo/markCouponNotifyRead")
    Observable<BaseResponse<Boolean>> markCouponNotifyRead(@Body List<String> params);


    //首页数据
    @Headers({"Domain-Name: search"})
    @POST("gateXdaApi/xdaCms/homeInfo/queryHomeInfoV4")
    Observable<BaseResponse<Home>> queryHomeInfo(@Body Map<String, String> params);

    //获取某个position的商品
    @Headers({"Domain-Name: search"})
    @POST("gateXdaApi/xdaCms/homeInfo/favorYPositionV4")
    Observable<BaseResponse<List<Commodity>>> favorPositionCommodity(@Body Map<String, Object> params);

    //获取配送时间
    @GET("gateXdaApi/xdaCms/homeInfo/selectOrderTimeList")
    @Headers({"Domain-Name: search"})
    Observable<BaseResponse<List<DeliveryTime>>> getOrderTimes();

    //获取消息未读数量
    @GET("gateXdaApi/msg/queryXdaUnReadMsgCount")
    @Headers({"Domain-Name: search"})
    Observable<BaseResponse<Map<String, Integer>>> getUnreadMsgCount();
}
