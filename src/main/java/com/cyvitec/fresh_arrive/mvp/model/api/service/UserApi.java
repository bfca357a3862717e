/*
 * Declares Retrofit calls for account handling: sending and verifying codes, registration, login,
 * password setup, logout, deregistration, profile lookup and completion, dictionary items, the
 * invite-code requirement, a store recharge check and region linkage. register, login and
 * setPassword all post the same LoginEntity body type, so one object can carry the fields for
 * each. sendCode and verifyCode both carry telephone and codeEnum as query values, with verifyCode
 * adding the entered code.
 */
package com.cyvitec.fresh_arrive.mvp.model.api.service;

import com.gklee.regionselector.RegionBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeregisterBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.DictionaryBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.IsSuccessEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.LoginEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.MyInfoEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.PhoneCodeEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.RegisterBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ResultData;
import com.cyvitec.fresh_arrive.mvp.model.entity.User;
import com.cyvitec.fresh_arrive.mvp.model.entity.UserInfoEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * deregister is the only call with the Domain-Name: deregister header and a /v1/m/pda path instead
 * of /gateXdaApi. checkStoreRecharge is a POST with no body: storeId travels as ?storeId= in the
 * query string. getRegionLinkage places id in the path, so getRegionLinkage("12") requests
 * .../listRegionLinkage/12.
 */
public interface UserApi {
    //注销用户
    @POST("/v1/m/pda/appUser/deregister")
    @Headers({"Domain-Name: deregister"})
    Observable<BaseResponse<DeregisterBean>> deregister(@Body Map params);

    //验证验证码
    @GET("/gateXdaApi/common/verificationCode/verifyCode")
    @Headers({"Domain-Name: search"})
    Observable<BaseResponse<Boolean>> verifyCode(@Query("telephone") String phone,
                                                 @Query("code") String code,
                                                 @Query("codeEnum") String codeEnum);

    //是否需要邀请码
    @GET("/gateXdaApi/store/user/isRequiredInviteCodeV2")
    @Headers({"Domain-Name: search"})
    Observable<BaseResponse<Map<String, Boolean>>> isInviteCodeRequired();

    //设置密码
    @POST("/gateXdaApi/store/user/setUserPwd")
    @Headers({"Domain-Name: search"})
    Observable<BaseResponse<IsSuccessEntity>> setPassword(@Body LoginEntity params);

    //注册
    @POST("/gateXdaApi/store/user/register")
    @Headers({"Domain-Name: search"})
    Observable<BaseResponse<RegisterBean>> register(@Body LoginEntity params);

    //登录
    @POST("/gateXdaApi/store/user/login")
    @Headers({"Domain-Name: search"})
    Observable<BaseResponse<User>> login(@Body LoginEntity params);

    //退出
    @GET("/gateXdaApi/store/user/logout")
    @Headers({"Domain-Name: search"})
    Observable<BaseResponse<String>> logout();

    //校验充值
    @POST("/gateXdaApi/store/storePlaceOrderController/checkStoreIsRecharge")
    @Headers({"Domain-Name: search"})
    Observable<BaseResponse<ResultData>> checkStoreRecharge(@Query("storeId") String storeId);

    //字典项
    @GET("/gateXdaApi/store/user/querySubDictionaryByParentOptionCode")
    @Headers({"Domain-Name: search"})
    Observable<BaseResponse<List<DictionaryBean>>> getDictionaries();

    //获取验证码
    @GET("/gateXdaApi/common/verificationCode/sendCodeX")
    @Headers({"Domain-Name: search"})
    Observable<BaseResponse<PhoneCodeEntity>> sendCode(@Query("telephone") String telephone,
                                                       @Query("codeEnum") String codeEnum);

    //查询用户信息
    @GET("/gateXdaApi/store/user/queryUserInfo")
    @Headers({"Domain-Name: search"})
    Observable<BaseResponse<MyInfoEntity>> getUserInfo();

    //完善资料
    @POST("/gateXdaApi/store/user/completeMaterialV1")
    @Headers({"Domain-Name: search"})
    Observable<BaseResponse<String>> completeMaterial(@Body UserInfoEntity userInfoBean);

    //地区联动
    @GET("/gateXdaApi/common/area/listRegionLinkage/{id}")
    @Headers({"Domain-Name: search"})
    Observable<BaseResponse<RegionBean>> getRegionLinkage(@Path("id") String id);
}
