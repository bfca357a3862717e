/*
 * Declares one store query that takes a String-keyed parameter map and emits a
 * BaseResponse-wrapped list of Store.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.Store;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface StoreModel extends IModel {

    Observable<BaseResponse<List<Store>>> fetchStores(Map<String, Object> parameters);
}
