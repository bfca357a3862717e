package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.MyInfoEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayInfo;
import com.cyvitec.fresh_arrive.mvp.model.entity.PayStyleBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.ResultData;

import io.reactivex.Observable;

import java.util.Map;

/**
 * fetchPayInfo and createRecharge both yield PayInfo. createRecharge takes a raw Map, while
 * checkStoreRecharge takes a single id.
 */
public interface RechargeModel2 extends IModel {
    Observable<MyInfoEntity> fetchMyInfo();
    Observable<PayInfo> fetchPayInfo();
    Observable<PayStyleBean> fetchPayStyles();
    Observable<PayInfo> createRecharge(Map map);
    Observable<ResultData> checkStoreRecharge(String storeId);
}
