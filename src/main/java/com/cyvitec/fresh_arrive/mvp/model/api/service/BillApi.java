package com.cyvitec.fresh_arrive.mvp.model.api.service;

import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillLevel1;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillLevel2;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillLevel3;
import com.cyvitec.fresh_arrive.mvp.model.entity.Store;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 账单相关api
 */
public interface BillApi {
    //一级账单
    @Headers({"Domain-Name: search"})
    @POST("/gateXdaApi/settlementTb/settleBillXdBill/findXdAppFindBillFirst")
    Observable<BaseResponse<List<BillLevel1>>> findFirstLevelBills(@Body Map params);

    //门店结算信息
    @Headers({"Domain-Name: search"})
    @POST("/gateXdaApi/store/storeSettlement/selectSettlementStoreByStoreId")
    Observable<BaseResponse<List<Store>>> getSettlementStore(@Body Map params);

    //二级账单
    @Headers({"Domain-Name: search"})
    @POST("/gateXdaApi/settlementTb/settleBillXdBill/findXdAppFindBillSecond")
    Observable<BaseResponse<List<BillLevel2>>> findSecondLevelBills(@Body Map params);

    //账单详情
    @Headers({"Domain-Name: search"})
    @POST("/gateXdaApi/settlementTb/settleBillXdBill/findXdAppFindBillThird")
    Observable<BaseResponse<List<BillLevel3>>> findThirdLevelBills(@Body Map params);

    //获取账单文件url
    @Headers({"Domain-Name: search"})
    @POST("/gateXdaApi/settlementTb/settleBillXdBill/getPdfPath")
    Observable<BaseResponse<Map<String, String>>> getPdfPath(@Query("uid") String billCode);
}
