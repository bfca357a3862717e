/*
 * Declares Retrofit calls for Q&A: the problem list and one problem's detail, the store's check
 * reports, and the customer-service line, all under the Domain-Name: search header.
 */
package com.cyvitec.fresh_arrive.mvp.model.api.service;

import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.DetectReport;
import com.cyvitec.fresh_arrive.mvp.model.entity.Problem;
import com.cyvitec.fresh_arrive.mvp.model.entity.ServiceLine;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface QaApi {
    /**
     * Takes no parameters, so the server alone decides which problems the list contains.
     */
    @GET("/gateXdaApi/xdaCms/xdAppQaFront/list")
    @Headers({"Domain-Name: search"})
    Observable<BaseResponse<List<Problem>>> listProblems();

    //查询我的检测报告
    @Headers({"Domain-Name: search"})
    @POST("/gateXdaApi/xdaCms/xdaCheckReport/queryMyCheckReport")
    Observable<BaseResponse<List<DetectReport>>> queryMyCheckReports(@Body Map params);

    /**
     * The id goes out as a query parameter, e.g. getProblemDetail("7") requests .../detail?id=7.
     */
    @GET("/gateXdaApi/xdaCms/xdAppQaFront/detail")
    @Headers({"Domain-Name: search"})
    Observable<BaseResponse<Problem>> getProblemDetail(@Query("id") String id);

    //客服电话
    @GET("/gateXdaApi/xdaCms/xdAppQaFront/customerService")
    @Headers({"Domain-Name: search"})
    Observable<BaseResponse<ServiceLine>> getCustomerServiceLine();

}
