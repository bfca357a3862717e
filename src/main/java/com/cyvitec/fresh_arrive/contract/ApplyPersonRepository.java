/*
 * Declares the same two methods as ApplyPersonModel: cancelling a complaint, which emits a String,
 * and fetching ApplyPersonBean lists, both from raw Map parameters.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyPersonBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ApplyPersonRepository extends IModel {

    Observable<String> cancelComplaint(Map parameters);

    Observable<List<ApplyPersonBean>> fetchApplyPersons(Map parameters);
}
