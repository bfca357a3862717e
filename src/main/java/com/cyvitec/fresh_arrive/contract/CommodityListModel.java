/*
 * Same signature as CommodityGridModel: a raw parameter Map and a showLoading flag go in, and a
 * BaseResponse-wrapped Commodity list comes out as an Observable.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.Commodity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CommodityListModel extends IModel {
    Observable<BaseResponse<List<Commodity>>> queryCommodities(Map params, boolean showLoading);

}
