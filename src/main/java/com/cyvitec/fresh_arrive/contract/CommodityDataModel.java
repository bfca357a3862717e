/*
 * Declares two commodity queries with the same result type, BaseResponse of a Commodity list, both
 * taking a String-keyed map; the second is named for hot commodities.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CommodityDataModel extends IModel {
    Observable<BaseResponse<List<Commodity>>> fetchCommodities(Map<String, Object> parameters);

    Observable<BaseResponse<List<Commodity>>> fetchHotCommodities(Map<String, Object> map);
}
