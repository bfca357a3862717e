/*
 * Declares one data call that submits an ApplyCanBean and emits the server's result as an RxJava
 * String Observable.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.ApplyCanBean;

import io.reactivex.Observable;

public interface ApplyCanModel extends IModel {

    Observable<String> submitApplyCan(ApplyCanBean applyCanBean);
}
