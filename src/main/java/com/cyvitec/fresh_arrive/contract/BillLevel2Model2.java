/*
 * Model contract that takes a free-form map of request parameters and emits the matching
 * BillLevel2 list as an Observable.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillLevel2;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface BillLevel2Model2 extends IModel {

    Observable<List<BillLevel2>> queryBillLevel2(Map<String, Object> params);

}
