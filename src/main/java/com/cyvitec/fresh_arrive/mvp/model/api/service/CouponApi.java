/*
 * Declares a Retrofit endpoint that posts a paging request and returns the user's coupon list as
 * an RxJava Observable, wrapped in the shared response envelope.
 */
package com.cyvitec.fresh_arrive.mvp.model.api.service;

import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.MyCouponEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.MyCouponPageRequest;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CouponApi {
    /**
     * Nothing is sent until the returned Observable is subscribed, and each new subscription sends
     * the request again.
     */
    @Headers("Domain-Name: search")
    @POST("/gateXdaApi/xdaCms/homeInfo/queryMtUserCouponList")
    Observable<BaseResponse<List<MyCouponEntity>>> queryCouponList(@Body MyCouponPageRequest pageRequest);
}
