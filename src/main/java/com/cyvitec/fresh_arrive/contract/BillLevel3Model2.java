/*
 * Unlike BillLevel2Model2, this query keeps the BaseResponse wrapper around the BillLevel3 list,
 * so callers get the envelope as well as the items.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.BillLevel3;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface BillLevel3Model2 extends IModel {

    Observable<BaseResponse<List<BillLevel3>>> queryBillLevel3(Map<String, Object> params);

}
