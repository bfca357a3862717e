package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.IsSuccessEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.LoginEntity;

import io.reactivex.Observable;

/**
 * Declares one login call that sends a LoginEntity and emits an IsSuccessEntity through an
 * Observable.
 */
public interface LoginModel2 extends IModel {
    Observable<IsSuccessEntity> login(LoginEntity loginEntity);
}
