/*
 * One commodity query taking a raw Map plus an isHot boolean, where CommodityDataModel instead
 * declares two separate methods for the same result type.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CommodityModel3 extends IModel {
    Observable<BaseResponse<List<Commodity>>> fetchCommodities(Map commodityMap, boolean isHot);
}
