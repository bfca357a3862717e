/*
 * Model contract that fetches Commodity items as an Observable of a BaseResponse-wrapped list,
 * with a showLoading flag passed beside the params; params is a raw Map, so no key or value types
 * are enforced.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CommodityGridModel extends IModel {
    Observable<BaseResponse<List<Commodity>>> queryCommodities(Map params, boolean showLoading);
}
