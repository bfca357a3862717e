/*
 * Model contract returning RxJava Observables: queryCities emits a list of strings, and applyCan
 * emits an ApplyCanBean for a user id and city.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyCanBean;

import io.reactivex.Observable;

import java.util.List;

public interface ApplyModel3 extends IModel {
    Observable<List<String>> queryCities();

    Observable<ApplyCanBean> applyCan(String user_id, String city);
}
