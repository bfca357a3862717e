package com.cyvitec.fresh_arrive.mvp.model.api.service;

import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.NewsEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.NullEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 消息
 */
public interface MessageApi {

    /**
     * 消息列表
     */
    @POST("/gateXdaApi/msg/queryXdaAppMessageList")
    @Headers({"Domain-Name: search"})
    Observable<BaseResponse<List<NewsEntity>>> queryMessages(@Body Map param);

    /**
     * 标记消息为已读
     */
    @FormUrlEncoded
    @POST("/gateXdaApi/msg/updateXdaAppMessageReadStatus")
    @Headers({"Domain-Name: search"})
    Observable<NullEntity> markMessageRead(@Field("msgId") String id);
}
