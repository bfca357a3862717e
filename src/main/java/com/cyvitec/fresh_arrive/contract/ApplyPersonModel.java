/*
 * Declares two RxJava data calls, each taking a raw untyped Map of parameters: one cancels a
 * complaint and emits a String, the other emits ApplyPersonBean lists.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyPersonBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ApplyPersonModel extends IModel {
    Observable<String> cancelComplaint(Map parameters);

    Observable<List<ApplyPersonBean>> fetchApplyPersons(Map parameters);
}
