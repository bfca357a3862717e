/*
 * Declares one commodity fetch that emits BaseResponse of a Commodity list from a raw, untyped Map
 * and an isRefresh boolean.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CommodityRepository extends IModel {
    Observable<BaseResponse<List<Commodity>>> fetchCommodities(Map parameters, boolean isRefresh);
}
