/*
 * Model contract that takes a single MyCouponPageRequest as its only input and emits a
 * BaseResponse-wrapped list of MyCouponEntity through an Observable.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.MyCouponEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.MyCouponPageRequest;

import io.reactivex.Observable;

import java.util.List;

public interface CouponModel extends IModel {
    Observable<BaseResponse<List<MyCouponEntity>>> queryCoupons(MyCouponPageRequest request);
}
